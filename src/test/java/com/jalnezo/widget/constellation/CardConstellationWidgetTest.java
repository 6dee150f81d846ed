/*
 * Tests the constellation card against the account test backend. `giveFortune` posts a fortune for
 * today. The widget's `shouldIntercept` fetches a fortune only once a constellation name is
 * stored, and caches it under "data" in its `layoutHelper`. `createLayout` and
 * `ConstellationAdapter` then render from that cached entry. `fetchConstellation` is also called
 * directly, to show that its callback reports false when there is no fortune and returns the
 * parsed record once one exists.
 */
package com.jalnezo.widget.constellation;

import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.server;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.signIn;
import static com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.constellation.data.Constellation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The constellation card shows today's fortune of the chosen constellation, fetched from the
 * backend once a day and cached for the widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CardConstellationWidgetTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        // `server()` is called here so the test backend exists before any request. `giveFortune`
        // calls it again to get the base URL.
        server();
        center = WidgetTestSupport.setUp(CardConstellationWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /** Gives the backend today's fortune of the constellation. */
    public static void giveFortune(String name, int all, String summary) throws Exception {
        // Today's date in yyyyMMdd form is put into the JSON unquoted, so it travels as a number.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // `all` is sent as a string and `number` as an integer. The card later shows them as "85%"
        // and "7".
        String json = "{\"consName\":\"" + name + "\",\"date\":" + today + ",\"all\":\"" + all
                + "\",\"color\":\"金色\",\"health\":\"90\",\"love\":\"70\",\"money\":\"60\",\"work\":\"80\","
                + "\"number\":7,\"QFriend\":\"狮子座\",\"summary\":\"" + summary + "\"}";
        Request request = new Request.Builder().url(server().baseUrl() + "/dialogwidget/juhe/constellation")
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        // The POST runs synchronously, and the response is closed right away. Its status is not
        // checked here.
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void cardShowsTodaysFortuneOfTheChosenConstellation() throws Exception {
        signIn("13700000001");
        giveFortune("白羊座", 85, "今天适合出门走走。");
        CardConstellationWidget widget = new CardConstellationWidget(app, -1);
        widget.serialId = "cons-test";
        // The settings store is replaced with one keyed by "cons-test", so the cached data goes
        // where the test reads it.
        widget.layoutHelper = new DatabaseSettings("cons-test");
        PrefStore style = new PrefStore();

        // nothing chosen: the card asks for a constellation and fetches nothing
        WidgetContext empty = new WidgetContext(app, 3, "cons-test", style, new Point(400, 400), false);
        View view = widget.createLayout(empty).apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.horoscope), ((TextView) view.findViewById(R.id.constellation_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tips).getVisibility());
        // With no `constellation_name` stored, `shouldIntercept` starts no fetch, so "data" stays
        // null.
        widget.shouldIntercept(style);
        assertNull(widget.layoutHelper.getString("data", null));

        style.put("constellation_name", "白羊座");
        widget.shouldIntercept(style);
        // The fetch runs in the background, so the test polls until the cache is written.
        waitFor(() -> widget.layoutHelper.getString("data", null) != null);
        // The cached JSON is read back as a list, and its first entry holds the fortune posted
        // above.
        Constellation cached = widget.loadCachedConstellation().get(0);
        assertEquals("85", cached.getAll());
        assertEquals(7, cached.getNumber());

        WidgetContext ctx = new WidgetContext(app, 3, "cons-test", style, new Point(400, 400), false);
        view = widget.createLayout(ctx).apply(app, new FrameLayout(app));
        assertEquals("白羊座", ((TextView) view.findViewById(R.id.constellation_title)).getText().toString());
        // The adapter is an inner class of the widget and renders one fortune row from the cached
        // record.
        View item = widget.new ConstellationAdapter().createItemView(ctx, 0, cached).apply(app, new FrameLayout(app));
        assertEquals("85%", ((TextView) item.findViewById(R.id.all_tv)).getText().toString());
        assertEquals("狮子座", ((TextView) item.findViewById(R.id.q_friend_tv)).getText().toString());
        assertEquals("7", ((TextView) item.findViewById(R.id.num_tv)).getText().toString());
        assertEquals("今天适合出门走走。", ((TextView) item.findViewById(R.id.summary_tv)).getText().toString());
    }

    @Test
    public void aConstellationWithoutAFortuneTodayReportsFailure() throws Exception {
        // Each test signs in with its own account before using the backend.
        signIn("13700000002");
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The callback receives a success flag and the record. Only the flag is kept here, and it
        // is false because no fortune has been posted yet.
        CardConstellationWidget.fetchConstellation("双鱼座", false, (ok, c) -> result.set(ok));
        waitFor(() -> result.get() != null);
        assertEquals(false, result.get());

        giveFortune("双鱼座", 66, "宜读书。");
        AtomicReference<Constellation> fetched = new AtomicReference<>();
        // After the fortune is posted, the same call delivers the parsed record, and its summary
        // is checked.
        CardConstellationWidget.fetchConstellation("双鱼座", false, (ok, c) -> fetched.set(c));
        waitFor(() -> fetched.get() != null);
        assertEquals("宜读书。", fetched.get().getSummary());
    }
}
