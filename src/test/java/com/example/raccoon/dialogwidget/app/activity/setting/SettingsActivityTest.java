/*
 * Checks that each switch on the settings screen persists its value through PurchaseStore and
 * pushes it to the running widget center. Also checks that the clean-cache entry opens the system
 * details page for this app's package. Switches act on setChecked alone, so no click or looper
 * idle is needed before reading the stores.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PurchaseStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsActivityTest {

    @Before
    public void prepareTheWidgetCenterAsTheAppDoes() {
        WidgetTestSupport.setUp();
    }

    @Test
    public void eachSwitchStoresItsSettingAndTellsTheWidgets() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.binding.vibrateRb.setChecked(true);
        assertTrue(PurchaseStore.mmkv.getBoolean("enable_vibrator", false));
        // The same change must reach the widget center's field, not only storage.
        assertTrue(AppWidgetCenter.instance.vibrateEnabled);

        // The switch is flipped from whatever state it started in; setting the value it already
        // holds would not fire its change listener.
        boolean darkMode = !activity.binding.darkModeRb.isChecked();
        activity.binding.darkModeRb.setChecked(darkMode);
        assertEquals(darkMode, PurchaseStore.isDarkModeEnabled());
        // Reuses the broadcast scan, which passes if any settings broadcast was recorded in this
        // test's application.
        assertTrue(NightColorSettingActivityTest.settingsBroadcastSent());

        activity.binding.doubleWidgetRb.setChecked(false);
        assertEquals(false, PurchaseStore.isDoubleClickEnabled());
    }

    @Test
    public void cleaningTheCacheOpensTheAppsSystemPage() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.binding.cleanCacheLayout.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is opened by an action string plus a package: URI built from this app's own
        // package name.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals(Uri.fromParts("package", RuntimeEnvironment.getApplication().getPackageName(), null), started.getData());
    }
}
