/*
 * Builds a two-by-two clock with views named hour, hour_next, minute, minute_next, split and
 * analog_clock, in a light or dark layout chosen from the settings. createLayout wraps each view
 * in a holder and records every holder in one map keyed by view id. It then uses the background
 * holder to colour the background and the root holder for gravity padding and the only click
 * target. onBroadcast handles only taps on the root layout, launching the package under launch or
 * opening the editor. obtainView just inflates the dark preview layout with no styling.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClock1111DarkFixBinding;

import java.util.HashMap;

import unnamed.BgColorFeature;
import unnamed.WidgetRemoteViews;
import unnamed.AnalogClockHolder;
import unnamed.ParentLayoutHolder;
import unnamed.AppConstants;
import unnamed.DesignPageAnnotation;
import unnamed.ClickActionSetting;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetInfo;
import unnamed.IndexedTe;
import unnamed.ToolTabsFragment;
import unnamed.RootHolder;
import unnamed.DateText;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.SettingsHost;
import unnamed.PrefStore;

/**
 * This is the only clock widget here that sets both canHorResize and canVerResize to false.
 */
@WidgetInfo(widgetId = 81, widgetName = "时钟#1",
        canHorResize = false, canVerResize = false, needWidth = 2, needHeight = 2,
        previewWidth = 2, previewHeight = 2,
        widgetDescription = "",
        previewViewApi = Build.VERSION_CODES.N,
        searchId = 1081)
@DesignPageAnnotation(ToolTabsFragment.class)
public class Clock1111Widget extends WidgetBase {

    public Clock1111Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        PrefStore settings = loadWidgetSettings();
        // Only parent_layout is handled; every other viewId is ignored.
        if (viewId == R.id.parent_layout) {
            String packageName = settings.get("launch", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                openEditor(context, null);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext menuContext) {
        // The preview always uses the dark layout and ignores useCustomColor and the extras.
        return AppwidgetClock1111DarkFixBinding.inflate(LayoutInflater.from(menuContext.context)).getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext menuContext) {
        PrefStore settings = menuContext.extras;
        // With custom colours, analog_1111_style is set to false in the extras before anything
        // below reads them, which changes the settings object passed in.
        if (menuContext.useCustomColor) {
            settings.put("analog_1111_style", Boolean.FALSE);
        }
        // isLightTheme chooses both the layout and the default background colour: white for light,
        // AppConstants.accentColor for dark.
        boolean isLightTheme = SettingsHost.isLightTheme(menuContext.extras);
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this,
                SettingsHost.isLightTheme(menuContext.extras) ? R.layout.appwidget_clock_1111_light : R.layout.appwidget_clock_1111_dark);
        // One map holds every holder by view id. createBackgroundView receives it while it is
        // still empty, and bg_img is only added after that call returns.
        HashMap widgetBackgroundViewMap = new HashMap<>();

        // rootHolder wraps parent_layout and is used again below for gravity padding and click
        // handling.
        RootHolder rootHolder = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView bgView = TextBuilder.createBackgroundView(R.id.parent_layout, widgetBackgroundViewMap, rootHolder, remoteViews, R.id.bg_img);
        widgetBackgroundViewMap.put(R.id.bg_img, bgView);

        ParentLayoutHolder analogClockLayout = new ParentLayoutHolder(remoteViews, R.id.analog_clock_layout);
        widgetBackgroundViewMap.put(R.id.analog_clock_layout, analogClockLayout);

        IndexedTe splitTv = new IndexedTe(remoteViews, R.id.split);
        widgetBackgroundViewMap.put(R.id.split, splitTv);

        // The four DateText holders wrap hour, hour_next, minute and minute_next, each stored
        // under its own view id.
        DateText hourTv = new DateText(remoteViews, R.id.hour);
        widgetBackgroundViewMap.put(R.id.hour, hourTv);

        DateText hourNextTv = new DateText(remoteViews, R.id.hour_next);
        widgetBackgroundViewMap.put(R.id.hour_next, hourNextTv);

        DateText minuteTv = new DateText(remoteViews, R.id.minute);
        widgetBackgroundViewMap.put(R.id.minute, minuteTv);

        DateText minuteNextTv = new DateText(remoteViews, R.id.minute_next);
        widgetBackgroundViewMap.put(R.id.minute_next, minuteNextTv);

        AnalogClockHolder analogClock = new AnalogClockHolder(remoteViews, R.id.analog_clock);
        widgetBackgroundViewMap.put(R.id.analog_clock, analogClock);

        // 设置背景颜色
        bgView.applyBackgroundColor(menuContext, BgColorFeature.getColor(settings, isLightTheme ? Color.WHITE : AppConstants.accentColor), 255, 15);

        // 重力设置
        rootHolder.applyGravityPadding(menuContext.size, settings, true);

        // 点击事件
        if (isFeatureEnabled()) {
            // A blank Intent is enough because onBroadcast decides by viewId alone.
            Intent intent = new Intent();
            rootHolder.remoteViews.bindClickIntent(rootHolder.viewId, intent);
        } else {
            // An empty click action sends taps to the design page. Any non-empty action binds the
            // same blank Intent as the branch above.
            String clickAction = ClickActionSetting.getClickAction(settings);
            if (TextUtils.isEmpty(clickAction)) {
                rootHolder.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent = new Intent();
                rootHolder.remoteViews.bindClickIntent(rootHolder.viewId, intent);
            }
        }
        return remoteViews;
    }
}
