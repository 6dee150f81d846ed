/*
 * Checks the system panel widgets under Robolectric. Battery comes from a sent
 * ACTION_BATTERY_CHANGED broadcast, wifi from the shadow WifiManager, and brand and version from
 * Build; each tile click must open a settings screen. Each test saves the widget with onSave, then
 * sends the battery broadcast, then draws on a worker thread. It then sends tile clicks through
 * onBroadcast, reads the action of each started activity, and ends with onDestroy.
 * WidgetTestSupport sets up the center before each test and tears it down after.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * The system panels show battery (from its broadcast), storage, brand and the switches' states
 * from the system services, and their tiles open the matching settings screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SystemPanelWidgetsTest {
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
     * Sends the battery broadcast with only level and status extras, then idles the main looper so
     * registered receivers run before the caller draws.
     */
    private static void sendBattery(int level, int status) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds with widget id 7 and serial id "panel" on its own thread, with get() waiting for it.
     * The layout is then applied into a FrameLayout on the test thread.
     */
    private static View draw(WidgetBase widget, PrefStore style) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WidgetContext config = new WidgetContext(app, 7, "panel", style, new Point(400, 400), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * its own click started. If the click started none, it returns null and getAction fails.
     */
    private static String clickAction(WidgetBase widget, int viewId) {
        Application app = RuntimeEnvironment.getApplication();
        widget.onBroadcast(app, new Intent(), viewId);
        return shadowOf(app).getNextStartedActivity().getAction();
    }

    @Test
    public void cardPanelShowsDeviceStateAndOpensSettingsPerTile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CardSystemPanelWidget widget = new CardSystemPanelWidget(app, -1);
        // Both tests keep this order: onSave, then the battery broadcast, then drawing.
        widget.onSave(new PrefStore());
        sendBattery(64, BatteryManager.BATTERY_STATUS_CHARGING);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);

        PrefStore style = new PrefStore();
        style.put("text_content", "我的手机");
        View view = draw(widget, style);
        // Level 64 is drawn as "64%".
        assertEquals("64%", text(view, R.id.battery_num_tv));
        assertEquals(Build.BRAND, text(view, R.id.device_brand_tv));
        assertEquals("OS " + Build.VERSION.RELEASE, text(view, R.id.android_version_tv));
        assertEquals("我的手机", text(view, R.id.custom_tv));
        // Tints are SRC_ATOP filters: blue 0xFF2196f3 for wifi on and green 0xFF4caf50 for
        // charging.
        assertEquals(new PorterDuffColorFilter(0xFF2196f3, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view.findViewById(R.id.wifi_icon_img)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(0xFF4caf50, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view.findViewById(R.id.battery_status_img)).getColorFilter());

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // With wifi turned off, drawing again gives the gray 0xFF9e9e9e tint, so the wifi state is
        // read on each draw.
        assertEquals(new PorterDuffColorFilter(0xFF9e9e9e, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) draw(widget, style).findViewById(R.id.wifi_icon_img)).getColorFilter());

        // The wifi, battery and time tiles open wifi settings, the power usage summary and date
        // settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, clickAction(widget, R.id.wifi_layout));
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, clickAction(widget, R.id.battery_layout));
        assertEquals(Settings.ACTION_DATE_SETTINGS, clickAction(widget, R.id.time_tv));
        widget.onDestroy();
    }

    @Test
    public void panel2DrawsBatteryInPreviewAndWidgetAlike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemPanel2Widget widget = new SystemPanel2Widget(app, -1);
        widget.onSave(new PrefStore());
        sendBattery(37, BatteryManager.BATTERY_STATUS_CHARGING);

        PrefStore style = new PrefStore();
        // app_radius 18 becomes the battery text size in scaled pixels: 18 times scaledDensity,
        // compared within 0.01.
        style.put("app_radius", 18);
        View view = draw(widget, style);
        assertEquals("37%", text(view, R.id.battery_num_tv));
        // The progress bar takes the level itself, 37.
        assertEquals(37, ((ProgressBar) view.findViewById(R.id.battery_progress)).getProgress());
        assertEquals(Build.BRAND, text(view, R.id.mfr_tv));
        float scaled = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(18 * scaled, ((TextView) view.findViewById(R.id.battery_num_tv)).getTextSize(), 0.01);
        // The charging status shows the charge icon.
        assertEquals(View.VISIBLE, view.findViewById(R.id.battery_charge_img).getVisibility());

        // A preview context has no serial id and its last flag set. obtainView returns the view
        // directly instead of a layout to apply, and must draw the same level and size.
        WidgetContext preview = new WidgetContext(app, -1, null, style, new Point(400, 400), true);
        View previewView = widget.obtainView(preview);
        assertEquals("37%", text(previewView, R.id.battery_num_tv));
        assertEquals(18 * scaled, ((TextView) previewView.findViewById(R.id.battery_num_tv)).getTextSize(), 0.01);

        // The storage and manufacturer tiles open internal storage settings and the general
        // settings screen.
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, clickAction(widget, R.id.storage_layout));
        assertEquals(Settings.ACTION_SETTINGS, clickAction(widget, R.id.mfr_layout));
        widget.onDestroy();
    }
}
