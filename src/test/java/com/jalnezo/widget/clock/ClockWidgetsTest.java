/*
 * Robolectric tests for the clock widgets. Each test builds a widget's remote views on an executor
 * thread from a PrefStore style and a WidgetContext, inflates them into a FrameLayout, and checks
 * the chosen layout, text format, time zone, sizes, colour filters or click handlers. The Before
 * method installs an ActivityRegistry that points every design intent at plain Activity and leaves
 * colours untouched, so layouts can build their click intents. The last test instead drives design
 * page features through openFeature and feeds their settings back into a build; the After method
 * closes the design pages that were opened.
 */
package com.jalnezo.widget.clock;

import static com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest.openFeature;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import unnamed.ActivityRegistry;
import unnamed.AppConstants;
import unnamed.FeatureBgRadiusItem;
import unnamed.FileHandler;
import unnamed.GravityFeature;
import unnamed.HeadSizeFeature;
import unnamed.TextClockFeature;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetRemoteViews2;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ClockWidgetsTest {

    @After
    public void closeDesignPages() {
        // Closes any design pages opened through openFeature so that later tests start without
        // them.
        ScreensTestSupport.closeDesignPages();
    }

    @Before
    public void registerDesignScreen() {
        // App registers the screen the widgets' "open design page" intents point at
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                // Every widget class maps to the plain Activity class, which is enough as a target
                // for the widgets' click intents.
                return Activity.class;
            }

            // Both colour hooks are empty, so the built views take colours only from the style and
            // the night flag.
            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
    }

    private static WidgetContext config(PrefStore style, boolean night) {
        // Every config uses widget id 21, serial id clock and a 400x400 size; night is set after
        // construction.
        WidgetContext config = new WidgetContext(RuntimeEnvironment.getApplication(), 21, "clock", style, new Point(400, 400), false);
        config.night = night;
        return config;
    }

    private static WidgetBase widget(WidgetBase widget) {
        // Gives each widget the same serial id as the config before it is built.
        widget.serialId = "clock";
        return widget;
    }

    /**
     * The widget runtime builds layouts off the main thread (images load synchronously there).
     */
    private static WidgetRemoteViews2 build(WidgetBase widget, WidgetContext config) throws Exception {
        // Each call uses a fresh single-thread executor; get() rethrows any build failure wrapped
        // in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> widget(widget).createLayout(config)).get();
    }

    @Test
    public void clock1111DrawsTheChosenDialAndAStoredColourForcesDark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore light = new PrefStore();
        light.put("analog_1111_style", true);
        // With analog_1111_style true and no colour stored, the light dial layout is chosen.
        assertEquals(R.layout.appwidget_clock_1111_light, build(new Clock1111Widget(app, 21), config(light, false)).getLayoutId());
        // a colour in the style (the user's, or the night colours night mode writes there)
        light.put("font_color", 0xFFFFFF);
        // Any stored font_color forces the dark layout. The build also writes analog_1111_style
        // back to false in the same PrefStore, which the next line reads using true as its
        // default.
        assertEquals(R.layout.appwidget_clock_1111_dark, build(new Clock1111Widget(app, 21), config(light, false)).getLayoutId());
        assertFalse(light.get("analog_1111_style", boolean.class, true));
    }

    @Test
    public void clock2222DrawsTheChosenDial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // An empty style gives the dark 2222 layout; setting analog_2222_style to true switches to
        // the light one.
        assertEquals(R.layout.appwidget_clock_2222_dark, build(new Clock2222Widget(app, 21), config(style, false)).getLayoutId());
        style.put("analog_2222_style", true);
        WidgetRemoteViews2 views = build(new Clock2222Widget(app, 21), config(style, false));
        assertEquals(R.layout.appwidget_clock_2222_light, views.getLayoutId());
        // as on 时钟#1: white behind the light dial, the accent colour behind the dark one
        View view = views.apply(app, new FrameLayout(app));
        // In day mode the light dial's background is tinted opaque white with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view.findViewById(R.id.bg_img)).getColorFilter());
        view = build(new Clock2222Widget(app, 21), config(style, true)).apply(app, new FrameLayout(app));
        // With night true, the tint is the accent colour forced opaque by OR with 0xFF000000; for
        // example, 0x3F51B5 becomes 0xFF3F51B5.
        assertEquals(new PorterDuffColorFilter(0xFF000000 | AppConstants.accentColor, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view.findViewById(R.id.bg_img)).getColorFilter());
    }

    @Test
    public void bubbleClockFollowsDirectionFormatAndFontSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // The TOP direction selects the top text layout. Format, time zone and size are expected
        // on the TextClock with id chat_content.
        style.put("left_right_top_bottom_direction", Gravity.TOP);
        style.put("text_clock_format", "HH:mm:ss");
        style.put("font_size", 20);
        style.put("time_zone", "Asia/Tokyo");
        WidgetRemoteViews2 views = build(new BubbleClockWidget(app, 21), config(style, false));
        assertEquals(R.layout.appwidget_clock_text_top, views.getLayoutId());
        TextClock clock = views.apply(app, new FrameLayout(app)).findViewById(R.id.chat_content);
        assertEquals("HH:mm:ss", clock.getFormat24Hour().toString());
        assertEquals("Asia/Tokyo", clock.getTimeZone());
        // font_size is in sp, so the expected pixel size is computed with the same display
        // metrics, within a 0.01 float tolerance.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, app.getResources().getDisplayMetrics()), clock.getTextSize(), 0.01);
    }

    @Test
    public void clock2222CreativeAndMonthClocksTakeTheTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each of the three layouts must attach a click listener to its tap target: parent_layout
        // for the first two and time_wrap for the month clock.
        assertTrue(build(new Clock2222Widget(app, 21), config(new PrefStore(), false)).apply(app, new FrameLayout(app))
                .findViewById(R.id.parent_layout).hasOnClickListeners());
        assertTrue(build(new CreativeWidget102(app, 21), config(new PrefStore(), false)).apply(app, new FrameLayout(app))
                .findViewById(R.id.parent_layout).hasOnClickListeners());
        assertTrue(build(new MonthWidthTimeClockWidget(app, 21), config(new PrefStore(), false)).apply(app, new FrameLayout(app))
                .findViewById(R.id.time_wrap).hasOnClickListeners());
    }

    @Test
    public void creativeClockSizesAndHidesTheShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // app_size 60 must set the hour text to 60 sp, and square false must hide the shape view.
        style.put("app_size", 60);
        style.put("square", false);
        View view = build(new CreativeWidget102(app, 21), config(style, false)).apply(app, new FrameLayout(app));
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, app.getResources().getDisplayMetrics()),
                ((TextView) view.findViewById(R.id.hour)).getTextSize(), 0.01);
        assertEquals(View.GONE, view.findViewById(R.id.shape).getVisibility());
    }

    @Test
    public void bubbleClockPageOffersThePictureRadiusFormatSizeAndSideItDraws() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV is initialized and a VIP account signed in before any page of this widget is
        // opened.
        com.tencent.mmkv.MMKV.initialize(app);
        ScreensTestSupport.signInAsVip();
        assertTrue(openFeature(BubbleClockWidget.class, 2, FileHandler.class) != null);
        // The page must offer the picture feature, a default radius of 4 and a default format of
        // MM/dd HH:mm.
        assertEquals(4, openFeature(BubbleClockWidget.class, 0, FeatureBgRadiusItem.class).binding.controlSeekbar.binding.indicatorSeekBar.getProgress());
        assertEquals("MM/dd HH:mm", openFeature(BubbleClockWidget.class, 4, TextClockFeature.class).binding.formatTv.getText().toString());
        HeadSizeFeature size = openFeature(BubbleClockWidget.class, 2, HeadSizeFeature.class);
        // Head size starts at 50, and each click on the down control lowers it by one. After the
        // 400 ms idle lets the change settle, the built head image measures 48 dp inside its
        // padding, with width minus both side paddings.
        assertEquals(50, size.binding.commHeadSizeSeekbar.binding.indicatorSeekBar.getProgress());
        size.binding.commHeadSizeSeekbar.binding.wrapSeekbarDown.performClick();
        size.binding.commHeadSizeSeekbar.binding.wrapSeekbarDown.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        View head = build(new BubbleClockWidget(app, 21), config(size.getSettings(), false)).apply(app, new FrameLayout(app)).findViewById(R.id.chat_img);
        assertEquals(unnamed.AppUtils.dpToPx(app, 48), head.getLayoutParams().width - 2 * head.getPaddingLeft());
        // 位置
        GravityFeature side = openFeature(BubbleClockWidget.class, 3, GravityFeature.class);
        // Choosing right in the gravity feature must switch the built layout to the right-side
        // text layout.
        side.binding.right.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.appwidget_clock_text_right, build(new BubbleClockWidget(app, 21), config(side.getSettings(), false)).getLayoutId());
    }
}
