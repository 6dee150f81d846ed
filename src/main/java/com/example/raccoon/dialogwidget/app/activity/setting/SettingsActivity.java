/*
 * General settings screen: switches for dark mode, double click, the extra widget, vibration and
 * device admin, plus rows that open the system app-details page and the night colour screen. Each
 * switch handler persists its value to PurchaseStore.mmkv and updates the matching runtime state
 * in AppWidgetCenter, AppConstants or WidgetClassResolver. onCreate loads the stored switch states
 * before attaching listeners. The device-admin switch is instead resynced in onResume, since the
 * admin grant changes in system settings, outside this screen.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ConfigConsumer;
import unnamed.PurchaseStore;
import unnamed.StatusBarDarkModeHelper;
import unnamed.WidgetClassResolver;

public class SettingsActivity extends BaseAppActivity<ActivitySettingsBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);

        // States are set before listeners are attached further down, so this initial setChecked
        // does not call onCheckedChanged and rewrite the stored values.
        binding.darkModeRb.setChecked(PurchaseStore.isDarkModeEnabled());
        binding.doubleWidgetRb.setChecked(PurchaseStore.isDoubleClickEnabled());
        // When "enable_oppo_wgt" has never been stored, the switch falls back to the default that
        // WidgetClassResolver computes.
        final boolean defaultExtra = WidgetClassResolver.defaultExtraWidgetEnabled();
        binding.extraWidgetRb.setChecked(PurchaseStore.mmkv.getBoolean(
                "enable_oppo_wgt", defaultExtra));
        binding.vibrateRb.setChecked(PurchaseStore.mmkv.getBoolean("enable_vibrator", false));

        binding.backImg.setOnClickListener(this);
        binding.cleanCacheLayout.setOnClickListener(this);
        binding.darkModeRb.setOnCheckedChangeListener(this);
        binding.doubleWidgetRb.setOnCheckedChangeListener(this);
        binding.extraWidgetRb.setOnCheckedChangeListener(this);
        binding.vibrateRb.setOnCheckedChangeListener(this);
        binding.nightColorLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is detached around setChecked. Otherwise a resync would run
        // onCheckedChanged: coming back with admin not granted would call removeActiveAdmin, and
        // coming back with it granted would reopen the admin settings.
        binding.deviceManagerRb.setOnCheckedChangeListener(null);
        binding.deviceManagerRb.setChecked(AppUtils.isDeviceAdminActive(this));
        binding.deviceManagerRb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == binding.darkModeRb) {
            PurchaseStore.mmkv.putBoolean("enable_dark_mode", isChecked);
            if (isChecked) {
                // Stores only the night bits of the current uiMode, so a device in dark theme
                // yields UI_MODE_NIGHT_YES. Disabling stores 0, the same value as
                // UI_MODE_NIGHT_UNDEFINED.
                int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                AppConstants.mode = mode;
            } else {
                AppConstants.mode = 0;
            }

            WidgetClassResolver.notifyWidgetsChanged();
            AppWidgetCenter.instance.widgetHandler.sendUpdateSettingBroadcast();
        } else if (buttonView == binding.doubleWidgetRb) {
            PurchaseStore.mmkv.putBoolean("double_click_v5", isChecked);
            // The delayed task runner's enabled flag mirrors the switch. The shared ConfigConsumer
            // update lets other observers of doubleClickState see the new value.
            AppWidgetCenter.instance.delayedTaskRunner.enabled = isChecked;
            AppWidgetCenter.instance.widgetHandler.sendUpdateSettingBroadcast();
            WidgetClassResolver.notifyWidgetsChanged();
            getSharedViewModel(ConfigConsumer.class).doubleClickState.update(isChecked);
        } else if (buttonView == binding.extraWidgetRb) {
            PurchaseStore.mmkv.putBoolean("enable_oppo_wgt", isChecked);
            if (isChecked) {
                WidgetClassResolver.setExtraWidgetEnabled(true);
            } else {
                // When the extra widget is still in use, disabling is refused: a toast explains
                // why, and the return skips setExtraWidgetEnabled(false).
                if (WidgetClassResolver.isExtraWidgetInUse()) {
                    final int length = Toast.LENGTH_SHORT;
                    final String msg = getString(R.string.disable_extra_widget_error_msg);
                    ToastUtils.show(msg, length);
                    return;
                }
                WidgetClassResolver.setExtraWidgetEnabled(false);
            }
        } else if (buttonView == binding.vibrateRb) {
            PurchaseStore.mmkv.putBoolean("enable_vibrator", isChecked).apply();
            // The runtime flag in AppWidgetCenter is updated alongside the stored one, so
            // vibration follows the switch without a restart.
            AppWidgetCenter.instance.vibrateEnabled = isChecked;
        } else if (buttonView == binding.deviceManagerRb) {
            // Checking only opens the system device-admin screen, and the switch's real state is
            // resynced in onResume on return. Unchecking removes DeviceReceiver as an active admin
            // at once.
            if (isChecked) {
                AppUtils.openDeviceAdminSettings(this);
            } else {
                DevicePolicyManager manager = (DevicePolicyManager)
                        getSystemService(DEVICE_POLICY_SERVICE);
                ComponentName componentName = new ComponentName(
                        UsageStatsUtils.getContext(),
                        DeviceReceiver.class);
                manager.removeActiveAdmin(componentName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backImg) {
            finish();
        } else if (v == binding.cleanCacheLayout) {
            // Opens the system app-details page for this package, where the user can clear the
            // cache. NEW_TASK starts it as a separate task.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", UsageStatsUtils.getContext().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (v == binding.nightColorLayout) {
            startActivity(new Intent(this,
                    NightColorSettingActivity.class));
        }
    }
}
