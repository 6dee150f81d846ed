/*
 * Builds a four-tile panel that shows whether Wi‑Fi, Bluetooth and mobile data are on, plus a
 * brightness tile, and opens the matching system settings screen when a tile is tapped.
 * createLayout reads each radio state once per rebuild, so the tiles show the state as of the last
 * rebuild rather than a live one. Taps come back through onBroadcast, which picks the settings
 * screen from the tapped view id alone. obtainView writes a radius of 0 into the extras before
 * handing off to createView.
 */
package com.jalnezo.widget.quick.start;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.AppRadiusSlider;
import unnamed.BubbleLeftColorItem;
import unnamed.ClickLayoutHolder;
import unnamed.ClockStyleTabs;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.ParentLayoutHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.SettingsLauncher;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(ClockStyleTabs.class)
@WidgetInfo(
        widgetId = 96,
        searchId = 1096,
        widgetName = "系统功能面板",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2
)
public class MultifunctionWidget extends WidgetBase {

    public MultifunctionWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Routes a tap by the id of the clicked view only; any other id, such as the parent layout's,
     * matches no branch and opens nothing here.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.wifi_click_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_WIFI_SETTINGS);
        } else if (viewId == R.id.bluetooth_click_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_BLUETOOTH_SETTINGS);
        } else if (viewId == R.id.net_click_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        } else if (viewId == R.id.brightness_click_layout) {
            SettingsLauncher.launchSettings(context, Settings.ACTION_DISPLAY_SETTINGS);
        }
    }

    @Override
    public View obtainView(WidgetContext context) {
        // The radius goes into the extras before createView runs, so the view it returns is built
        // from extras that already hold 0.
        FeatureBgRadiusItem.saveRadius(
                context.extras,
                0
        );
        return this.createView(context);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        ExtrasJson mExtras = context.extras;

        // obtain
        final WidgetRemoteViews remoteViews = new WidgetRemoteViews(
                this,
                R.layout.appwidget_quick_start_multifunction
        );
        // Each bind call below is given the id and wrapper bound just before it, which chains the
        // tiles in layout order (Wi‑Fi, Bluetooth, mobile data, brightness), each as background,
        // click layer, icon, then title. Only the parent and the last title are put into the map
        // directly here.
        final HashMap<Integer, RemoteViewsWrapper> wrapperMap = new HashMap<>();
        // bind
        RemoteViewsWrapper parentHolder = new ParentLayoutHolder(remoteViews, R.id.parent_layout);
        wrapperMap.put(R.id.parent_layout, parentHolder);
        WidgetBackgroundView bg_img_wrapper = new WidgetBackgroundView(remoteViews, R.id.bg_img);
        WidgetBackgroundView wifi_bg_img_wrapper = TextBuilder.bindBackground(R.id.bg_img, wrapperMap, bg_img_wrapper, remoteViews, R.id.wifi_bg_img);
        ClickLayoutHolder wifi_click_layout_wrapper = TextBuilder.bindClickLayer(R.id.wifi_bg_img, wrapperMap, wifi_bg_img_wrapper, remoteViews, R.id.wifi_click_layout);
        WidgetBackgroundView wifi_icon_img_wrapper = TextBuilder.bindIconBackground(R.id.wifi_click_layout, wrapperMap, wifi_click_layout_wrapper, remoteViews, R.id.wifi_icon_img);
        TextHolder wifi_title_tv_wrapper = TextBuilder.bindTitle(R.id.wifi_icon_img, wrapperMap, wifi_icon_img_wrapper, remoteViews, R.id.wifi_title_tv);
        WidgetBackgroundView bluetooth_bg_img_wrapper = TextBuilder.bindTitleBackground(R.id.wifi_title_tv, wrapperMap, wifi_title_tv_wrapper, remoteViews, R.id.bluetooth_bg_img);
        ClickLayoutHolder bluetooth_click_layout_wrapper = TextBuilder.bindClickLayer(R.id.bluetooth_bg_img, wrapperMap, bluetooth_bg_img_wrapper, remoteViews, R.id.bluetooth_click_layout);
        WidgetBackgroundView bluetooth_icon_img_wrapper = TextBuilder.bindIconBackground(R.id.bluetooth_click_layout, wrapperMap, bluetooth_click_layout_wrapper, remoteViews, R.id.bluetooth_icon_img);
        TextHolder bluetooth_title_tv_wrapper = TextBuilder.bindTitle(R.id.bluetooth_icon_img, wrapperMap, bluetooth_icon_img_wrapper, remoteViews, R.id.bluetooth_title_tv);
        WidgetBackgroundView net_bg_img_wrapper = TextBuilder.bindTitleBackground(R.id.bluetooth_title_tv, wrapperMap, bluetooth_title_tv_wrapper, remoteViews, R.id.net_bg_img);
        ClickLayoutHolder net_click_layout_wrapper = TextBuilder.bindClickLayer(R.id.net_bg_img, wrapperMap, net_bg_img_wrapper, remoteViews, R.id.net_click_layout);
        WidgetBackgroundView net_icon_img_wrapper = TextBuilder.bindIconBackground(R.id.net_click_layout, wrapperMap, net_click_layout_wrapper, remoteViews, R.id.net_icon_img);
        TextHolder net_title_tv_wrapper = TextBuilder.bindTitle(R.id.net_icon_img, wrapperMap, net_icon_img_wrapper, remoteViews, R.id.net_title_tv);
        WidgetBackgroundView brightness_bg_img_wrapper = TextBuilder.bindTitleBackground(R.id.net_title_tv, wrapperMap, net_title_tv_wrapper, remoteViews, R.id.brightness_bg_img);
        ClickLayoutHolder brightness_click_layout_wrapper = TextBuilder.bindClickLayer(R.id.brightness_bg_img, wrapperMap, brightness_bg_img_wrapper, remoteViews, R.id.brightness_click_layout);
        WidgetBackgroundView brightness_icon_img_wrapper = TextBuilder.bindIconBackground(R.id.brightness_click_layout, wrapperMap, brightness_click_layout_wrapper, remoteViews, R.id.brightness_icon_img);
        TextHolder brightness_title_tv_wrapper = TextBuilder.bindTitle(R.id.brightness_icon_img, wrapperMap, brightness_icon_img_wrapper, remoteViews, R.id.brightness_title_tv);
        wrapperMap.put(R.id.brightness_title_tv, brightness_title_tv_wrapper);
        // This gets the same extras that readColor reads a few lines down, so keep it above that
        // read. The dark-mode value is a white colour with 26.
        if (context.night) BubbleLeftColorItem.saveColor(mExtras, 0XFFFFFF, 26);

        bg_img_wrapper.applyDefaultBackground(context);

        // This one colour is shared by all four tile backgrounds. If nothing is stored, the
        // fallback is white at alpha 255.
        int tileColor = BubbleLeftColorItem.readColor(mExtras, 0XFFFFFF, 255);
        // The title colour comes from the context, not the extras, while the title size is a
        // stored value that falls back to 10 when none is saved; all four titles share both.
        int titleColor = ColorUtils.getTextColor(context);
        int titleSize = AppRadiusSlider.readRadius(mExtras, 10);

        // The Wi‑Fi title picks between two strings by the enabled flag, and the icon tint
        // switches between 0XFF0072FA and 0XFFA8A8A8, the off tint shared by all three radio
        // tiles.
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isWifiEnabled = wifiManager.isWifiEnabled();
        wifi_title_tv_wrapper.setText(this.context.getString(
                isWifiEnabled ? R.string.wifi_no : R.string.wifi_off
        ));
        wifi_title_tv_wrapper.setTextColor(titleColor);
        wifi_title_tv_wrapper.setTextSize(titleSize);
        wifi_bg_img_wrapper.setTintWithAlpha(tileColor);
        wifi_icon_img_wrapper.setTint(isWifiEnabled ? 0XFF0072FA : 0XFFA8A8A8);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // BluetoothAdapter.getDefaultAdapter returns null on a device without Bluetooth; the null
        // check makes such a device show the off text and tint instead of throwing.
        boolean isBluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        bluetooth_title_tv_wrapper.setText(this.context.getString(
                isBluetoothEnabled ? R.string.bluetooth_on : R.string.bluetooth_off
        ));
        bluetooth_title_tv_wrapper.setTextColor(titleColor);
        bluetooth_title_tv_wrapper.setTextSize(titleSize);
        bluetooth_bg_img_wrapper.setTintWithAlpha(tileColor);
        bluetooth_icon_img_wrapper.setTint(isBluetoothEnabled ? 0XFF0072FA : 0XFFA8A8A8);

        // the mobile data state is read through reflection
        boolean mobileDataEnabled = false;
        // getDeclaredMethod searches only methods declared on the exact runtime class of the
        // TelephonyManager, not inherited ones. Any failure along the way (no such method, refused
        // access, a null result unboxed, a null service) is caught and leaves mobileDataEnabled
        // false, so the tile then shows its off state.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> cmClass = telephonyManager.getClass();
            Method method = cmClass.getDeclaredMethod("getDataEnabled");
            mobileDataEnabled = (Boolean) method.invoke(telephonyManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        net_title_tv_wrapper.setText(this.context.getString(
                mobileDataEnabled ? R.string.net_no : R.string.net_off
        ));
        net_title_tv_wrapper.setTextColor(titleColor);
        net_title_tv_wrapper.setTextSize(titleSize);
        net_bg_img_wrapper.setTintWithAlpha(tileColor);
        // The data tile's on tint is 0XFF2AAE67, unlike the 0XFF0072FA used by the Wi‑Fi and
        // Bluetooth tiles.
        net_icon_img_wrapper.setTint(mobileDataEnabled ? 0XFF2AAE67 : 0XFFA8A8A8);

        // The brightness tile has no state to read: its title is a fixed string and its icon gets
        // no tint here.
        brightness_title_tv_wrapper.setText(this.context.getString(
                R.string.brightness
        ));
        brightness_title_tv_wrapper.setTextColor(titleColor);
        brightness_title_tv_wrapper.setTextSize(titleSize);
        brightness_bg_img_wrapper.setTintWithAlpha(tileColor);

        // bind action
        {
            // One Intent is threaded through chainFillIntent for the first three click layers, and
            // the Intent returned last is bound to the brightness layer. It carries no action
            // extra, because onBroadcast tells the tiles apart by view id.
            Intent extra = new Intent();
            extra = TextBuilder.chainFillIntent(wifi_click_layout_wrapper.remoteViews, wifi_click_layout_wrapper.viewId, extra);
            extra = TextBuilder.chainFillIntent(bluetooth_click_layout_wrapper.remoteViews, bluetooth_click_layout_wrapper.viewId, extra);
            extra = TextBuilder.chainFillIntent(net_click_layout_wrapper.remoteViews, net_click_layout_wrapper.viewId, extra);
            brightness_click_layout_wrapper.remoteViews.bindClickIntent(brightness_click_layout_wrapper.viewId, extra);
        }
        // With the feature on, the parent layout gets an empty intent, and since no onBroadcast
        // branch matches its id a tap there does nothing; with it off, a tap on the parent fires
        // the pending intent from getDesignPendingIntent instead.
        if (isFeatureEnabled()) {
            Intent extra = new Intent();
            parentHolder.remoteViews.bindClickIntent(parentHolder.viewId, extra);
        } else {
            parentHolder.setOnClickPendingIntent(getDesignPendingIntent());
        }

        return remoteViews;
    }
}
