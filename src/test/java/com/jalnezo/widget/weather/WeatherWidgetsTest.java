/*
 * Robolectric tests that draw each weather widget from a stored style and check the texts,
 * visibilities and layouts that come out, and that run refreshes against a StandInServer shared by
 * the whole class. Each setUp builds a fresh in-memory Room database and a fresh WidgetTableStore.
 * dwCity saves weather in WeatherCache, so it must run before the draw that reads it. awaitWeather
 * pumps the main looper, where fetched answers arrive. The design-page tests open a feature with
 * openFeature, change it by clicking, then draw from that feature's settings.
 */
package com.jalnezo.widget.weather;

import static com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest.openFeature;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.Weather;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.tencent.mmkv.MMKV;
import com.jalnezo.comm.widget.global.app.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import standin.StandInServer;
import standin.WeatherHandler;
import unnamed.ActivityRegistry;
import unnamed.ColorUtils;
import unnamed.FeatureBgRadiusItem;
import unnamed.GravityFeature;
import unnamed.HeadSizeFeature;
import unnamed.HeadStyleFeature;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.SeniverseWeatherFeature;
import unnamed.WeatherCache;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;

/**
 * The weather widgets: each draws the weather kept for its city (from the chosen server) with its
 * stored style, and a refresh fetches it from that server (the stand-in here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WeatherWidgetsTest {
    /**
     * Static and started only while still null, so the single record stored in setUp is reused by
     * every later test in the class.
     */
    private static StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // Replaced before each test and closed in tearDown; allowMainThreadQueries keeps Room from
        // rejecting queries made on the main thread, where the page tests click.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        // The design activity is plain Activity and both color hooks do nothing, so drawing
        // applies no default or theme colors through this registry.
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
        // Both refresh tests expect this record's values: temperature 26, wind 东风3级, weather 多云,
        // icon "yun" and code "4".
        if (server == null) {
            server = StandInServer.start();
            WeatherHandler.Record record = new WeatherHandler.Record();
            record.id = "101280601";
            record.city = "深圳";
            record.province = "广东";
            record.country = "中国";
            record.tem = "26";
            record.wea = "多云";
            record.wea_img = "yun";
            record.code = "4";
            record.win = "东风3级";
            record.air_level = "优";
            WeatherHandler.putRecord(server, record);
        }
    }

    @After
    public void tearDown() {
        // Design pages opened through openFeature are closed here so that they do not carry into
        // the next test.
        ScreensTestSupport.closeDesignPages();
        WidgetDatabase.instance.close();
    }

    /**
     * Each test passes its own serial id, so the DatabaseSettings rows stay apart; the head-size
     * loop reuses "head" for both of its widgets.
     */
    private <T extends WidgetBase> T widget(T widget, String serialId) {
        widget.serialId = serialId;
        widget.layoutHelper = new DatabaseSettings(serialId);
        return widget;
    }

    private View draw(WidgetBase widget, PrefStore style) throws Exception {
        // Always widget id 7 and a 400 by 200 size, even for widgets built with -1.
        WidgetContext config = new WidgetContext(app, 7, widget.serialId, style, new Point(400, 200), false);
        // createLayout runs on a new single-thread executor, off the test thread, and get() blocks
        // until it returns. The returned layout is then applied into a new FrameLayout on the
        // calling thread, which gives a real view tree to query.
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    /** The text of the view; styled texts keep their spaces as no-break spaces. */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    /** A "dw" style for the city whose weather is kept. */
    private static PrefStore dwCity(String cityId) {
        // Also saves weather for cityId, with temperature 30, condition 晴, icon "qing", wind 南风2级
        // and air level 良. Tests give distinct ids (g1 to g7) so that their kept records do not
        // overwrite one another.
        PrefStore style = new PrefStore();
        style.put("weather_server", "dw");
        style.put("dw_city_id", cityId);
        style.put("dw_city_name", "广州");
        WeatherCache.saveWeather(cityId, new Gson().fromJson(
                "{city:'广州',tem:'30',wea:'晴',wea_img:'qing',win:'南风2级',air_level:'良'}", Weather.class));
        return style;
    }

    /** Waits (running the main thread, where the answers arrive) until the kept weather has the icon code. */
    private static void awaitWeather(String cityId, String iconCode) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about five seconds, while nothing is kept or
        // the icon differs. On timeout it returns quietly and leaves the failure to the caller's
        // asserts.
        for (int i = 0; i < 200 && (WeatherCache.getWeather(cityId) == null
                || !iconCode.equals(WeatherCache.getWeather(cityId).getWea_img())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle runs anything posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardWeatherShowsCityWindAndAirForDwAndTheTextForTheOtherServer() throws Exception {
        CardWeatherWidget widget = widget(new CardWeatherWidget(app, 7), "card");
        PrefStore style = dwCity("g1");
        // On the "dw" server the city has its own view, and temperature, wind and air level are
        // joined by slashes.
        View view = draw(widget, style);
        assertEquals("广州", text(view, R.id.weather_city_tv));
        assertEquals("30ºC/南风2级/良", text(view, R.id.weather_data_tv));

        // Pointing the other server at the same id g1 reuses the kept weather but shows only
        // temperature and condition.
        style.put("weather_server", "seniverse");
        style.put("seniverse_city_id", "g1");
        assertEquals("30ºC/晴", text(draw(widget, style), R.id.weather_data_tv));
    }

    @Test
    public void blockWeatherShowsUnknownUntilTheCityHasWeather() throws Exception {
        BlockWeatherWidget widget = widget(new BlockWeatherWidget(app, 7), "block");
        PrefStore style = new PrefStore();
        // Only a city id with nothing kept for it, and no server key, so the city view falls back
        // to 未知.
        style.put("dw_city_id", "nowhere");
        assertEquals("未知", text(draw(widget, style), R.id.weather_city_tv));
        assertEquals("30ºC/南风2级/良", text(draw(widget, dwCity("g2")), R.id.weather_data_tv));
    }

    @Test
    public void bubbleWeatherSaysWhatIsMissing() throws Exception {
        BubbleWeatherWidget widget = widget(new BubbleWeatherWidget(app, 7), "bubble");
        // An empty style gives the not-set-city message, and a city id with nothing kept gives the
        // please-update message. Kept weather gives city, temperature and condition separated by
        // spaces.
        assertEquals(app.getString(R.string.not_set_weather_city), text(draw(widget, new PrefStore()), R.id.chat_content));
        PrefStore style = new PrefStore();
        style.put("dw_city_id", "not-fetched");
        assertEquals(app.getString(R.string.please_update_weather), text(draw(widget, style), R.id.chat_content));
        assertEquals("广州 30ºC 晴", text(draw(widget, dwCity("g3")), R.id.chat_content));
    }

    @Test
    public void bubbleWeatherWithACityRefreshesOnATapOnItsText() throws Exception {
        BubbleWeatherWidget widget = widget(new BubbleWeatherWidget(app, 7), "bubble-tap");
        PrefStore style = dwCity("g7");
        // The style is saved under the widget's serial id. The delayed task runner is off only for
        // the draw, and finally turns it back on because AppWidgetCenter.instance is shared with
        // later tests.
        AppWidgetCenter.instance.widgetTableStore.save("bubble-tap", style);
        AppWidgetCenter.instance.delayedTaskRunner.enabled = false;
        try {
            assertTrue(draw(widget, style).findViewById(R.id.chat_content).hasOnClickListeners());
        } finally {
            AppWidgetCenter.instance.delayedTaskRunner.enabled = true;
        }
    }

    @Test
    public void chipWeatherShowsTheKeptWeather() throws Exception {
        View view = draw(widget(new ChipWeatherWidget(app, 7), "chip"), dwCity("g4"));
        assertEquals("广州 30ºC 晴", text(view, R.id.content_tv));
    }

    @Test
    public void clockWeather1ShowsWeatherAndTheCustomTextMarqueeOrNot() throws Exception {
        ClockWeatherWidget1 widget = widget(new ClockWeatherWidget1(app, 7), "clock1");
        PrefStore style = dwCity("g5");
        style.put("text_content", "海上月是天上月");
        // The first draw hides the marquee view and shows the plain summary.
        View view = draw(widget, style);
        assertEquals("广州 30ºC", text(view, R.id.weather_tv));
        assertEquals("海上月是天上月", text(view, R.id.summary_tv));
        assertEquals(View.GONE, view.findViewById(R.id.marquee_summary_tv).getVisibility());
        // With boolean_0 set the roles swap: the marquee shows and the plain summary is hidden.
        style.put("boolean_0", true);
        view = draw(widget, style);
        assertEquals(View.VISIBLE, view.findViewById(R.id.marquee_summary_tv).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.summary_tv).getVisibility());
    }

    @Test
    public void clockWeather2ShowsCityAndTemperatureOnTwoLines() throws Exception {
        ClockWeatherWidget2 widget = widget(new ClockWeatherWidget2(app, 7), "clock2");
        View view = draw(widget, dwCity("g6"));
        assertEquals("广州\n30ºC", text(view, R.id.weather_tv));
        // no zone chosen: the clock follows the phone's zone
        assertNull(((android.widget.TextClock) view.findViewById(R.id.time_tv)).getTimeZone());

        // at the page's smallest clock size the date and weather lines still show
        PrefStore style = dwCity("g6");
        style.put("font_size", 24);
        view = draw(widget, style);
        // Sizes above zero show that neither line was shrunk to nothing at font size 24.
        assertTrue(((TextView) view.findViewById(R.id.date_tv)).getTextSize() > 0);
        assertTrue(((TextView) view.findViewById(R.id.weather_tv)).getTextSize() > 0);
    }

    @Test
    public void refreshFetchesFromTheBackendWhenSignedIn() throws Exception {
        // Saves an account holding the token "token" before the request, which is the signed-in
        // case this test covers.
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrToken("token").build().toByteArray());
        CardWeatherWidget widget = widget(new CardWeatherWidget(app, -1), "dw-fetch");
        PrefStore style = new PrefStore();
        style.put("dw_city_id", "101280601");
        style.put("dw_city_name", "深圳");
        // The answer is handled on the main looper, so awaitWeather pumps it until the kept icon
        // matches the record's "yun".
        widget.requestWeatherData(style, false);
        awaitWeather("101280601", "yun");
        Weather weather = WeatherCache.getWeather("101280601");
        assertNotNull(weather);
        assertEquals("26", weather.getTem());
        assertEquals("东风3级", weather.getWin());
        // A positive weather_data_update in the widget's own settings shows that the refresh
        // stored a time.
        assertTrue(widget.layoutHelper.getLong("weather_data_update", 0L) > 0);
        assertEquals("深圳", text(draw(widget, style), R.id.weather_city_tv));
    }

    @Test
    public void refreshFromTheOutsideServiceNeedsThePrivateKey() throws Exception {
        CardWeatherWidget widget = widget(new CardWeatherWidget(app, -1), "seniverse-fetch");
        PrefStore style = new PrefStore();
        style.put("weather_server", "seniverse");
        style.put("seniverse_city_id", "101280601");
        style.put("seniverse_city_name", "深圳");
        // With an empty key no request reaches /v3/weather/now.json. The count is taken before and
        // compared after, not against zero, because the shared server keeps requests from earlier
        // tests.
        SeniverseWeatherFeature.setPrivateKey("");
        int before = server.receivedFor("/v3/weather/now.json").size();
        widget.requestWeatherData(style, false);
        assertEquals(before, server.receivedFor("/v3/weather/now.json").size());

        // With a key the fetch goes out, and the kept weather takes the record's code "4" as its
        // icon and 多云 as its text.
        SeniverseWeatherFeature.setPrivateKey("my-key");
        widget.requestWeatherData(style, false);
        awaitWeather("101280601", "4");
        Weather weather = WeatherCache.getWeather("101280601");
        assertEquals("多云", weather.getWea());
        assertEquals("4", weather.getWea_img());
        assertEquals("26ºC/多云", text(draw(widget, style), R.id.weather_data_tv));
    }

    /** The head as drawn: its box less the padding on both sides, which is never below zero. */
    private int headDp(View view, int id) {
        View head = view.findViewById(id);
        assertTrue(head.getPaddingLeft() >= 0);
        return Math.round((head.getLayoutParams().width - 2 * head.getPaddingLeft()) / app.getResources().getDisplayMetrics().density);
    }

    @Test
    public void bubbleAndChipPagesShowTheHeadSizeDrawnAndTwoStepsDownAreDrawn() throws Exception {
        ScreensTestSupport.signInAsVip();
        // Each case holds a widget, its default head size in dp and the id of its head view.
        Object[][] cases = {{new BubbleWeatherWidget(app, 7), 50, R.id.chat_img}, {new ChipWeatherWidget(app, 7), 40, R.id.head_img}};
        for (Object[] c : cases) {
            WidgetBase widget = widget((WidgetBase) c[0], "head");
            // Index 2 on both pages is the head-size feature, whose seekbar starts at the default
            // size.
            HeadSizeFeature size = openFeature(widget.getClass(), 2, HeadSizeFeature.class);
            assertEquals(c[1], size.binding.commHeadSizeSeekbar.binding.indicatorSeekBar.getProgress());
            assertEquals(c[1], headDp(draw(widget, new PrefStore()), (int) c[2]));
            // Each click down is one step. Idling 400 ms lets the page apply the change before
            // getSettings is read, so the bubble should redraw at 48 and the chip at 38.
            size.binding.commHeadSizeSeekbar.binding.wrapSeekbarDown.performClick();
            size.binding.commHeadSizeSeekbar.binding.wrapSeekbarDown.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            assertEquals((int) c[1] - 2, headDp(draw(widget, size.getSettings()), (int) c[2]));
        }
    }

    @Test
    public void bubblePageSetsRadiusHeadAndTheHeadsSide() throws Exception {
        ScreensTestSupport.signInAsVip();
        BubbleWeatherWidget widget = widget(new BubbleWeatherWidget(app, 7), "bubble-page");
        // Index 0 is the radius feature, starting at 4. One click up gives 5, and the drawn
        // background must be the bubble resource ColorUtils gives for 5.
        FeatureBgRadiusItem radius = openFeature(BubbleWeatherWidget.class, 0, FeatureBgRadiusItem.class);
        assertEquals(4, radius.binding.controlSeekbar.binding.indicatorSeekBar.getProgress());
        radius.binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        View view = draw(widget, radius.getSettings());
        assertEquals(ColorUtils.getBubbleBgRes(5), shadowOf(((android.widget.ImageView) view.findViewById(R.id.round_bg_img)).getDrawable()).getCreatedFromResId());

        // Index 2 here is the head-style toggle, shown by default. Choosing hide_rb hides chat_img
        // on the next draw.
        HeadStyleFeature head = openFeature(BubbleWeatherWidget.class, 2, HeadStyleFeature.class);
        assertEquals(R.id.show_rb, head.binding.appTitleToggleGroup.getCheckedRadioButtonId());
        head.binding.appTitleToggleGroup.check(R.id.hide_rb);
        assertEquals(View.GONE, draw(widget, head.getSettings()).findViewById(R.id.chat_img).getVisibility());

        // 位置: the head goes to the side tapped
        GravityFeature side = openFeature(BubbleWeatherWidget.class, 3, GravityFeature.class);
        // Taps and layouts pair by index, so a tap on a side must select that side's bubble
        // layout.
        View[] taps = {side.binding.right, side.binding.top, side.binding.bottom, side.binding.left};
        int[] layouts = {R.layout.comm_remoteviews_bubble_right, R.layout.comm_remoteviews_bubble_top,
                R.layout.comm_remoteviews_bubble_bottom, R.layout.comm_remoteviews_bubble_left};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Built inline instead of through draw because only getLayoutId is compared, with no
            // inflation.
            WidgetContext config = new WidgetContext(app, 7, widget.serialId, side.getSettings(), new Point(400, 200), false);
            assertEquals(layouts[i], Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().getLayoutId());
        }
    }
}
