/*
 * Verifies that the night style settings store the picked background and font colors under
 * night_bg_color and night_font_color, copy them into AppConstants fields, and announce the change
 * with an action_update_setting broadcast. The pick helper answers the most recent color dialog by
 * typing a hex code and pressing OK, so each layout click must come directly before it.
 * SettingsActivityTest reuses settingsBroadcastSent.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;
import unnamed.PurchaseStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NightColorSettingActivityTest {

    /**
     * Runs before every test, so each activity is built with the widget center prepared.
     */
    @Before
    public void prepareTheWidgetCenterAsTheAppDoes() {
        WidgetTestSupport.setUp();
    }

    /**
     * Scans every broadcast recorded for the application and reports whether any carried the
     * settings action; it cannot tell how many were sent or in what order.
     */
    static boolean settingsBroadcastSent() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("action_update_setting".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog holding R.id.color_code_et; any other
     * dialog on top makes the cast or the lookup fail.
     */
    static void pick(String code) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.color_code_et)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void storesThePickedColorsForTheWidgetsNightStyle() {
        NightColorSettingActivity activity = Robolectric.buildActivity(NightColorSettingActivity.class).setup().get();

        activity.binding.darkModeBgColorLayout.performClick();
        pick("#CC102030");
        activity.binding.darkModeFontColorLayout.performClick();
        pick("#EEEEEE");

        // The background was typed as "#CC102030", yet it is expected back as 0xFF102030, so only
        // its RGB part is taken from this dialog.
        assertEquals(0xFF102030, PurchaseStore.mmkv.getInt("night_bg_color", 0));
        assertEquals(0xFF102030, AppConstants.accentColor);
        assertEquals(0xFFEEEEEE, PurchaseStore.mmkv.getInt("night_font_color", 0));
        assertEquals(0xFFEEEEEE, AppConstants.unsetValue);
        assertTrue(settingsBroadcastSent());
    }

    @Test
    public void theAlphaDialogKeepsTheColorAndResetRestoresTheDefaults() {
        NightColorSettingActivity activity = Robolectric.buildActivity(NightColorSettingActivity.class).setup().get();
        activity.binding.darkModeBgColorLayout.performClick();
        // Six hex digits set the RGB only; the alpha dialog afterwards must change the alpha while
        // leaving 0x102030 intact.
        pick("#102030");

        activity.binding.darkModeBgAlphaLayout.performClick();
        android.app.Dialog alpha = ShadowDialog.getLatestDialog();
        ((com.warkiz.widget.IndicatorSeekBar) alpha.findViewById(R.id.seekbar)).setProgress(50);
        // The seek bar is set to 50 and R.id.secondly_btn confirms the value.
        alpha.findViewById(R.id.secondly_btn).performClick();
        int color = PurchaseStore.mmkv.getInt("night_bg_color", 0);
        assertEquals(0x102030, color & 0xFFFFFF);
        // The alpha is checked as a rounded percentage: 50% stored as 127 gives round(49.8) = 50,
        // and stored as 128 gives round(50.2) = 50, so either rounding passes.
        assertEquals(50, Math.round(Color.alpha(color) * 100f / 255));
        assertEquals("50%", activity.binding.darkModeBgAlphaSummaryTv.getText().toString());

        activity.binding.resetDarkModeLayout.performClick();
        // Reset writes fixed defaults back to both keys, with white as the font color.
        assertEquals(-15066597, PurchaseStore.mmkv.getInt("night_bg_color", 0));
        assertEquals(Color.WHITE, PurchaseStore.mmkv.getInt("night_font_color", 0));
    }
}
