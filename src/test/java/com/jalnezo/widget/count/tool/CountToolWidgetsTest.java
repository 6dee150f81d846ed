/*
 * Tests the counter widgets. `place` saves a style under a serial id in `center.widgetTableStore`.
 * `drawText` reloads the widget's settings, builds the layout on a worker thread and reads one
 * `TextView`. `onBroadcast` with a view id stands in for a tap that counts up or resets. The count
 * is kept with the widget's style, so each draw after a broadcast shows the new value.
 */
package com.jalnezo.widget.count.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import unnamed.BooleanSetting;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * The counters show the stored count through the display rule; their buttons count up and reset
 * to the start value, and the count is kept with the widget's style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CountToolWidgetsTest {
    /**
     * Comes from `WidgetTestSupport.setUp` and provides the store `place` writes into.
     */
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * The settings are reloaded on every call, so the drawn text reflects what the last broadcast
     * stored. Widget id 7 and a 400×200 size are fixed.
     */
    private String drawText(WidgetBase widget, int id) throws Exception {
        PrefStore style = widget.loadWidgetSettings();
        WidgetContext config = new WidgetContext(app, 7, widget.serialId, style, new Point(400, 200), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * This must run before drawing or broadcasting, because both read the style saved under this
     * serial id.
     */
    private <T extends WidgetBase> T place(T widget, String serialId, PrefStore style) {
        widget.serialId = serialId;
        center.widgetTableStore.save(serialId, style);
        return widget;
    }

    @Test
    public void cardCounterCountsUpAndResetsToTheStartValue() throws Exception {
        PrefStore style = new PrefStore();
        style.put("init_val", 3);
        // With a start value of 3 and the "%d" rule, the first draw shows 3. Two taps on add give
        // 5, and reset returns to 3, not to 0.
        style.put("text_format", "今日喝水%d杯");
        CardCountToolWidget widget = place(new CardCountToolWidget(app, -1), "count-card", style);
        assertEquals("今日喝水3杯", drawText(widget, R.id.count_tv));

        widget.onBroadcast(app, new Intent(), R.id.count_add_img);
        widget.onBroadcast(app, new Intent(), R.id.count_add_img);
        assertEquals("今日喝水5杯", drawText(widget, R.id.count_tv));
        widget.onBroadcast(app, new Intent(), R.id.count_reset_img);
        assertEquals("今日喝水3杯", drawText(widget, R.id.count_tv));
    }

    @Test
    public void blockCounterShowsTheBareCountWhenTheRuleCannotFormatIt() throws Exception {
        PrefStore style = new PrefStore();
        // This rule has two "%s" slots but only one count to fill them. The test expects the bare
        // count "1" instead of an error.
        style.put("text_format", "%s和%s");
        BlockCountToolWidget widget = place(new BlockCountToolWidget(app, -1), "count-block", style);
        widget.onBroadcast(app, new Intent(), R.id.count_add_img);
        assertEquals("1", drawText(widget, R.id.count_tv));
    }

    @Test
    public void chipCounterCountsOnItsText() throws Exception {
        // With no start value stored, the chip counter starts at 0. A tap on `content_tv` counts
        // up and a tap on `head_img` resets.
        ChipCountToolWidget widget = place(new ChipCountToolWidget(app, -1), "count-chip", new PrefStore());
        assertEquals("0", drawText(widget, R.id.content_tv));
        widget.onBroadcast(app, new Intent(), R.id.content_tv);
        assertEquals("1", drawText(widget, R.id.content_tv));
        widget.onBroadcast(app, new Intent(), R.id.head_img);
        assertEquals("0", drawText(widget, R.id.content_tv));
    }

    @Test
    public void chipCounterVibratesOnACountUnlessItsPageTurnsThatOff() throws Exception {
        // 计数页签的"计数时振动"，默认开
        BooleanSetting vibrate = PictureHistoryTest.openFeature(ChipCountToolWidget.class, 3, BooleanSetting.class);
        // The design page's settings, with vibration on by default, become the widget's stored
        // style.
        ChipCountToolWidget widget = place(new ChipCountToolWidget(app, -1), "count-chip", vibrate.getSettings());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        widget.onBroadcast(app, new Intent(), R.id.content_tv);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Vibration is cancelled so the next `isVibrating` check starts from off.
        vibrator.cancel();

        // Unchecking the switch changes the page's settings, and `place` saves them again under
        // the same serial id before the next tap.
        vibrate.binding.featureSwitch.setChecked(false);
        place(widget, "count-chip", vibrate.getSettings());
        widget.onBroadcast(app, new Intent(), R.id.content_tv);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
