/*
 * Checks that the analog clock widgets choose their layout resource from the stored style, or from
 * night mode when no style is stored. It also checks that the inflated views carry the expected
 * dial, background tint, clock padding and click target. Every test builds its context through
 * `config`, which fixes widget id 9 and a 400×400 size. The night flag is set on the context after
 * it is created. Layouts are built and inflated on the test thread.
 */
package com.jalnezo.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefStore;
import unnamed.WidgetContext;
import unnamed.WidgetRemoteViews2;

@RunWith(RobolectricTestRunner.class)
public class AnalogClockWidgetsTest {

    /**
     * Night mode is not a constructor argument, so it is assigned to the field after construction.
     */
    private static WidgetContext config(Application app, PrefStore style, boolean night) {
        WidgetContext config = new WidgetContext(app, 9, "clock", style, new Point(400, 400), false);
        config.night = night;
        return config;
    }

    @Test
    public void analogClock73DrawsTheDialWithItsHourClock() {
        Application app = RuntimeEnvironment.getApplication();
        AnalogClock73Widget widget = new AnalogClock73Widget(app, 9);
        WidgetRemoteViews2 views = widget.createLayout(config(app, new PrefStore(), false));
        assertEquals(R.layout.appwidget_clock_card_analog_73, views.getLayoutId());
        View view = views.apply(app, new FrameLayout(app));
        assertNotNull((AnalogClock) view.findViewById(R.id.analog_clock));
        assertNotNull(view.findViewById(R.id.analog_hour));
    }

    @Test
    public void android12Clock1FollowsStoredStyleElseNightMode() {
        Application app = RuntimeEnvironment.getApplication();
        Android12Clock1Widget widget = new Android12Clock1Widget(app, 9);
        // With an empty `PrefStore`, night false gives the white layout and night true gives the
        // black one.
        assertEquals(R.layout.appwidget_clock_card_analog_android12_white,
                widget.createLayout(config(app, new PrefStore(), false)).getLayoutId());
        assertEquals(R.layout.appwidget_clock_card_analog_android12_black,
                widget.createLayout(config(app, new PrefStore(), true)).getLayoutId());
        // A stored style of 0 wins over night mode: night is true here, yet the white layout is
        // expected.
        PrefStore white = new PrefStore();
        white.put("android12_clock_style", 0);
        assertEquals(R.layout.appwidget_clock_card_analog_android12_white,
                widget.createLayout(config(app, white, true)).getLayoutId());
    }

    @Test
    public void android12Clock1DrawsTheChosenBackgroundAndClockPadding() {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("bg", "color://" + 0xFF0000);
        style.put("app_size", 20);
        View view = new Android12Clock1Widget(app, 9).createLayout(config(app, style, false)).apply(app, new FrameLayout(app));
        assertEquals(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view.findViewById(R.id.bg_img)).getColorFilter());
        // `app_size` is taken as dp, so 20 becomes `dpToPx(app, 20)` of top padding around the
        // clock.
        assertEquals(unnamed.AppUtils.dpToPx(app, 20), view.findViewById(R.id.analog_clock_layout).getPaddingTop());
    }

    @Test
    public void android12Clock2DrawsTheChosenColourAndFallsBackToWhite() {
        Application app = RuntimeEnvironment.getApplication();
        Android12Clock2Widget widget = new Android12Clock2Widget(app, 9);
        PrefStore style = new PrefStore();
        style.put("android12_clock_style", 2);
        WidgetRemoteViews2 views = widget.createLayout(config(app, style, false));
        // Style 2 selects the blue variant of the second Android 12 clock.
        assertEquals(R.layout.appwidget_clock_card_analog_android12_2_blue, views.getLayoutId());
        assertNotNull(views.apply(app, new FrameLayout(app)).findViewById(R.id.analog_clock));
        // 42 matches no variant, and the widget falls back to the white layout instead of failing.
        style.put("android12_clock_style", 42);
        assertEquals(R.layout.appwidget_clock_card_analog_android12_2_white,
                widget.createLayout(config(app, style, false)).getLayoutId());
    }

    @Test
    public void android12Clock2TakesTheTapOnTheWholeWidget() {
        Application app = RuntimeEnvironment.getApplication();
        View two = new Android12Clock2Widget(app, 9).createLayout(config(app, new PrefStore(), false)).apply(app, new FrameLayout(app));
        // Here the tap target is the whole `parent_layout`, not only the dial.
        assertTrue(two.findViewById(R.id.parent_layout).hasOnClickListeners());
    }
}
