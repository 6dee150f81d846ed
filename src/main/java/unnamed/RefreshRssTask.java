/*
 * Background job that refreshes a set of RSS feeds for one widget. run parses each URL through the
 * widget, fills in missing dates and guids, collects all items and failure messages, and reports a
 * summary through showResult. Only when the request tag still equals the widget's rssTag does it
 * replace the widget's stored rows and clear its cached strings, then call finishRefresh.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.widget.news.BaseRssWidget;
import com.jalnezo.widget.news.data.NewsDatabase;
import com.jalnezo.widget.news.data.RSSItem;
import com.jalnezo.widget.news.data.entities.RssEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 刷新订阅
 */
public final class RefreshRssTask implements Runnable {
	public final BaseRssWidget widget;
	/**
	 * A raw list whose elements run casts to String URLs.
	 */
	public final List urls;
	public final boolean force;
	public final String requestTag;

	public RefreshRssTask(BaseRssWidget widget, List urls, boolean forceLoad, String tag) {
		this.widget = widget;
		this.urls = urls;
		force = forceLoad;
		requestTag = tag;
	}

	@Override
	public final void run() {
		BaseRssWidget widget = RefreshRssTask.this.widget;
		List urls = RefreshRssTask.this.urls;
		boolean force = RefreshRssTask.this.force;
		/*
			刷新重新获取网络数据之后应该将原数据删除
		 */
		String requestTag = RefreshRssTask.this.requestTag;
		Objects.requireNonNull(widget);
		StringBuilder message = new StringBuilder();
		ArrayList<RSSItem> items = new ArrayList<>();
		int newSize = 0;
		for (Object rssNode : urls) {
			RssResult result;
			String url = (String) rssNode;
			// A feed that throws IOException is replaced by a new RssResult whose message names
			// the failing URL, and the loop moves on to the next URL.
			try {
				RssResult rssResult = widget.parseFeed(url);
				List<RSSItem> rssList = rssResult.items;
				Date now = new Date();
				int listSize = rssList.size();
				for (int j = 0; j < listSize; j++) {
					RSSItem rssItem = rssList.get(j);
					// Undated items get times counting down from now, so earlier list entries get
					// later times. With 3 items, index 0 gets now+3 and index 2 gets now+1.
					if (rssItem.getPubDateTime() == 0)
						rssItem.setPubDateTime(now.getTime() + listSize - j);
					// Items without a guid use their link as the guid.
					if (TextUtils.isEmpty(rssItem.getGuid()))
						rssItem.setGuid(rssItem.getLink());
				}
				result = rssResult;
			} catch (IOException e) {
				e.printStackTrace();
				result = new RssResult();
				result.message = TextBuilder.of("源:").append(url).append("\n订阅失败").toString();
			}
			ArrayList<RSSItem> rssList = items;
			RssResult parseResult = result;
			rssList.addAll(parseResult.items);
			for (RSSItem item : parseResult.items) {
				Logger.log(TextBuilder.of("title ").append(item.getTitle()).toString());
				Logger.log("image  " + item.getPreviewImg());
			}
			newSize += parseResult.items.size();
			if (!TextUtils.isEmpty(parseResult.message)) {
				message.append(parseResult.message);
				message.append("\n");
			}
		}
		// The summary is shown whatever the tag. It ends with the number of items fetched, e.g.
		// "重新获取5条新数据" for 5.
		widget.showResult(force, message.append(String.format(Locale.getDefault(), "重新获取%d条新数据", newSize)).toString());
		// If the tag does not match, the results are only reported and nothing is stored.
		if (requestTag.equals(widget.rssTag)) {
			ArrayList<RssEntity> rssEntityList = new ArrayList<>(items.size());

			for (RSSItem item : items) {
				RssEntity mRss = new RssEntity();
				mRss.createTime = System.currentTimeMillis();
				mRss.serialId = widget.serialId;
				mRss.rssTitle = item.rssTitle;
				mRss.rssLink = item.rssLink;
				mRss.link = item.link;
				mRss.title = item.title;
				mRss.description = item.description;
				mRss.pubDate = item.pubDate;
				mRss.pubDateTime = item.pubDateTime;
				mRss.previewImg = item.previewImg;
				rssEntityList.add(mRss);
			}
			//先删除原有的Rss 源数据
			NewsDatabase.getInstance().getRssDao().deleteBySerialId(widget.serialId);
			//插入新数据
			NewsDatabase.getInstance().getRssDao().insertAll(rssEntityList);
			widget.layoutHelper.putString("rss_data", null);
            widget.layoutHelper.putString("data", null);
			widget.finishRefresh();
		}
	}
}
