/*
 * Draws an Android 12 style analog clock with a white or black face, picked from the saved style
 * or, by default, from day or night. getStyle turns the setting into an index into LAYOUTS.
 * createLayout inflates that layout, pads the clock and wires the tap. onBroadcast handles the tap
 * by opening the saved launch target or the editor.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardAnalogAndroid12BlackPreviewBinding;

import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.DesignBasicTabsFragment;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * Android 12 风格的指针时钟，白色或黑色表盘
 */
@WidgetInfo(widgetId = 118, widgetName = "Android12时钟#1", widgetDescription = "",
        previewWidth = 2, previewHeight = 2, needWidth = 2, needHeight = 2,
        previewViewApi = Build.VERSION_CODES.N, searchId = 1118)
@DesignPageAnnotation(DesignBasicTabsFragment.class)
public class Android12Clock1Widget extends WidgetBase {

    /**
     * 表盘样式，下标与 Android12ClockTabs 对应
     */
    public static final int[] LAYOUTS = {
            R.layout.appwidget_clock_card_analog_android12_white,
            R.layout.appwidget_clock_card_analog_android12_black,
    };

    public Android12Clock1Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 未设置样式时夜间用黑色表盘，白天用白色表盘
     */
    public static int getStyle(PrefStore extras, boolean night) {
        // With no saved style, the default follows night mode: 1 at night and 0 by day. A stored
        // value outside 0 to LAYOUTS.length-1 falls back to 0, white, even at night; for example,
        // a stored 3 gives 0.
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
        // The in-app preview always uses the black face layout, whatever style is chosen.
        AppwidgetClockCardAnalogAndroid12BlackPreviewBinding binding =
                AppwidgetClockCardAnalogAndroid12BlackPreviewBinding.inflate(LayoutInflater.from(config.context));
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext config) {
        PrefStore extras = config.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, LAYOUTS[getStyle(extras, config.night)]);
        views.applyBackgroundFit(R.id.bg_img, config, false);
        // 时钟边距：表盘与背景边缘的距离（dp）
        views.setPaddingAll(R.id.analog_clock_layout, AppUtils.dpToPx(context, AppSizeSlider.readSize(extras, 8)));
        // The tap intent is bound when the feature is on or a target is saved. Otherwise the tap
        // opens the design page.
        if (isFeatureEnabled() || !TextUtils.isEmpty(extras.get("launch", String.class, null))) {
            views.bindClickIntent(R.id.analog_clock_layout, new Intent());
        } else {
            views.setOnClickPendingIntent(R.id.analog_clock_layout, getDesignPendingIntent());
        }
        return views;
    }
}
