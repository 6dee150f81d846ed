/*
 * Robolectric tests for the 2x1 and 2x2 quick-start widgets, MultifunctionWidget and
 * AppUtils.launchTarget. They check which layout a style key picks, which parts a switch hides,
 * and what each tap starts. Before each test, AppWidgetCenter.instance.appConfigProvider is
 * replaced by a registry whose design activity is plain Activity and whose color hooks do nothing.
 * draw renders a widget on a worker thread at 400x400 with id 22, and action builds the tap intent
 * whose _action extra tells the widgets which button was hit.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import unnamed.ActivityRegistry;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickStartWidgetsTest {

    @Before
    public void registerDesignScreen() {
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

    /**
     * draw overwrites the widget's serialId with quick, and it builds the layout on a new
     * single-thread executor, waiting for the result before applying it.
     */
    static View draw(WidgetBase widget, PrefStore style) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        widget.serialId = "quick";
        WidgetContext config = new WidgetContext(app, 22, "quick", style, new Point(400, 400), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    /**
     * The extra holds the localized string of the resource, so it follows the device's language
     * rather than a fixed key.
     */
    static Intent action(Context context, int resId) {
        return new Intent().putExtra("_action", context.getString(resId));
    }

    @Test
    public void wechat2x1DrawsTheStoredStyleAndRoutesScanPaymentAndLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // An empty style gives the single layout with img_hand and no box_scan; setting
        // wechat_2x1_style to 3 switches to the split layout, which has both boxes.
        View single = draw(new WechatQuickStart2x1Widget(app, 22), style);
        assertNotNull(single.findViewById(R.id.img_hand));
        assertNull(single.findViewById(R.id.box_scan));
        style.put("wechat_2x1_style", 3);
        View split = draw(new WechatQuickStart2x1Widget(app, 22), style);
        assertNotNull(split.findViewById(R.id.box_scan));
        assertNotNull(split.findViewById(R.id.box_qrcode));

        WechatQuickStart2x1Widget widget = new WechatQuickStart2x1Widget(app, 22);
        // A scan tap starts a component class directly and sets a boolean shortcut extra to true.
        widget.onBroadcast(app, action(app, R.string.scan_the_code), R.id.box_scan);
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", scan.getComponent().getClassName());
        assertEquals(true, scan.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
        widget.onBroadcast(app, action(app, R.string.payment_code), R.id.box_qrcode);
        assertEquals("com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechat2x2HidesTheSquareWhenTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // The square is shown by default and becomes GONE only once square is stored as false.
        assertEquals(View.VISIBLE, draw(new WechatQuickStart2x2Widget(app, 22), style).findViewById(R.id.square).getVisibility());
        style.put("square", false);
        assertEquals(View.GONE, draw(new WechatQuickStart2x2Widget(app, 22), style).findViewById(R.id.square).getVisibility());
    }

    @Test
    public void multifunctionShowsSwitchStatesAndOpensTheirSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // With app_radius 12, the wifi title is expected at 12 dp, allowing half a dp either way.
        style.put("app_radius", 12);
        View view = draw(new MultifunctionWidget(app, 22), style);
        // The expected label is chosen from the shadow's actual wifi state, so the check holds
        // whether wifi is on or off.
        boolean wifiOn = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        TextView wifi = view.findViewById(R.id.wifi_title_tv);
        assertEquals(app.getString(wifiOn ? R.string.wifi_no : R.string.wifi_off), wifi.getText().toString());
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals(12 * density, wifi.getTextSize(), 0.5 * density);
        assertEquals(app.getString(R.string.brightness), ((TextView) view.findViewById(R.id.brightness_title_tv)).getText().toString());

        MultifunctionWidget widget = new MultifunctionWidget(app, 22);
        // Taps on the wifi and brightness click layouts open the matching system settings actions.
        widget.onBroadcast(app, new Intent(), R.id.wifi_click_layout);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        widget.onBroadcast(app, new Intent(), R.id.brightness_click_layout);
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void quickStartTargetsOpenTheBuiltInEntryById() {
        Application app = RuntimeEnvironment.getApplication();
        // launchTarget returns true and starts an activity for a known quick-start id; for the
        // unknown id 99 it returns false and starts nothing.
        assertEquals(true, unnamed.AppUtils.launchTarget(app, "quickStart://2"));
        assertEquals("alipays://platformapi/startapp?saId=10000007", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(false, unnamed.AppUtils.launchTarget(app, "quickStart://99"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void alipayWidgetsDrawTheirStyleAndOpenScannerOrPaymentCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // The 2x1 default style has no box_scan, and style 2 switches to the split layout.
        assertNull(draw(new AlipayQuickStart2x1Widget(app, 22), style).findViewById(R.id.box_scan));
        style.put("alipay_2x1_style", 2);
        View split = draw(new AlipayQuickStart2x1Widget(app, 22), style);
        assertNotNull(split.findViewById(R.id.box_scan));
        assertNotNull(split.findViewById(R.id.box_qrcode));

        // The scan and payment taps open URIs as activity data, and the 2x2 widget routes the
        // payment action the same way.
        new AlipayQuickStart2x1Widget(app, 22).onBroadcast(app, action(app, R.string.scan_the_code), R.id.box_scan);
        assertEquals("alipays://platformapi/startapp?saId=10000007", shadowOf(app).getNextStartedActivity().getDataString());
        new AlipayQuickStart2x2Widget(app, 22).onBroadcast(app, action(app, R.string.payment_code), R.id.box_qrcode);
        assertEquals("alipays://platformapi/startapp?appId=20000056", shadowOf(app).getNextStartedActivity().getDataString());

        PrefStore square = new PrefStore();
        square.put("square", false);
        // With square off, the 2x2 square is GONE while its scan box is still drawn.
        assertEquals(View.GONE, draw(new AlipayQuickStart2x2Widget(app, 22), square).findViewById(R.id.square).getVisibility());
        assertNotNull(draw(new AlipayQuickStart2x2Widget(app, 22), square).findViewById(R.id.box_scan));
    }
}
