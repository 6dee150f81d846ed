/*
 * Draws a fixed analog clock card and decides what a tap does. createLayout makes the whole card
 * clickable. With the feature enabled or a launch target saved, the tap comes back through
 * onBroadcast, which opens the saved target or, if there is none, the editor. Otherwise the tap
 * goes straight to the design page. obtainView supplies a separately inflated preview layout for
 * in-app display.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardAnalog73PreviewBinding;

import unnamed.AppUtils;
import unnamed.ClockTabsPage;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 卡片式指针时钟，表盘中间显示数字小时
 */
@WidgetInfo(widgetId = 73, widgetName = "指针时钟#1", widgetDescription = "",
        previewWidth = 2, previewHeight = 2, needWidth = 2, needHeight = 2,
        previewViewApi = Build.VERSION_CODES.N, searchId = 1073)
@DesignPageAnnotation(ClockTabsPage.class)
public class AnalogClock73Widget extends WidgetBase {

    public AnalogClock73Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 点击打开设置的目标，没有设置时打开编辑页
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Read from the saved settings, while createLayout checks the extras of its WidgetContext.
        // An empty or missing value opens the editor.
        String launch = loadWidgetSettings().get("launch", String.class, null);
        if (!TextUtils.isEmpty(launch)) {
            AppUtils.launchTarget(context, launch);
        } else {
            openEditor(context, null);
        }
    }

    @Override
    public View obtainView(WidgetContext config) {
        AppwidgetClockCardAnalog73PreviewBinding binding = AppwidgetClockCardAnalog73PreviewBinding.inflate(LayoutInflater.from(config.context));
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext config) {
        PrefStore extras = config.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_clock_card_analog_73);
        views.applyPadding(R.id.parent_layout, config);
        // A click intent is bound only when onBroadcast has something to do. Without the feature
        // or a target, the card opens the design page directly.
        if (isFeatureEnabled() || !TextUtils.isEmpty(extras.get("launch", String.class, null))) {
            views.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            views.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return views;
    }
}
