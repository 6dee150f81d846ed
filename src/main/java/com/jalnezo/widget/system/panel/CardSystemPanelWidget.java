/*
 * Drives an app widget panel that shows battery, storage, device, date and time, plus state icons
 * for mobile data, Wi-Fi, Bluetooth, GPS and airplane mode. batteryReceiver is registered in
 * onSave and unregistered in onDestroy. While registered, it keeps batteryState current from
 * ACTION_BATTERY_CHANGED broadcasts and asks for a refresh when the level or status changes.
 * createLayout then reads batteryState, storage figures and system services to build the remote
 * views, drawing the battery ring into a bitmap. Taps on the panel's areas come back through
 * onBroadcast, which opens the matching system settings screen.
 */
package com.jalnezo.widget.system.panel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.BatteryInfo2;
import unnamed.BubbleLeftColorItem;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.DateText;
import unnamed.DesignPageAnnotation;
import unnamed.IndexedTe;
import unnamed.PrefStore;
import unnamed.ProgressItem;
import unnamed.ReceiverRegistry;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SettingsLauncher;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.ThemeSettingsFragment;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.AppConstants;
import unnamed.VendorUtils;

@DesignPageAnnotation(ThemeSettingsFragment.class)
@WidgetInfo(widgetId = 72, searchId = 1072, widgetName = "系统信息面板#1",
        widgetDescription = "", previewViewApi = Build.VERSION_CODES.N, canVerResize = false,
        canHorResize = false, previewHeight = 2, previewWidth = 4, needHeight = 2, needWidth = 4)
public class CardSystemPanelWidget extends WidgetBase {

    /**
     * Fields are updated on every ACTION_BATTERY_CHANGED broadcast, but a redraw is requested only
     * when the level or the status differs from the stored value; voltage, temperature or
     * technology changes alone do not trigger one.
     */
    public final ReceiverRegistry.BatteryReceiver batteryReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context1, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                batteryState.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                // The level is kept as a string and compared as a string; a missing extra yields
                // "0". createLayout later parses it back with Integer.parseInt.
                String batCapacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "";
                boolean batteryChange = !batCapacity.equals(batteryState.batCapacity);
                batteryState.batCapacity = batCapacity;

                // EXTRA_VOLTAGE is in millivolts and EXTRA_TEMPERATURE in tenths of a degree
                // Celsius, so 3850 becomes 3.85 volts and 312 becomes 31.2 degrees before
                // formatting.
                batteryState.voltage = BatteryInfo2.decimalFormat.format((double) intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000);
                batteryState.temperature = BatteryInfo2.decimalFormat.format((double) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

                boolean stateChange = status != batteryState.status;
                batteryState.status = status;

                // finishRefresh runs only while hasStateFlags() returns false, so a change
                // arriving while it returns true updates batteryState but is not pushed; the next
                // createLayout still reads the stored values.
                if (!hasStateFlags())
                    if (stateChange || batteryChange)
                        finishRefresh();
            }
        }
    };

    /**
     * Shared between the receiver, which writes it, and createLayout, which reads the level and
     * status from it; the receiver resolves this field at broadcast time, so declaring it after
     * batteryReceiver does not matter.
     */
    public final BatteryInfo2 batteryState = new BatteryInfo2();

    public CardSystemPanelWidget(Context context1, int widgetId1) {
        super(context1, widgetId1);
    }

    @Override
    public void onBroadcast(Context context, Intent broadcast, int viewId) {
        if (viewId == R.id.wifi_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_WIFI_SETTINGS);
        } else if (viewId == R.id.bluetooth_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_BLUETOOTH_SETTINGS);
        } else if (viewId == R.id.network_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        } else if (viewId == R.id.gps_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else if (viewId == R.id.battery_layout) {
            SettingsLauncher.launchSettings(context, Intent.ACTION_POWER_USAGE_SUMMARY);
        } else if (viewId == R.id.storage_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        } else if (viewId == R.id.date_tv) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_DATE_SETTINGS);
        } else if (viewId == R.id.time_tv) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_DATE_SETTINGS);
        } else if (viewId == R.id.android_version_tv) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_DEVICE_INFO_SETTINGS);
        } else if (viewId == R.id.setting_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_SETTINGS);
        } else if (viewId == R.id.fly_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        }
    }

    @Override
    public void onSave(PrefStore prefs) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ReceiverRegistry.instance.register(filter, batteryReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(batteryReceiver);
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        ScalableImageView imageView = new ScalableImageView(UsageStatsUtils.getAppContext());
        imageView.setScalableType(ScalableType.CENTER_CROP);
        if (widgetContext.night)
            imageView.setImageResource(R.drawable.appwidget_system_panel_img_preview_night);
        else
            imageView.setImageResource(R.drawable.appwidget_system_panel_img_preview);
        return imageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefs = widgetContext.extras;

        // At night, colour 0x424242 with alpha 0xff is saved into the same prefs that
        // BubbleLeftColorItem.readColor reads later in this method, so this write has to stay
        // ahead of that read.
        if (widgetContext.night)
            BubbleLeftColorItem.saveColor(prefs, 0x424242, 0xff);

        WidgetRemoteViews rv = new WidgetRemoteViews(this, R.layout.appwidget_system_panel_card);

        // cacheMap is shared by every TextBuilder call and receives several holders explicitly
        // through put. Each call in the chain gets the previous view's id and holder and returns
        // the holder for the next id, so moving a call changes which predecessor the following
        // calls receive.
        HashMap cacheMap = new HashMap<>();
        RootHolder parentLayout = new RootHolder(rv, R.id.parent_layout);

        WidgetBackgroundView bgImg = TextBuilder.bindBackground(R.id.parent_layout, cacheMap, parentLayout, rv, R.id.bg_img);
        WidgetBackgroundView batteryImg = TextBuilder.bindImage(R.id.bg_img, cacheMap, bgImg, rv, R.id.battery_bg_img);
        RemoteViewsWrapper batteryLayout = TextBuilder.bindLayout(R.id.battery_bg_img, cacheMap, batteryImg, rv, R.id.battery_layout);
        cacheMap.put(R.id.battery_layout, batteryLayout);

        // Some blocks start a fresh holder with new instead of chaining from the previous one; the
        // battery number, storage title, progress bar, date, device and time views begin this way.
        TextHolder batteryNumTv = new TextHolder(rv, R.id.battery_num_tv);
        TextHolder batteryTitleTv = TextBuilder.bindText(R.id.battery_num_tv, cacheMap, batteryNumTv, rv, R.id.battery_title_tv);
        WidgetBackgroundView batteryIconImg = TextBuilder.bindTitleBackground(R.id.battery_title_tv, cacheMap, batteryTitleTv, rv, R.id.battery_img);
        WidgetBackgroundView statusImg = TextBuilder.bindImage(R.id.battery_img, cacheMap, batteryIconImg, rv, R.id.battery_status_img);
        WidgetBackgroundView bgImgIcon = TextBuilder.bindImage(R.id.battery_status_img, cacheMap, statusImg, rv, R.id.storage_bg_img);
        RemoteViewsWrapper storageLayout = TextBuilder.bindLayout(R.id.storage_bg_img, cacheMap, bgImgIcon, rv, R.id.storage_layout);
        cacheMap.put(R.id.storage_layout, storageLayout);

        TextHolder storageTitleTv = new TextHolder(rv, R.id.storage_title_tv);
        TextHolder storageAvailableTv = TextBuilder.bindText(R.id.storage_title_tv, cacheMap, storageTitleTv, rv, R.id.storage_available_size_tv);
        cacheMap.put(R.id.storage_available_size_tv, storageAvailableTv);
        ProgressItem storageProgressTv = new ProgressItem(rv, R.id.storage_used_progress_tv);
        cacheMap.put(R.id.storage_used_progress_tv, storageProgressTv);
        WidgetBackgroundView bgImgDate = new WidgetBackgroundView(rv, R.id.date_bg_img);
        cacheMap.put(R.id.date_bg_img, bgImgDate);
        DateText dateTv = new DateText(rv, R.id.date_tv);
        cacheMap.put(R.id.date_tv, dateTv);

        WidgetBackgroundView bgImgDevice = new WidgetBackgroundView(rv, R.id.device_brand_bg_img);
        IndexedTe deviceLayout = TextBuilder.bindLayout(R.id.device_brand_bg_img, cacheMap, bgImgDevice, rv, R.id.device_brand_bg_layout);
        WidgetBackgroundView deviceBg = TextBuilder.bindIconBackground(R.id.device_brand_bg_layout, cacheMap, deviceLayout, rv, R.id.device_icon_img);
        TextHolder brandTv = TextBuilder.bindIconText(R.id.device_icon_img, cacheMap, deviceBg, rv, R.id.device_brand_tv);
        TextHolder customTv = TextBuilder.bindText(R.id.device_brand_tv, cacheMap, brandTv, rv, R.id.custom_tv);
        TextHolder deviceNameTv = TextBuilder.bindText(R.id.custom_tv, cacheMap, customTv, rv, R.id.device_name_tv);
        TextHolder androidVersionTv = TextBuilder.bindText(R.id.device_name_tv, cacheMap, deviceNameTv, rv, R.id.android_version_tv);

        // The quick-setting row is chained in the order network, Wi-Fi, Bluetooth, GPS, airplane
        // mode and settings; each layout holder later gets a click intent and each icon holder a
        // tint.
        WidgetBackgroundView bgImgBtn = TextBuilder.bindTitleBackground(R.id.android_version_tv, cacheMap, androidVersionTv, rv, R.id.action_bg_img);
        IndexedTe networkLayout = TextBuilder.bindLayout(R.id.action_bg_img, cacheMap, bgImgBtn, rv, R.id.network_layout);
        WidgetBackgroundView bgNetwork = TextBuilder.bindIconBackground(R.id.network_layout, cacheMap, networkLayout, rv, R.id.network_icon_tv);
        IndexedTe wifiLayout = TextBuilder.bindLayout(R.id.network_icon_tv, cacheMap, bgNetwork, rv, R.id.wifi_layout);
        WidgetBackgroundView bgWifi = TextBuilder.bindIconBackground(R.id.wifi_layout, cacheMap, wifiLayout, rv, R.id.wifi_icon_img);
        IndexedTe bluetoothLayout = TextBuilder.bindLayout(R.id.wifi_icon_img, cacheMap, bgWifi, rv, R.id.bluetooth_layout);
        WidgetBackgroundView bgBluetooth = TextBuilder.bindIconBackground(R.id.bluetooth_layout, cacheMap, bluetoothLayout, rv, R.id.bluetooth_icon_img);
        IndexedTe gpsLayout = TextBuilder.bindLayout(R.id.bluetooth_icon_img, cacheMap, bgBluetooth, rv, R.id.gps_layout);
        WidgetBackgroundView bgGps = TextBuilder.bindIconBackground(R.id.gps_layout, cacheMap, gpsLayout, rv, R.id.gps_icon_img);
        IndexedTe flyLayout = TextBuilder.bindLayout(R.id.gps_icon_img, cacheMap, bgGps, rv, R.id.fly_layout);
        WidgetBackgroundView bgFly = TextBuilder.bindIconBackground(R.id.fly_layout, cacheMap, flyLayout, rv, R.id.fly_icon_img);
        IndexedTe settingLayout = TextBuilder.bindLayout(R.id.fly_icon_img, cacheMap, bgFly, rv, R.id.setting_layout);
        WidgetBackgroundView bgSetting = TextBuilder.bindIconBackground(R.id.setting_layout, cacheMap, settingLayout, rv, R.id.setting_icon_img);

        WidgetBackgroundView bgImgTime = TextBuilder.bindImage(R.id.setting_icon_img, cacheMap, bgSetting, rv, R.id.time_bg_img);
        cacheMap.put(R.id.time_bg_img, bgImgTime);
        DateText timeTv = new DateText(rv, R.id.time_tv);
        cacheMap.put(R.id.time_tv, timeTv);

        String tag = CommonUtils.TAG;

        final int backgroundColor = 0xeeeeee;
        final int iconBackgroundColor = 0xffffffff;
        final int textColor = 0;

        // set background
        final int alpha = 255;
        bgImg.applyBackgroundColor(widgetContext, backgroundColor, alpha, 15);

        int iconBgColor = BubbleLeftColorItem.readColor(prefs, iconBackgroundColor, alpha);

        int finalTextColor = ColorUtils.computeColorWithAlpha(prefs, textColor, alpha);

        // Base text size is read from prefs with 12 as the default; the headline values (battery
        // level, free storage, brand, date and time) use it plus 2.
        final int textSize = AppSizeSlider.readSize(prefs, 12);

        // set background icon
        batteryImg.setTintWithAlpha(iconBgColor);

        // set battery level title
        batteryNumTv.setText(batteryState.batCapacity + "%");
        batteryNumTv.setTextColor(finalTextColor);
        batteryNumTv.setTextSize(textSize + 2);
        batteryTitleTv.setTextColor(finalTextColor);
        batteryTitleTv.setTextSize(textSize);

        {
            // Parses the level string the receiver stored; the value drives both the ring colour
            // and the arc sweep.
            int batteryProgress = Integer.parseInt(batteryState.batCapacity);

            Context context = this.context;
            int lightColor;
            // Colour bands: 20 or below is red, 21 to 39 is yellow, and 40 and up is green, so a
            // level of 35 draws a yellow arc.
            if (batteryProgress <= 20)
                lightColor = context.getResources().getColor(R.color.red_300);
            else if (batteryProgress < 40)
                lightColor = context.getResources().getColor(R.color.yellow_300);
            else
                lightColor = context.getResources().getColor(R.color.green_300);
            // The mask keeps the grey's RGB and ANDs its alpha byte with 0x2F, so an opaque
            // grey_500 becomes a faint track colour with alpha 0x2F.
            int darkColor = context.getResources().getColor(R.color.grey_500) & 0x2FFFFFFF;

            // 用屏幕宽度的十分之一作为图标边长
            final int measuredWidth = context.getResources().getDisplayMetrics().widthPixels / 10;

            // On a screen 1080 pixels wide, this gives a 108x108 bitmap, a 10.8-pixel ring and end
            // balls of radius 5.4.
            final int width = measuredWidth;
            final int height = width;
            final float ringWidth = width * 0.1f;
            final float circleRadius = ringWidth / 2f;

            UsageStatsUtils.digest(String.format(Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d",
                    batteryProgress, width, ringWidth, 2, lightColor, darkColor).getBytes());

            // Draw the battery ring into a bitmap
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(lightColor);
            paint.setStrokeWidth(ringWidth);
            // The oval is inset by half the stroke plus 2 pixels on every side so the stroke stays
            // inside the bitmap; with a width of 108 it spans 7.4 to 100.6.
            RectF oval = new RectF(ringWidth / 2 + 2, ringWidth / 2 + 2,
                    width - ringWidth / 2 - 2, height - ringWidth / 2 - 2);

            // 背景
            paint.setColor(darkColor);
            // Angles start at -90, the 12 o'clock position; the full faint track is drawn first so
            // the coloured progress arc paints over it.
            canvas.drawArc(oval, -90, 360, false, paint);
            // 显示进度
            paint.setColor(lightColor);
            // Level 50 gives a sweep of 180 degrees, a half ring clockwise from the top; level 100
            // closes the circle.
            float sweep = (float) batteryProgress / 100 * 360f;
            canvas.drawArc(oval, -90, sweep, false, paint);

            // Filled balls cap both ends of the arc. The first is drawn at the top with centre y =
            // circleRadius + 2, which equals the oval's top edge, so it sits on the stroke's
            // centreline.
            paint.setStyle(Paint.Style.FILL);
            // 头部小球
            canvas.drawCircle(width / 2f, circleRadius + 2, circleRadius, paint);
            // 尾部小球
            canvas.save();
            // Rotating about the bitmap centre by the same sweep carries that top ball to the end
            // of the arc, for example to the bottom for level 50; save and restore keep the
            // rotation from affecting later drawing.
            canvas.rotate(sweep, width / 2f, height / 2f);
            canvas.drawCircle(width / 2f, circleRadius + 2, circleRadius, paint);
            canvas.restore();

            // draw bitmap
            batteryIconImg.setBitmap(result);

            // Only BATTERY_STATUS_CHARGING tints the status icon green; full, discharging and
            // unknown all show grey.
            boolean chargingState = batteryState.status == BatteryManager.BATTERY_STATUS_CHARGING;
            statusImg.setTintWithAlpha(chargingState ? 0xFF4caf50 : 0xFF9e9e9e);
        }

        // storage
        final long freeStorageSize = AppUtils.getAvailableStorageBytes();
        final long totalStorageSize = AppUtils.getTotalStorageBytes();

        bgImgIcon.setTintWithAlpha(iconBgColor);

        storageAvailableTv.setText(CommonUtils.formatFileSize(freeStorageSize));
        storageAvailableTv.setTextColor(finalTextColor);
        storageAvailableTv.setTextSize(textSize + 2);
        storageTitleTv.setTextColor(finalTextColor);
        storageTitleTv.setTextSize(textSize);

        // set status
        storageProgressTv.remoteViews.setInt(storageProgressTv.viewId, "setMax", 100);
        // Computes free space as a percentage truncated toward zero and shows the used share: 32
        // GB free of 128 GB gives 25, so the bar shows 75.
        int storageProgress = (int) ((float) freeStorageSize / totalStorageSize * 100f);
        storageProgressTv.setProgress(100 - storageProgress);
        storageProgressTv.remoteViews.setBoolean(storageProgressTv.viewId, "setIndeterminate", false);

        // device
        bgImgDevice.setTintWithAlpha(iconBgColor);

        // text_content from prefs, defaulting to the app name, fills customTv further down; the
        // device name and brand come straight from Build.
        String content = prefs.get("text_content", String.class, context.getResources().getString(R.string.app_name));
        deviceNameTv.setText(Build.DEVICE);
        deviceNameTv.setTextColor(finalTextColor);
        deviceNameTv.setTextSize(textSize);

        brandTv.setText(Build.BRAND);
        brandTv.setTextSize(textSize + 2);
        brandTv.setTextColor(finalTextColor);
        deviceBg.setTintWithAlpha(finalTextColor);

        // brand_panel_bg equal to "brand" (the default) picks a brand drawable; any other stored
        // value uses the neutral panel background.
        boolean brandPanelBg = prefs.get("brand_panel_bg", String.class, "brand").equals("brand");
        if (brandPanelBg) {
            // Checks run in order and the first match wins. The substring tests are case-sensitive
            // and match only lowercase names in VendorUtils.manufacturer, while Xiaomi and Huawei
            // are detected by VendorUtils helpers.
            String vendor = VendorUtils.manufacturer;
            if (vendor.contains("oppo"))
                deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_oppo);
            else if (vendor.contains("vivo"))
                deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_vivo);
            else if (VendorUtils.isXiaomi() || vendor.contains("redmi"))
                deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_xiaomi);
            else if (VendorUtils.isHuawei())
                deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_huawei);
            else if (vendor.contains("samsung"))
                deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_samsung);
            else
                deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_def);
        } else
            deviceLayout.setBackgroundResource(R.drawable.appwidget_system_panel_brand_bg);

        // Shows "OS" followed by the release string, for example "OS 13".
        String androidVersion = new StringBuilder("OS ").append(android.os.Build.VERSION.RELEASE).toString();
        androidVersionTv.setText(androidVersion);
        androidVersionTv.setTextColor(finalTextColor);
        androidVersionTv.setTextSize(textSize);

        customTv.setText(content);
        customTv.setTextColor(finalTextColor);
        customTv.setTextSize(textSize);

        dateTv.setTextColor(finalTextColor);
        dateTv.setTextSize(textSize + 2);
        bgImgDate.setTintWithAlpha(iconBgColor);

        timeTv.setTextColor(finalTextColor);
        timeTv.setTextSize(textSize + 2);
        bgImgTime.setTintWithAlpha(iconBgColor);


        // set background icon
        bgImgBtn.setTintWithAlpha(iconBgColor);


        boolean isMobileData;
        try {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            // Mobile data state is read by calling getDataEnabled through reflection; any
            // exception from the lookup or the call leaves it false and the icon grey.
            isMobileData = (boolean) tm.getClass().getDeclaredMethod("getDataEnabled").invoke(tm);
        } catch (Exception e) {
            e.printStackTrace();
            isMobileData = false;
        }

        bgNetwork.setTintWithAlpha(isMobileData ? 0xFF4caf50 : 0xFF9e9e9e);

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi and Bluetooth show blue when enabled, mobile data, GPS and airplane mode show
        // green when on, and all show grey when off; a device without a Bluetooth adapter shows
        // grey.
        bgWifi.setTintWithAlpha(wifiManager.isWifiEnabled() ? 0xFF2196f3 : 0xFF9e9e9e);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bgBluetooth.setTintWithAlpha(bluetoothAdapter == null || !bluetoothAdapter.isEnabled() ? 0xFF9e9e9e : 0xFF2196f3);

        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断是否开启GPS
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        bgGps.setTintWithAlpha(gpsEnable ? 0xFF4caf50 : 0xFF9e9e9e);

        // Airplane mode counts as on only when the setting reads exactly 1; a missing value
        // defaults to 0, which is off.
        bgFly.setTintWithAlpha(Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1 ? 0xff4caf50 : 0xFF9e9e9e);

        // The settings icon has no state to show, so it is always grey.
        bgSetting.setTintWithAlpha(0xff9e9e9e);

        // 打开设置按钮
        Intent lastIntent = new Intent();
        // Click intents are threaded through every tappable view: each addClickIntent call takes
        // the Intent returned by the previous one, and the final Intent is bound to the
        // airplane-mode layout. The ids registered here are the ones onBroadcast switches on.
        lastIntent = TextBuilder.addClickIntent(parentLayout.remoteViews, parentLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(wifiLayout.remoteViews, wifiLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(bluetoothLayout.remoteViews, bluetoothLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(networkLayout.remoteViews, networkLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(gpsLayout.remoteViews, gpsLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(batteryLayout.remoteViews, batteryLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(storageLayout.remoteViews, storageLayout.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(dateTv.remoteViews, dateTv.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(timeTv.remoteViews, timeTv.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(androidVersionTv.remoteViews, androidVersionTv.viewId, lastIntent);
        lastIntent = TextBuilder.addClickIntent(settingLayout.remoteViews, settingLayout.viewId, lastIntent);
        // bindClickIntent on flyLayout ends the chain, so it has to stay after every
        // addClickIntent call that feeds lastIntent.
        flyLayout.remoteViews.bindClickIntent(flyLayout.viewId, lastIntent);
        return rv;
    }
}
