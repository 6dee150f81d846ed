/*
 * Each test gets a fresh AppWidgetCenter from WidgetTestSupport with no widgets registered.
 * sendBattery broadcasts a full battery intent and idles the main looper, so receivers run before
 * the next draw. draw builds the widget's layout on a worker thread and inflates it. The widgets
 * are checked between onSave and onDestroy, and the first test shows that broadcasts sent after
 * onDestroy no longer change the view.
 */
package com.jalnezo.widget.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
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

import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * The battery widgets show what the last ACTION_BATTERY_CHANGED broadcast said, in the stored
 * font size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BatteryWidgetsTest {
    /**
     * The shared singleton, reset before and after every test.
     */
    private AppWidgetCenter center;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * Voltage 4123 and temperature 312 stay the same in every broadcast; only the level and the
     * charging status change.
     */
    static void sendBattery(int level, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, status);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcast delivery is queued on the main looper; idling it runs the receivers now
        // instead of later.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View draw(WidgetBase widget, PrefStore style) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Widget id 7 and a 400 by 200 area are fixed; serialId is taken from the widget.
        WidgetContext config = new WidgetContext(app, 7, widget.serialId, style, new Point(400, 200), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void cardBatteryShowsBroadcastLevelAndBoltOnlyWhileCharging() throws Exception {
        CardBatteryWidget widget = new CardBatteryWidget(RuntimeEnvironment.getApplication(), -1);
        // onSave runs before the first broadcast, and onDestroy later ends the following.
        widget.onSave(new PrefStore());
        sendBattery(15, BatteryManager.BATTERY_STATUS_CHARGING);
        PrefStore style = new PrefStore();
        style.put("font_size", 20);
        View view = draw(widget, style);
        // The text size is compared against scaledDensity, so font_size counts as sp here: 20 sp
        // is 20 * scaledDensity px.
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity;
        assertEquals("15", text(view, R.id.battery_num_tv));
        assertEquals(20 * density, ((TextView) view.findViewById(R.id.battery_num_tv)).getTextSize(), 0.01);
        // BatteryManager reports temperature in tenths of a degree and voltage in millivolts: 312
        // becomes 31.2℃ and 4123 becomes 4.1V.
        assertEquals("31.2℃/4.1V/Li-ion", text(view, R.id.battery_info_tv));
        // The bolt shows for STATUS_CHARGING and is GONE once a discharging broadcast arrives.
        assertEquals(View.VISIBLE, view.findViewById(R.id.bolt_img).getVisibility());

        sendBattery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        view = draw(widget, style);
        assertEquals("80", text(view, R.id.battery_num_tv));
        assertEquals(View.GONE, view.findViewById(R.id.bolt_img).getVisibility());

        // after onDestroy the widget no longer follows the battery
        widget.onDestroy();
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // The 50 sent after onDestroy is ignored, so the view still shows the last level seen, 80.
        assertEquals("80", text(draw(widget, style), R.id.battery_num_tv));
    }

    @Test
    public void blockBatteryDerivesItsLineSizesFromTheSavedFontSize() throws Exception {
        BlockBatteryWidget widget = new BlockBatteryWidget(RuntimeEnvironment.getApplication(), -1);
        widget.serialId = "battery-block";
        PrefStore saved = new PrefStore();
        saved.put("font_size", 16);
        // The same style is stored under the widget's serialId in the table store and also passed
        // to onSave.
        center.widgetTableStore.save(widget.serialId, saved);
        widget.onSave(saved);
        sendBattery(42, BatteryManager.BATTERY_STATUS_FULL);

        View view = draw(widget, saved);
        // These sizes are compared against density, not scaledDensity, so they are in dp:
        // font_size 16 gives 22 for the number, 12 for the tail and 14 for the info line.
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals("42", text(view, R.id.battery_num_tv));
        assertEquals(22 * density, ((TextView) view.findViewById(R.id.battery_num_tv)).getTextSize(), 0.01);
        assertEquals(12 * density, ((TextView) view.findViewById(R.id.battery_tail_tv)).getTextSize(), 0.01);
        assertEquals(14 * density, ((TextView) view.findViewById(R.id.battery_info_tv)).getTextSize(), 0.01);
        assertEquals("31.2℃/4.1V/Li-ion", text(view, R.id.battery_info_tv));
        widget.onDestroy();
    }
}
