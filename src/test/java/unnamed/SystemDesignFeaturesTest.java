/*
 * Each test opens one system-panel feature through DesignPageHarness, acts on its binding or on a
 * listener, and checks harness.saved() or a static map. The style test reads the preset back
 * through several features' readers, which shows that one switch writes many keys. The
 * notification test places a box in CommNotificationListenerService.notificationGroups under
 * DesignPageHarness.SERIAL_ID and clears that shared map afterward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The system panels' design features: the style switch writes the dark or light preset, the brand
 * switch the panel background choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SystemDesignFeaturesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void styleSwitchWritesDarkAndLightPresets() {
        // The switch starts off on an empty store, so the first click selects the dark preset.
        StyleFeature feature = harness.open(new StyleFeature(), new PrefStore());
        assertFalse(feature.binding.featureSwitch.isChecked());
        feature.binding.featureSwitch.performClick();
        harness.idle(0);
        PrefStore saved = harness.saved();
        assertTrue(StyleFeature.isDark(saved));
        // Background 0xFF212121, left bubble 0xFF424242 and text 0xffffff are the dark values read
        // back; the text color has no alpha byte.
        assertEquals(0xFF212121, BgColorFeature.getColor(saved, 0));
        assertEquals(0xFF424242, BubbleLeftColorItem.readColor(saved, 0, 0));
        assertEquals(0xffffff, FontFamilyPage.getTextColor(saved, 0));

        // A second click turns dark off and writes the light background 0xFFEEEEEE.
        feature.binding.featureSwitch.performClick();
        harness.idle(0);
        assertEquals(0xFFEEEEEE, BgColorFeature.getColor(harness.saved(), 0));
    }

    @Test
    public void brandSwitchStartsOnAndStoresTheChoice() {
        PanelFeature feature = harness.open(new PanelFeature(), new PrefStore());
        // The brand switch starts on with an empty store.
        assertTrue(feature.binding.featureSwitch.isChecked());
        feature.binding.featureSwitch.performClick();
        harness.idle(0);
        assertFalse(PanelFeature.isBrandBg(harness.saved()));
        // Turning the switch off stores the string default under brand_panel_bg.
        assertEquals("default", harness.saved().get("brand_panel_bg", String.class, null));
    }

    @Test
    public void notificationOptionClearsTheBox() {
        com.jalnezo.comm.widget.global.service.CommNotificationListenerService.PackageNotifications box =
                new com.jalnezo.comm.widget.global.service.CommNotificationListenerService.PackageNotifications();
        box.notifications.put("k", new com.jalnezo.comm.widget.global.service.CommNotificationListenerService.NotificationInfo());
        // notificationGroups is static and shared between tests; the box is keyed by the harness's
        // serial id so the page finds it.
        com.jalnezo.comm.widget.global.service.CommNotificationListenerService.notificationGroups.put(DesignPageHarness.SERIAL_ID, box);
        NotificationOptionPage page = harness.open(new NotificationOptionPage(), new PrefStore());
        // The click empties the box's notifications while the box itself stays in the map.
        page.binding.clearBtn.performClick();
        assertTrue(com.jalnezo.comm.widget.global.service.CommNotificationListenerService
                .notificationGroups.get(DesignPageHarness.SERIAL_ID).notifications.isEmpty());
        // Cleared here because the static map outlives the test.
        com.jalnezo.comm.widget.global.service.CommNotificationListenerService.notificationGroups.clear();
    }

    @Test
    public void urlFeatureShowsTheStoredAddress() {
        PrefStore style = new PrefStore();
        style.put("web_url", "https://example.com");
        // The constructor's title shows in featureTitleTv, while contentTv shows the stored
        // web_url rather than the third constructor argument.
        UrlConfigFeature feature = harness.open(new UrlConfigFeature("网址", "", "www.example.com"), style);
        assertEquals("https://example.com", feature.binding.contentTv.getText().toString());
        assertEquals("网址", feature.binding.featureTitleTv.getText().toString());
    }

    @Test
    public void expressNumberIsSavedOnlyWhenTyped() {
        ExpressNumFeature feature = harness.open(new ExpressNumFeature(), new PrefStore());
        com.jalnezo.comm.widget.global.dialog.CommAlertDialog dialog =
                new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(harness.activity);
        // With the text field empty the listener saves nothing, so the stored number stays empty.
        new ExpressNumConfirmListener(feature).onClick(dialog, null);
        assertEquals("", ExpressNumFeature.getExpressNum(harness.saved()));
        dialog.binding.txtEt.setText("YT123456");
        // A typed number is saved, and after idle(0) it is also shown in expressNumTv.
        new ExpressNumConfirmListener(feature).onClick(dialog, null);
        harness.idle(0);
        assertEquals("YT123456", ExpressNumFeature.getExpressNum(harness.saved()));
        assertEquals("YT123456", feature.binding.expressNumTv.getText().toString());
    }
}
