/*
 * Draws a widget whose layout shows a fixed picture over a background applied from the widget
 * context, and routes taps either through a broadcast back to onBroadcast or straight to the
 * design page. createLayout picks the route when the views are built. onBroadcast then reads the
 * stored click action again at tap time, so a tap that arrives with no action set falls back to
 * the editor.
 */
package com.jalnezo.widget.doraemon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;

import unnamed.AppUtils;
import unnamed.ClickActionSetting;
import unnamed.DesignPageAnnotation;
import unnamed.DoraemonDesign;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 哆啦A梦: the picture on the styled background; a tap launches the click action of the style,
 * or opens the editor while none is set.
 */
@DesignPageAnnotation(DoraemonDesign.class)
@WidgetInfo(widgetId = 135, widgetName = "哆啦A梦", widgetDescription = "", tags = {"哆啦A梦", "图片"},
        searchId = 1135, previewHeight = 2, previewWidth = 2, needWidth = 2, needHeight = 2)
public class DoraemonWidget extends WidgetBase {

    public DoraemonWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        String launch = ClickActionSetting.getClickAction(loadWidgetSettings());
        // An empty or null action string counts as unset, by TextUtils.isEmpty.
        if (!TextUtils.isEmpty(launch)) {
            AppUtils.launchTarget(context, launch);
        } else {
            openEditor(context, null);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_doraemon);
        remoteViews.applyBackground(R.id.bg_img, ctx, 0xFFFFFF, 255, 15);
        // A broadcast click is bound when the feature flag is on or a click action exists;
        // otherwise the tap goes directly to the design page and never reaches onBroadcast.
        if (isFeatureEnabled() || !TextUtils.isEmpty(ClickActionSetting.getClickAction(ctx.extras))) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return remoteViews;
    }
}
