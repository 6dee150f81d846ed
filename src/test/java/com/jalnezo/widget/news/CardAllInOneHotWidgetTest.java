/*
 * Tests CardAllInOneHotWidget against hot lists queued on the server from AccountTestSupport.
 * After sign-in, refreshHotData fetches the current source's list in the background and stores it
 * in the widget's DatabaseSettings under a per-source key, which the test polls for with waitFor.
 * createView then builds the list from that stored data. The chosen source lives in cur_flag: an
 * icon tap through onBroadcast changes it, and pickHotType checks it against the style's
 * hot_type_flag.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.HotListHandler;
import standin.StandInServer;
import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;

/**
 * The all-in-one hot card: the chosen source's list comes from the backend (the stand-in server)
 * and is kept per source; the source icons switch the list; disabled sources are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CardAllInOneHotWidgetTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = AccountTestSupport.server();
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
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
    }

    @After
    public void tearDown() {
        WidgetDatabase.instance.close();
    }

    /**
     * Turns alternating key and value arguments into a map, the row shape that
     * HotListHandler.addEntry takes. An odd argument count throws ArrayIndexOutOfBoundsException
     * at the last key.
     */
    private static Map<String, Object> entry(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private CardAllInOneHotWidget widget() {
        CardAllInOneHotWidget widget = new CardAllInOneHotWidget(app, -1);
        widget.serialId = "all-hot";
        widget.layoutHelper = new DatabaseSettings("all-hot");
        return widget;
    }

    private ListView list(WidgetBase widget, PrefStore style) {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, style, new Point(400, 400), false);
        // createView builds the view directly on the test thread. Its list is then read through
        // the adapter.
        return widget.createView(config).findViewById(R.id.list);
    }

    private static String title(ListView list, int position) {
        // getView with a null convertView inflates a fresh row for the position, and that row's
        // title_tv text is returned.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void showsTheChosenSourceAndSwitchesWithItsIcon() {
        // Clearing both lists first means only the entries added below are served.
        HotListHandler.clear(server, "weibo");
        HotListHandler.clear(server, "zhihu");
        HotListHandler.addEntry(server, "weibo", entry("hotword", "微博一", "hotwordnum", "1", "hottag", "热"));
        // The two sources' rows use different fields. The assertion further down shows that the
        // second source's title comes from query, not name.
        HotListHandler.addEntry(server, "zhihu", entry("name", "知乎一", "query", "知乎问题", "url", "https://zhihu.example/q/1"));
        AccountTestSupport.signIn("13800000041");
        CardAllInOneHotWidget widget = widget();
        PrefStore style = new PrefStore();
        widget.refreshHotData(style, false);
        // Polls until weibo_data is stored, the key the fetch fills for the default source.
        AccountTestSupport.waitFor(() -> widget.layoutHelper.getString("weibo_data", null) != null);
        assertEquals("微博一", title(list(widget, style), 0));

        widget.onBroadcast(app, new Intent(), R.id.zhihu_icon_img);
        // The icon tap only stores 8 in cur_flag. A second refreshHotData call is what fetches
        // that source's list, and it lands under zhihu_data.
        assertEquals(8, widget.layoutHelper.getInt("cur_flag", 0));
        widget.refreshHotData(style, false);
        AccountTestSupport.waitFor(() -> widget.layoutHelper.getString("zhihu_data", null) != null);
        ListView zhihu = list(widget, style);
        assertEquals("知乎问题", title(zhihu, 0));

        // onNotify with the row's parent layout id opens a search for the query extra. The started
        // intent's data is a search link built from that query, with the query percent-encoded.
        widget.onNotify(app, new Intent().putExtra("query", "知乎问题"), -1, R.id.zhihu_item_parent_layout, 0);
        assertEquals("zhihu://search?q=%E7%9F%A5%E4%B9%8E%E9%97%AE%E9%A2%98", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aDisabledChoiceMovesToTheFirstEnabledSource() {
        CardAllInOneHotWidget widget = widget();
        PrefStore style = new PrefStore();
        widget.layoutHelper.putInt("cur_flag", 1);
        // With an empty style no source is switched off, so the stored choice 1 is returned
        // unchanged.
        assertEquals(1, widget.pickHotType(style));
        // 微博、抖音被关掉：换成百度并记住
        style.put("hot_type_flag", 0b00011);
        assertEquals(4, widget.pickHotType(style));
        // pickHotType writes the replacement back to cur_flag, so later reads see 4 even without
        // this style.
        assertEquals(4, widget.layoutHelper.getInt("cur_flag", 0));
    }
}
