/*
 * Shared base for the RSS widgets. refreshRss decides whether a refresh is due, using the stored
 * update rate and the last refresh time. It then hands the subscription links, the force flag and
 * a new tag to RefreshRssTask on the shared task executor. parseFeed fetches one URL and turns
 * either an RSS 2.0 channel or an Atom feed into RSSItem entries through the private child-element
 * helpers. getRssList reads saved entities back by serialId. The "rss_refresh_time" value in
 * layoutHelper and the rssTag field are the state shared between a refresh request and the task it
 * starts. Subclasses supply the preview entities and the preview view, which createView joins.
 */
package com.jalnezo.widget.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.widget.news.data.NewsDatabase;
import com.jalnezo.widget.news.data.RSSItem;
import com.jalnezo.widget.news.data.entities.RssEntity;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import unnamed.ExtrasJson;
import unnamed.RefreshRssTask;
import unnamed.RssResult;
import unnamed.RssSubscriptionPage;
import unnamed.RssUpdateRateFeature;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * RSS 小部件公共部分：读取订阅地址、按刷新频率拉取并解析 RSS/Atom 源、读取已保存的内容
 */
public abstract class BaseRssWidget extends WidgetBase {

    /**
     * 刷新频率 0 频繁、1 适中、2 较少 对应的最短刷新间隔（毫秒）；-1 手动
     */
    public static final long[] UPDATE_INTERVALS = {30 * 60 * 1000L, 2 * 60 * 60 * 1000L, 6 * 60 * 60 * 1000L};

    /**
     * 最近一次刷新的标记，旧的刷新结果不再写入
     */
    public String rssTag;

    public BaseRssWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * createView calls this on every build, so it is asked again for each new view.
     */
    public abstract List<RssEntity> getPreviewEntities();

    public abstract View createPreviewView(WidgetContext context, List<RssEntity> previewItems);

    @Override
    public View createView(WidgetContext config) {
        return createPreviewView(config, getPreviewEntities());
    }

    /**
     * force 为手动刷新：总是刷新并提示结果；否则按刷新频率，到期才刷新
     */
    public void refreshRss(ExtrasJson settings, boolean force) {
        long now = System.currentTimeMillis();
        // A non-forced call returns when the rate is out of range, which includes the manual value
        // -1, or when too little time has passed. For example, with rate 1 and the last refresh 90
        // minutes ago, 5,400,000 ms is less than 7,200,000 ms, so the call returns.
        if (!force) {
            int rate = RssUpdateRateFeature.readRssUpdateRate(settings);
            if (rate < 0 || rate >= UPDATE_INTERVALS.length
                    || now - layoutHelper.getLong("rss_refresh_time", 0) < UPDATE_INTERVALS[rate]) {
                return;
            }
        }
        // A forced call skips the timing check but still needs at least one link. An empty list
        // shows a toast only when forced.
        List<String> links = RssSubscriptionPage.loadRssLinks(settings);
        if (links.isEmpty()) {
            if (force) {
                showResult(true, "请填写RSS数据源地址");
            }
            return;
        }
        // The time is stored before the task is submitted, so a refresh that later fails still
        // counts toward the interval. Because it comes after the empty-links check, a widget with
        // no links is checked again on every call.
        layoutHelper.putLong("rss_refresh_time", now);
        // Each submitted refresh replaces rssTag with a new random value, so the field always
        // holds the tag of the latest request.
        rssTag = UUID.randomUUID().toString();
        BaseApplication.taskExecutor.submit(new RefreshRssTask(this, links, force, rssTag));
    }

    public void showResult(boolean force, String message) {
        if (force) {
            // The toast is posted to the main thread, so this method can be called from the
            // background task.
            BaseApplication.postToMainThread(() -> ToastUtils.show(message), 0L);
        }
    }

    public void bindRssList(int listId) {
        notifyDataChanged(listId);
    }

    public List<RssEntity> getRssList() {
        // Queries the database on the calling thread, limited to this widget's serialId.
        return NewsDatabase.getInstance().getRssDao().getBySerialId(serialId);
    }

    /**
     * 读取并解析一个 RSS 2.0 或 Atom 源
     */
    public RssResult parseFeed(String url) throws IOException {
        // The XML parser keeps tag names such as content:encoded as they are. ignoreContentType
        // accepts feeds that are served with non-XML content types. Network and HTTP errors reach
        // the caller as IOException.
        Document doc = Jsoup.connect(url).ignoreContentType(true).parser(Parser.xmlParser()).get();
        RssResult result = new RssResult();
        // An RSS channel takes precedence. The feed element is tried only when no channel exists.
        Element channel = doc.selectFirst("channel");
        if (channel != null) {
            String rssTitle = childText(channel, "title");
            String rssLink = childText(channel, "link");
            for (Element node : channel.getElementsByTag("item")) {
                RSSItem item = newItem(rssTitle, rssLink, node);
                item.link = childText(node, "link");
                item.description = childText(node, "description");
                // Non-empty content:encoded replaces the shorter description, so later image
                // lookups scan the full content.
                String content = childText(node, "content:encoded");
                if (!TextUtils.isEmpty(content)) {
                    item.description = content;
                }
                item.pubDate = childText(node, "pubDate");
                // Locale.US lets English day and month names parse whatever the device locale is.
                item.pubDateTime = parseDate(item.pubDate, "EEE, dd MMM yyyy HH:mm:ss Z");
                item.guid = childText(node, "guid");
                // An image enclosure wins over scanning the description text.
                Element enclosure = node.selectFirst("enclosure[type^=image]");
                item.previewImg = enclosure != null ? enclosure.attr("url") : firstImage(item.description);
                result.items.add(item);
            }
            return result;
        }
        Element feed = doc.selectFirst("feed");
        if (feed == null) {
            throw new IOException("not an RSS or Atom feed: " + url);
        }
        String feedTitle = childText(feed, "title");
        String feedLink = atomLink(feed);
        for (Element node : feed.getElementsByTag("entry")) {
            RSSItem item = newItem(feedTitle, feedLink, node);
            item.link = atomLink(node);
            // Atom content is preferred, and summary is used when content is missing or empty.
            item.description = childText(node, "content");
            if (TextUtils.isEmpty(item.description)) {
                item.description = childText(node, "summary");
            }
            item.pubDate = childText(node, "published");
            if (TextUtils.isEmpty(item.pubDate)) {
                item.pubDate = childText(node, "updated");
            }
            // XXX accepts offsets such as +08:00 or Z. A timestamp with fractional seconds does
            // not match this pattern and is stored as 0.
            item.pubDateTime = parseDate(item.pubDate, "yyyy-MM-dd'T'HH:mm:ssXXX");
            item.guid = childText(node, "id");
            item.previewImg = firstImage(item.description);
            result.items.add(item);
        }
        return result;
    }

    /**
     * Shared by both formats. Title is the only per-item field set here, and callers fill in the
     * rest.
     */
    private static RSSItem newItem(String rssTitle, String rssLink, Element node) {
        RSSItem item = new RSSItem();
        item.rssTitle = rssTitle;
        item.rssLink = rssLink;
        item.title = childText(node, "title");
        return item;
    }

    /**
     * Only direct children are checked, so a title nested under a channel's image block is not
     * taken as the channel title. Returns null when the tag is absent, and callers test the result
     * with TextUtils.isEmpty.
     */
    private static String childText(Element parent, String tag) {
        for (Element child : parent.children()) {
            if (child.tagName().equals(tag)) {
                return child.text().trim();
            }
        }
        return null;
    }

    /**
     * A link with no rel or with rel "alternate" wins right away. Otherwise the href of the first
     * link with any other rel is returned; for example, a parent with only rel "self" yields that
     * URL. Returns null when there is no link child.
     */
    private static String atomLink(Element parent) {
        String href = null;
        for (Element child : parent.children()) {
            if (child.tagName().equals("link")) {
                String rel = child.attr("rel");
                if (rel.isEmpty() || rel.equals("alternate")) {
                    return child.attr("href");
                }
                if (href == null) {
                    href = child.attr("href");
                }
            }
        }
        return href;
    }

    private static String firstImage(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        // The text is parsed as an HTML fragment with no base URI, so a relative src is returned
        // unchanged.
        Element img = Jsoup.parse(html).selectFirst("img[src]");
        return img == null ? null : img.attr("src");
    }

    /**
     * 无法识别的时间记为 0，由刷新任务补上
     */
    private static long parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // A new SimpleDateFormat is built per call because instances are not thread-safe and
            // must not be shared.
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
