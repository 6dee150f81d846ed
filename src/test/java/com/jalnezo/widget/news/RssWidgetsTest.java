package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.news.data.NewsDatabase;
import com.jalnezo.widget.news.data.RSSItem;
import com.jalnezo.widget.news.data.entities.RssEntity;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import standin.RssFeedHandler;
import standin.StandInServer;
import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.RssResult;
import unnamed.SerialViewsFactory;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;

/**
 * The RSS widgets: the subscribed feeds (served by the stand-in server) are parsed, kept in the
 * news database under the widget, and listed with the stored style; taps open the item's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RssWidgetsTest {
    /**
     * RSS 2.0 body with two items: the first has a CDATA description holding an img tag, a pubDate
     * and a guid; the second has only an image enclosure and no date.
     */
    private static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
            + "<title>IT之家</title><link>https://it.example/</link>"
            + "<item><title>新系统发布</title><link>https://it.example/1</link>"
            + "<description><![CDATA[<p>正文<img src=\"https://it.example/a.png\"></p>]]></description>"
            + "<pubDate>Mon, 02 Jan 2023 10:00:00 +0000</pubDate><guid>g1</guid></item>"
            + "<item><title>无日期</title><link>https://it.example/2</link>"
            + "<enclosure url=\"https://it.example/b.jpg\" type=\"image/jpeg\"/></item>"
            + "</channel></rss>";
    /**
     * Atom body whose feed has a self link and a plain site link, and one entry with an alternate
     * link, an offset timestamp and a summary.
     */
    private static final String ATOM = "<?xml version=\"1.0\" encoding=\"utf-8\"?><feed xmlns=\"http://www.w3.org/2005/Atom\">"
            + "<title>日报</title><link rel=\"self\" href=\"https://daily.example/feed\"/><link href=\"https://daily.example/\"/>"
            + "<entry><title>第一口最好吃</title><link rel=\"alternate\" href=\"https://daily.example/7\"/><id>tag:7</id>"
            + "<published>2023-01-03T08:30:00+08:00</published><summary>摘要</summary></entry></feed>";

    private static StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both databases are swapped for fresh in-memory instances per test, so items stored by a
        // previous test cannot appear in the next.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        NewsDatabase.instance = Room.inMemoryDatabaseBuilder(app, NewsDatabase.class).allowMainThreadQueries().build();
        // A fresh WidgetTableStore keeps styles saved by one test, such as rss_open_browser, out
        // of the others.
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return Activity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
        if (server == null) {
            server = StandInServer.start();
        }
    }

    @After
    public void tearDown() {
        WidgetDatabase.instance.close();
        NewsDatabase.instance.close();
    }

    /**
     * Sets the serial id and a DatabaseSettings keyed by it; the update-rate test writes
     * rss_refresh_time through this store.
     */
    private <T extends BaseRssWidget> T widget(T widget, String serialId) {
        widget.serialId = serialId;
        widget.layoutHelper = new DatabaseSettings(serialId);
        return widget;
    }

    private PrefStore subscribed(String... names) {
        PrefStore style = new PrefStore();
        String[] urls = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            urls[i] = server.baseUrl() + "/rss/" + names[i];
        }
        style.put("rss_links", new com.google.gson.Gson().toJson(Arrays.asList(urls)));
        style.put("rss_show_img", false);
        return style;
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, idling the main looper each
     * round so work posted back from the fetch runs. Once the count matches, it idles once more so
     * a toast posted with the result is shown before the assertions. Throws AssertionError when
     * the count never matches.
     */
    private static void awaitRows(BaseRssWidget widget, int count) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (widget.getRssList().size() == count) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("feeds not stored");
    }

    /**
     * Renders one stored item: createTab("rss") gives the item factory, and getItems reads the
     * widget's stored entities. createItemView runs on a separate single-thread executor before
     * the returned views are applied to a throwaway FrameLayout. The unchecked cast assumes the
     * tab is a factory of RssEntity.
     */
    @SuppressWarnings("unchecked")
    private View row(BaseRssWidget widget, PrefStore style, int position) throws Exception {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, style, new Point(400, 400), false);
        SerialViewsFactory<RssEntity> factory = (SerialViewsFactory<RssEntity>) widget.createTab("rss");
        List<RssEntity> items = factory.getItems(config);
        return Executors.newSingleThreadExecutor().submit(() -> factory.createItemView(config, position, items.get(position)))
                .get().apply(app, new FrameLayout(app));
    }

    /**
     * Builds the whole widget layout on a separate thread the same way, for checks on the header
     * such as rss_title.
     */
    private View frame(BaseRssWidget widget, PrefStore style) throws Exception {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, style, new Point(400, 400), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rssListsTheSubscribedFeedsAndOpensTheTappedLink() throws Exception {
        RssFeedHandler.putFeed(server, "it", RSS);
        RssFeedHandler.putFeed(server, "daily", ATOM);
        RssWidget widget = widget(new RssWidget(app, -1), "rss");
        PrefStore style = subscribed("it", "daily");
        style.put("text_content", "我的订阅");
        widget.refreshRss(style, true);
        // Three rows: both RSS items plus the single Atom entry.
        awaitRows(widget, 3);
        assertEquals("我的订阅", text(frame(widget, style), R.id.rss_title));
        // newest first
        assertEquals("无日期", text(row(widget, style, 0), R.id.rss_title));
        assertEquals("第一口最好吃", text(row(widget, style, 1), R.id.rss_title));
        // The toast posted by the refresh reports the count of newly fetched rows, matching the
        // three stored.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("重新获取3条新数据"));

        style.put("rss_open_browser", true);
        // onNotify is given no style, so the option has to be saved in the table store; with it
        // set, the tapped url opens as an ACTION_VIEW intent.
        AppWidgetCenter.instance.widgetTableStore.save("rss", style);
        widget.onNotify(app, new Intent().putExtra("url", "https://daily.example/7"), -1, R.id.rss_item_layout, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://daily.example/7", opened.getDataString());
    }

    @Test
    public void cardRssShowsSourceAndTimeAndSaysWhenALinkIsMissing() throws Exception {
        RssFeedHandler.putFeed(server, "daily", ATOM);
        CardRssWidget widget = widget(new CardRssWidget(app, -1), "card");
        // Two subscriptions, one of which the server has no feed for; awaitRows waits for the
        // single "daily" row.
        PrefStore style = subscribed("daily", "gone");
        widget.refreshRss(style, true);
        awaitRows(widget, 1);
        View row = row(widget, style, 0);
        assertEquals("第一口最好吃", text(row, R.id.rss_title));
        // The card row shows the feed's own title as its source next to the entry title.
        assertEquals("日报", text(row, R.id.rss_title_tv));
        // The published time is formatted with DateUtils showing date and time. The instant is the
        // same one feedsParseFromRssAndAtom expects for the Atom entry, so the offset in its
        // timestamp is applied when parsing.
        assertEquals(android.text.format.DateUtils.formatDateTime(app, 1672705800000L,
                android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE), text(row, R.id.pub_time_tv));
        // the feed the server does not have is reported, the other still kept
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/rss/gone\n订阅失败"));

        // A tap without a url extra makes the widget post a toast instead of starting anything;
        // the main looper is idled so the toast is shown.
        widget.onNotify(app, new Intent(), -1, R.id.rss_item_layout, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不存在链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedsParseFromRssAndAtom() throws Exception {
        RssFeedHandler.putFeed(server, "it", RSS);
        RssFeedHandler.putFeed(server, "daily", ATOM);
        RssWidget widget = widget(new RssWidget(app, -1), "parse");
        // parseFeed is called directly and synchronously here, without storing anything.
        RssResult rss = widget.parseFeed(server.baseUrl() + "/rss/it");
        RSSItem first = rss.items.get(0);
        // Every item carries its channel title in rssTitle.
        assertEquals("IT之家", first.rssTitle);
        assertEquals("https://it.example/1", first.link);
        // Epoch milliseconds of the first item's pubDate.
        assertEquals(1672653600000L, first.pubDateTime);
        assertEquals("g1", first.guid);
        // The preview image comes from the img tag inside the description for the first item and
        // from the enclosure url for the second.
        assertEquals("https://it.example/a.png", first.previewImg);
        assertEquals("https://it.example/b.jpg", rss.items.get(1).previewImg);
        // An item without pubDate keeps pubDateTime at 0.
        assertEquals(0, rss.items.get(1).pubDateTime);

        RSSItem entry = widget.parseFeed(server.baseUrl() + "/rss/daily").items.get(0);
        assertEquals("日报", entry.rssTitle);
        // rssLink is the feed's plain link, not the rel="self" one, and the entry link is its
        // alternate href.
        assertEquals("https://daily.example/", entry.rssLink);
        assertEquals("https://daily.example/7", entry.link);
        assertEquals("摘要", entry.description);
        assertEquals(1672705800000L, entry.pubDateTime);
        // The Atom entry has no img tag or enclosure, so it has no preview image.
        assertNull(entry.previewImg);
    }

    @Test
    public void updateRateDecidesWhenShowingTheWidgetRefreshes() throws Exception {
        RssFeedHandler.putFeed(server, "it", RSS);
        CardRssWidget widget = widget(new CardRssWidget(app, -1), "rate");
        PrefStore style = subscribed("it");
        // A rate of -1 makes shouldIntercept return true without sending a request, as the
        // unchanged request count shows.
        style.put("rss_update_rate", -1);
        int before = server.receivedFor("/rss/it").size();
        assertTrue(widget.shouldIntercept(style));
        assertEquals(before, server.receivedFor("/rss/it").size());

        // With rate 0 the next call fetches; it returns before the rows are stored, hence
        // awaitRows.
        style.put("rss_update_rate", 0);
        widget.shouldIntercept(style);
        awaitRows(widget, 2);
        int after = server.receivedFor("/rss/it").size();
        assertEquals(before + 1, after);
        // within the interval (30 minutes for 频繁) showing again asks nothing
        widget.shouldIntercept(style);
        // Moving rss_refresh_time back 31 minutes puts the last refresh outside the interval, so
        // the following call fetches again.
        widget.layoutHelper.putLong("rss_refresh_time", System.currentTimeMillis() - 31 * 60 * 1000L);
        widget.shouldIntercept(style);
        // The background request is polled for up to about five seconds before the count is
        // asserted.
        for (int i = 0; i < 200 && server.receivedFor("/rss/it").size() == after; i++) {
            Thread.sleep(25);
        }
        assertEquals(after + 1, server.receivedFor("/rss/it").size());
    }
}
