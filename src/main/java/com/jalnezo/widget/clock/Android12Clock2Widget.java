/*
 * Draws a square Android 12 style analog clock in one of eight face colors. The saved
 * android12_clock_style index picks the layout through getStyle. createLayout inflates it, applies
 * the shared padding and wires the tap, and onBroadcast answers taps by launching the saved target
 * or opening the editor. The style key is the same one Android12Clock1Widget reads, but this
 * class's table has eight entries.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardAnalogAndroid122BlackPreviewBinding;

import unnamed.AppUtils;
import unnamed.Android12Clock2Tabs;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * Android 12 风格的方形指针时钟，八种颜色的表盘
 */
@WidgetInfo(widgetId = 119, widgetName = "Android12时钟#2", widgetDescription = "",
        previewWidth = 2, previewHeight = 2, needWidth = 2, needHeight = 2,
        previewViewApi = Build.VERSION_CODES.N, searchId = 1119)
@DesignPageAnnotation(Android12Clock2Tabs.class)
public class Android12Clock2Widget extends WidgetBase {

    /**
     * 表盘样式，下标与 Android12Clock2Tabs 对应
     */
    public static final int[] LAYOUTS = {
            R.layout.appwidget_clock_card_analog_android12_2_white,
            R.layout.appwidget_clock_card_analog_android12_2_black,
            R.layout.appwidget_clock_card_analog_android12_2_blue,
            R.layout.appwidget_clock_card_analog_android12_2_brown,
            R.layout.appwidget_clock_card_analog_android12_2_green,
            R.layout.appwidget_clock_card_analog_android12_2_pink,
            R.layout.appwidget_clock_card_analog_android12_2_purple,
            R.layout.appwidget_clock_card_analog_android12_2_yellow,
    };

    public Android12Clock2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 未设置样式时夜间用黑色表盘，白天用白色表盘
     */
    public static int getStyle(PrefStore extras, boolean night) {
        // An unset style defaults to 1 (black) at night and 0 (white) by day. Indices 0 to 7 are
        // accepted, so a stored 7 picks the yellow layout, while 8 or -1 falls back to white.
        int style = extras.get("android12_clock_style", int.class, night ? 1 : 0);
        return style >= 0 && style < LAYOUTS.length ? style : 0;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        String launch = loadWidgetSettings().get("launch", String.class, null);
        if (!TextUtils.isEmpty(launch)) {
            AppUtils.launchTarget(context, launch);
        } else {
            openEditor(context, null);
        }
    }

    @Override
    public View obtainView(WidgetContext config) {
        // The preview inflates the black face layout for every style.
        AppwidgetClockCardAnalogAndroid122BlackPreviewBinding binding =
                AppwidgetClockCardAnalogAndroid122BlackPreviewBinding.inflate(LayoutInflater.from(config.context));
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext config) {
        PrefStore extras = config.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, LAYOUTS[getStyle(extras, config.night)]);
        // Padding comes from the shared config helper, not from a per-widget size setting as in
        // Android12Clock1Widget.
        views.applyPadding(R.id.parent_layout, config);
        // The launch setting is read from these extras, while onBroadcast reads
        // loadWidgetSettings. Either a target or the enabled feature sends the tap to onBroadcast;
        // otherwise it opens the design page.
        if (isFeatureEnabled() || !TextUtils.isEmpty(extras.get("launch", String.class, null))) {
            views.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            views.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return views;
    }
}
