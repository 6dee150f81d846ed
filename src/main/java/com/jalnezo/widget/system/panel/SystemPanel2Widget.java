/*
 * Drives a 2x2 home-screen panel showing battery level and charging state, free storage, the time
 * and the device brand, and opens a system settings page when one of its sections is tapped. A
 * battery receiver registered in onSave and removed in onDestroy copies each battery broadcast
 * into the shared batteryState and asks for a refresh only when level or status changes.
 * obtainView and createLayout then read that state plus the style prefs in the same way: one
 * inflates an ordinary View tree, the other builds remote views and wires click intents whose view
 * id later reaches onBroadcast as mainId.
 */
package com.jalnezo.widget.system.panel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanel2FixBinding;

import java.util.HashMap;

import unnamed.AppConstants;
import unnamed.AppRadiusSlider;
import unnamed.AppUtils;
import unnamed.BatteryInfo2;
import unnamed.BubbleLeftColorItem;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.DateText;
import unnamed.DesignPageAnnotation;
import unnamed.ParentLayoutHolder;
import unnamed.PanelDesignSettings;
import unnamed.PrefStore;
import unnamed.ProgressItem;
import unnamed.ReceiverRegistry;
import unnamed.RootHolder;
import unnamed.SettingsLauncher;
import unnamed.TextHolder;
import unnamed.TextBuilder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.RemoteViewsWrapper;

/**
 * Declares the widget's ids and a required 2x2 size, and ties its design page to
 * PanelDesignSettings.
 */
@WidgetInfo(widgetId = 95, searchId = 1095, widgetName = "系统信息面板#2",
        widgetDescription = "", previewWidth = 2, previewHeight = 2, previewViewApi = 24,
        needWidth = 2, needHeight = 2)
@DesignPageAnnotation(PanelDesignSettings.class)
public class SystemPanel2Widget extends WidgetBase {

    public SystemPanel2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Maps the tapped view id to a system settings action; the checks are independent ifs, so
     * distinct ids mean at most one launch, and any other id, such as parent_layout, opens
     * nothing.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int mainId) {
        if (R.id.mfr_layout == mainId) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_SETTINGS);
        }
        if (R.id.battery_layout == mainId) {
            SettingsLauncher.launchSettings(context, Intent.ACTION_POWER_USAGE_SUMMARY);
        }
        if (R.id.storage_layout == mainId) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        }
        if (R.id.time_layout == mainId) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_DATE_SETTINGS);
        }
    }

    /**
     * Registers the battery receiver for ACTION_BATTERY_CHANGED; until a broadcast arrives,
     * batteryState keeps whatever a new BatteryInfo2 starts with, and both layout builders read
     * it.
     */
    @Override
    public void onSave(PrefStore pref) {
        //注册广播
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ReceiverRegistry.instance.register(batteryIntentFilter, batteryReceiver);
    }

    /**
     * Unregisters the same receiver instance that onSave registered, so batteryState stops being
     * updated once the widget is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        ReceiverRegistry.instance.unregister(batteryReceiver);
    }

    /**
     * Updates batteryState in place from each battery broadcast; the field is final, so the
     * instance passed to register in onSave is the one passed to unregister in onDestroy.
     */
    public final ReceiverRegistry.BatteryReceiver batteryReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                batteryState.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                // The previous level is kept to detect a change; despite its name, voltageChanged
                // is true when the level string differs, e.g. "57" to "58", not when the voltage
                // changes.
                String oldBatCapacity = batteryState.batCapacity;
                String newBatCapacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "";
                boolean voltageChanged = !newBatCapacity.equals(oldBatCapacity);
                batteryState.batCapacity = newBatCapacity;
                // The voltage extra is in millivolts and the temperature in tenths of a degree
                // Celsius, so 3850 becomes 3.85 and 312 becomes 31.2 before decimalFormat renders
                // them; a missing extra yields 0.
                batteryState.voltage = BatteryInfo2.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0d);
                batteryState.temperature = BatteryInfo2.decimalFormat.format(intent.getIntExtra("temperature", 0) / 10.0d);
                // A missing status defaults to BATTERY_STATUS_UNKNOWN, so such a broadcast still
                // counts as a change when the stored status differs.
                int newStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                boolean statusChanged = newStatus != batteryState.status;
                batteryState.status = newStatus;
                // A refresh is requested only when hasStateFlags() is false and the level or
                // status moved; voltage and temperature changes alone never trigger one, so they
                // show up on the next refresh caused by something else.
                if (!hasStateFlags() && (statusChanged || voltageChanged)) {
                    finishRefresh();
                }
            }
        }
    };

    /**
     * Shared battery snapshot written by the receiver and read by obtainView and createLayout; it
     * holds the level as a decimal string that both builders parse for the progress bar.
     */
    public final BatteryInfo2 batteryState = new BatteryInfo2();

    /**
     * Builds an inflated View tree with the same data and styling as createLayout, applying colors
     * directly to real views instead of through remote-view holders.
     */
    @Override
    public View obtainView(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        // With custom colors on, a value is saved into the style prefs before the color reads
        // below, so those reads see what saveColor stored.
        if (widgetContext.useCustomColor) {
            BubbleLeftColorItem.saveColor(style, 0x424242, 0xff);
        }
        AppwidgetSystemPanel2FixBinding binding = AppwidgetSystemPanel2FixBinding.inflate(LayoutInflater.from(widgetContext.context));
        // The background is the context's tint when custom colors are on, otherwise the fixed
        // opaque 0xffeeeeee.
        int bgColor = widgetContext.useCustomColor ? widgetContext.tintColor : 0xffeeeeee;
        binding.bgImg.setBackgroundColor(bgColor);
        int iconBgColor = BubbleLeftColorItem.readColor(style, 0xffffff, 0xff);
        int textColor = ColorUtils.computeColorWithAlpha(style, 0x000000, 0xff);
        // Number labels use this size and the describe labels four less, so a value of 14 gives 10
        // for the describe labels.
        int textSize = AppRadiusSlider.readRadius(style, 14);
        binding.batteryProgress.setProgress(Integer.parseInt(batteryState.batCapacity));
        binding.batteryNumTv.setText(batteryState.batCapacity + "%");
        binding.batteryNumTv.setTextColor(textColor);
        binding.batteryNumTv.setTextSize(textSize);
        binding.batteryDescribeTv.setTextSize(textSize - 4);
        binding.batteryDescribeTv.setTextColor(textColor);
        binding.batteryBgImg.setColorFilterWidthAlpha(iconBgColor);
        // The charge icon shows only for BATTERY_STATUS_CHARGING; full, discharging and unknown
        // all hide it.
        binding.batteryChargeImg.setVisibility(batteryState.status == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.GONE);

        long availableStorage = AppUtils.getAvailableStorageBytes();
        long totalStorage = AppUtils.getTotalStorageBytes();
        // Share of storage still free, truncated toward zero: 32 GB free of 128 GB gives 0.25 *
        // 100 = 25, so the bar shows 100 - 25 = 75, the used share, while the label shows the free
        // amount.
        int percentage = (int) (availableStorage / (float) totalStorage * 100);
        binding.storageProgress.setProgress(100 - percentage);
        binding.storageNumTv.setText(CommonUtils.formatFileSize(availableStorage));
        binding.storageNumTv.setTextColor(textColor);
        binding.storageNumTv.setTextSize(textSize);
        binding.storageDescribeTv.setTextSize(textSize - 4);
        binding.storageDescribeTv.setTextColor(textColor);
        binding.storageBgImg.setColorFilterWidthAlpha(iconBgColor);
        binding.hourTv.setTextColor(textColor);
        binding.hourTv.setTextSize(textSize);
        binding.minuteTv.setTextColor(textColor);
        binding.minuteTv.setTextSize(textSize);
        binding.timeBgImg.setColorFilterWidthAlpha(iconBgColor);
        binding.mfrTv.setText(Build.BRAND);
        binding.mfrTv.setTextColor(textColor);
        binding.mfrTv.setTextSize(textSize);
        binding.mfrBgImg.setColorFilterWidthAlpha(iconBgColor);
        return binding.getRoot();
    }

    /**
     * Wraps each view id of the remote layout in a holder, keeps the holders in a map keyed by
     * view id, styles them from batteryState, storage figures and the style prefs, then wires the
     * click intents.
     */
    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        if (widgetContext.useCustomColor) {
            BubbleLeftColorItem.saveColor(style, 0x424242, 0xff);
        }

        WidgetRemoteViews rv = new WidgetRemoteViews(this, R.layout.appwidget_system_panel_2);
        HashMap<Integer, RemoteViewsWrapper> views = new HashMap<>();

        ParentLayoutHolder parentLayout = new ParentLayoutHolder(rv, R.id.parent_layout);
        views.put(R.id.parent_layout, parentLayout);
        WidgetBackgroundView bgImg = new WidgetBackgroundView(rv, R.id.bg_img);
        views.put(R.id.bg_img, bgImg);
        RootHolder batteryLayout = new RootHolder(rv, R.id.battery_layout);
        // Each chain helper takes the previous view's id, the map, its holder, the remote views
        // and the target id, and returns the holder for the target, which is then styled like the
        // directly constructed ones.
        WidgetBackgroundView batteryBgImg = TextBuilder.chainBackground(R.id.battery_layout, views, batteryLayout, rv, R.id.battery_bg_img);
        views.put(R.id.battery_bg_img, batteryBgImg);
        ProgressItem batteryProgress = new ProgressItem(rv, R.id.battery_progress);
        views.put(R.id.battery_progress, batteryProgress);
        TextHolder batteryNumTv = new TextHolder(rv, R.id.battery_num_tv);
        TextHolder batteryDescribeTv = TextBuilder.chainText(R.id.battery_num_tv, views, batteryNumTv, rv, R.id.battery_describe_tv);
        RemoteViewsWrapper batteryChargeImg = TextBuilder.chainImage(R.id.battery_describe_tv, views, batteryDescribeTv, rv, R.id.battery_charge_img);
        views.put(R.id.battery_charge_img, batteryChargeImg);

        RemoteViewsWrapper storageLayout = new ParentLayoutHolder(rv, R.id.storage_layout);
        views.put(R.id.storage_layout, storageLayout);
        WidgetBackgroundView storageBgImg = new WidgetBackgroundView(rv, R.id.storage_bg_img);
        TextHolder storageNumTv = TextBuilder.chainTextFromBackground(R.id.storage_bg_img, views, storageBgImg, rv, R.id.storage_num_tv);
        TextHolder storageDescribeTv = TextBuilder.chainText(R.id.storage_num_tv, views, storageNumTv, rv, R.id.storage_describe_tv);
        views.put(R.id.storage_describe_tv, storageDescribeTv);
        ProgressItem storageProgress = new ProgressItem(rv, R.id.storage_progress);
        views.put(R.id.storage_progress, storageProgress);
        RemoteViewsWrapper timeLayout = new ParentLayoutHolder(rv, R.id.time_layout);
        views.put(R.id.time_layout, timeLayout);
        WidgetBackgroundView timeBgImg = new WidgetBackgroundView(rv, R.id.time_bg_img);
        views.put(R.id.time_bg_img, timeBgImg);
        // Hour and minute use DateText holders; only color and size are set on them, and neither
        // builder assigns their text.
        TextHolder hourTv = new DateText(rv, R.id.hour_tv);
        views.put(R.id.hour_tv, hourTv);
        WidgetBackgroundView splitPointTop = new WidgetBackgroundView(rv, R.id.split_point_top);
        WidgetBackgroundView splitPointBottom = TextBuilder.chainBackgroundFromBackground(R.id.split_point_top, views, splitPointTop, rv, R.id.split_point_bottom);

        views.put(R.id.split_point_bottom, splitPointBottom);
        TextHolder minuteTv = new DateText(rv, R.id.minute_tv);
        views.put(R.id.minute_tv, minuteTv);
        RemoteViewsWrapper mfrLayout = new ParentLayoutHolder(rv, R.id.mfr_layout);
        views.put(R.id.mfr_layout, mfrLayout);
        WidgetBackgroundView mfrBgImg = new WidgetBackgroundView(rv, R.id.mfr_bg_img);
        TextHolder mfrTv = TextBuilder.chainTextFromBackground(R.id.mfr_bg_img, views, mfrBgImg, rv, R.id.mfr_tv);
        views.put(R.id.mfr_tv, mfrTv);
        String systemBrand = AppConstants.brand;

        // The background gets the widget context together with the same gray obtainView uses by
        // default, given as a color plus alpha 0xff.
        bgImg.applyBackgroundColor(widgetContext, 0xeeeeee, 0xff, 15);

        int iconBgColor = BubbleLeftColorItem.readColor(style, 0xffffff, 0xff);
        int textColor = ColorUtils.computeColorWithAlpha(style, 0x000000, 0xff);
        int textSize = AppRadiusSlider.readRadius(style, 14);
        batteryProgress.setProgress(Integer.parseInt(batteryState.batCapacity));
        batteryNumTv.setText(batteryState.batCapacity + "%");
        batteryNumTv.setTextColor(textColor);
        batteryNumTv.setTextSize(textSize);
        batteryDescribeTv.setTextSize(textSize - 4);
        batteryDescribeTv.setTextColor(textColor);
        // Icon backgrounds here use setTintWithAlpha where obtainView uses
        // setColorFilterWidthAlpha on real ImageViews; both take the same iconBgColor.
        batteryBgImg.setTintWithAlpha(iconBgColor);
        batteryChargeImg.setVisibility(batteryState.status == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.GONE);

        long availableStorage = AppUtils.getAvailableStorageBytes();
        long totalStorage = AppUtils.getTotalStorageBytes();
        // Same storage arithmetic as obtainView, so both builders show matching figures for the
        // same moment.
        int percentage = (int) (availableStorage / (float) totalStorage * 100);
        storageProgress.setProgress(100 - percentage);
        storageNumTv.setText(CommonUtils.formatFileSize(availableStorage));
        storageNumTv.setTextColor(textColor);
        storageNumTv.setTextSize(textSize);
        storageDescribeTv.setTextSize(textSize - 4);
        storageDescribeTv.setTextColor(textColor);
        storageBgImg.setTintWithAlpha(iconBgColor);
        hourTv.setTextColor(textColor);
        hourTv.setTextSize(textSize);
        minuteTv.setTextColor(textColor);
        minuteTv.setTextSize(textSize);
        timeBgImg.setTintWithAlpha(iconBgColor);
        mfrTv.setText(Build.BRAND);
        mfrTv.setTextColor(textColor);
        mfrTv.setTextSize(textSize);
        mfrBgImg.setTintWithAlpha(iconBgColor);

        // Each withClickIntent call receives the Intent returned by the previous one, starting
        // from an empty Intent, and the last result is bound to mfr_layout; keep this chain in
        // order when adding a section, since each result feeds the next call.
        Intent baseIntent = new Intent();
        Intent currentIntent = TextBuilder.withClickIntent(parentLayout.remoteViews, parentLayout.viewId, baseIntent);
        Intent currentIntent2 = TextBuilder.withClickIntent(batteryLayout.remoteViews, batteryLayout.viewId, currentIntent);
        Intent currentIntent3 = TextBuilder.withClickIntent(storageLayout.remoteViews, storageLayout.viewId, currentIntent2);
        Intent currentIntent4 = TextBuilder.withClickIntent(timeLayout.remoteViews, timeLayout.viewId, currentIntent3);
        mfrLayout.remoteViews.bindClickIntent(mfrLayout.viewId, currentIntent4);

        return rv;
    }

}
