package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.news.data.WeiboHotResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.HotListHandler;
import standin.StandInServer;
import unnamed.ActivityRegistry;
import unnamed.AppSizeSlider;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.TabbedDesignFragment;
import unnamed.WidgetBase;
import unnamed.WeiboHotDesignPage;
import unnamed.WidgetContext;

/**
 * The hot list cards (weibo, douyin, baidu): each asks the backend (the stand-in server) for its
 * list, keeps it, lists it with its tags, and searches the tapped entry; signed out the list is
 * empty and says the function needs a login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class HotListWidgetsTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = AccountTestSupport.server();
        // Each test gets a fresh in-memory Room database installed as the shared singleton;
        // main-thread queries are allowed because the test reads and writes on the Robolectric
        // main thread.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        // Stub registry: every widget's design activity resolves to the plain Activity class and
        // both color hooks do nothing, so rendering does not depend on the app's real screens or
        // themes.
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
    }

    @After
    public void tearDown() {
        // Any design page a test opened is closed before the per-test database is released.
        ScreensTestSupport.closeDesignPages();
        WidgetDatabase.instance.close();
    }

    /**
     * Builds one hot-list entry from alternating key/value arguments, e.g.
     * ("hotword","天气","hotwordnum","3万") gives two keys; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key, a non-String key throws ClassCastException,
     * and a repeated key keeps the later value.
     */
    private static Map<String, Object> entry(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Gives a widget the serial id and a DatabaseSettings keyed by that same id, so what
     * refreshHotData stores under "data" can be read back by waitFor and later by createView.
     */
    private <T extends WidgetBase> T widget(T widget, String serialId) {
        widget.serialId = serialId;
        widget.layoutHelper = new DatabaseSettings(serialId);
        return widget;
    }

    /**
     * Renders the widget with id -1, an empty style and a 400x400 size, then returns the list view
     * so adapter counts and rows can be inspected directly.
     */
    private ListView list(WidgetBase widget) {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, new PrefStore(), new Point(400, 400), false);
        return widget.createView(config).findViewById(R.id.list);
    }

    /**
     * Reads a row's text by view id; throws ClassCastException if the id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void weiboHotListsTheKeptEntriesWithTheirTags() {
        // Each test clears its own source before seeding, so entries added by another test cannot
        // change the row counts.
        HotListHandler.clear(server, "weibo");
        HotListHandler.addEntry(server, "weibo", entry("hotword", "春节档", "hotwordnum", "120万", "hottag", "沸"));
        HotListHandler.addEntry(server, "weibo", entry("hotword", "天气", "hotwordnum", "3万", "hottag", ""));
        // The refresh runs with a signed-in account; the baidu test shows that without one the
        // card lists nothing.
        AccountTestSupport.signIn("13800000031");
        CardWeiboHotWidget widget = widget(new CardWeiboHotWidget(app, -1), "weibo");
        // refreshHotData returns before the data arrives, so the test polls until the list is
        // written under "data".
        widget.refreshHotData(true);
        AccountTestSupport.waitFor(() -> widget.layoutHelper.getString("data", null) != null);
        ListView list = list(widget);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("春节档", text(first, R.id.title_tv));
        assertEquals("120万", text(first, R.id.hot_num_tv));
        assertEquals("沸", text(first, R.id.flag_tv));
        // The second entry has an empty hottag, which hides its flag layout as INVISIBLE.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.flag_layout).getVisibility());

        // A tap on an item parent replays the keyword extra through onNotify; the started
        // activity's data must be the exact weibo search URI built for that keyword.
        widget.onNotify(app, new Intent().putExtra("keyword", "天气"), -1, R.id.weibo_item_parent_layout, 1);
        assertEquals("sinaweibo://searchall?q=%23%E5%A4%A9%E6%B0%94%23", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void baiduHotListsKeywordsAndSignedOutShowsNothing() {
        HotListHandler.clear(server, "baidu");
        // Baidu entries use keyword and index instead of hotword and hotwordnum, yet land in the
        // same title and hot-number views as weibo's.
        HotListHandler.addEntry(server, "baidu", entry("keyword", "航天", "index", "498万", "trend", "热"));
        AccountTestSupport.signIn("13800000033");
        CardBaiduHotWidget widget = widget(new CardBaiduHotWidget(app, -1), "baidu");
        // Refreshes with false here and with true in the weibo test; both end with the list stored
        // under "data".
        widget.refreshHotData(false);
        AccountTestSupport.waitFor(() -> widget.layoutHelper.getString("data", null) != null);
        View row = list(widget).getAdapter().getView(0, null, list(widget));
        assertEquals("航天", text(row, R.id.title_tv));
        assertEquals("498万", text(row, R.id.hot_num_tv));

        // After logout the stored list is still in the database, yet a freshly created view shows
        // an empty adapter and the login-required message.
        RaccoonComm.logout();
        WidgetContext config = new WidgetContext(app, -1, "baidu", new PrefStore(), new Point(400, 400), false);
        View view = widget.createView(config);
        assertEquals(0, ((ListView) view.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals("此功能需要登录", text(view, R.id.empty_tv));
    }

    @Test
    public void weiboHotPageSetsTheListFontSize() {
        // Registers CardWeiboHotWidget so findWidgetInfoByClass can supply the widget id that
        // opens its design page.
        ScreensTestSupport.setUp(CardWeiboHotWidget.class);
        WidgetDesignActivity activity = ScreensTestSupport.openDesignPage(new Intent().putExtra("_widgetId",
                AppWidgetCenter.instance.findWidgetInfoByClass(CardWeiboHotWidget.class).widgetId));
        // Lets the activity attach its design fragment before it is looked up by the "design" tag.
        ShadowLooper.idleMainLooper();
        TabbedDesignFragment page = (TabbedDesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        assertEquals(WeiboHotDesignPage.class, page.getClass());
        // Switches to the second tab, whose third feature is the size slider pressed below.
        page.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ((AppSizeSlider) page.tabs.get(1).features[2]).binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        // Advances the main looper 400 ms so work the slider posts with a delay also runs before
        // the style is read back.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        CardWeiboHotWidget widget = (CardWeiboHotWidget) activity.widgetEntry.value.widget;
        // The style is loaded from the widget table store, so the assertion covers what the slider
        // saved rather than an in-memory copy.
        WidgetContext config = new WidgetContext(app, -1, activity.serialId,
                AppWidgetCenter.instance.widgetTableStore.loadStyle(activity.serialId), new Point(400, 400), false);
        View row = widget.new WeiboHotItemAdapter().createItemView(config, 0, new WeiboHotResp.HotItem()).apply(app, new FrameLayout(app));
        // Expected text size is 15 dp converted to pixels with the display density, checked within
        // 0.01.
        assertEquals(15 * app.getResources().getDisplayMetrics().density, ((TextView) row.findViewById(R.id.title_tv)).getTextSize(), 0.01);
    }
}
