/*
 * Provides the placeholder widget whose surface, when tapped, leads to WidgetChooseActivity so a
 * widget can be picked for this slot. createLayout colours the tip text from the stored extras,
 * applies the default background, and then wires the parent layout in one of two ways depending on
 * isFeatureEnabled(). With the flag on, the parent layout gets an empty intent through
 * bindClickIntent. With it off, the parent layout gets a PendingIntent that starts the chooser
 * directly. onBroadcast starts the same activity when a click on the parent layout arrives,
 * passing the system widget id, the minimum size and both resize flags.
 */
package com.jalnezo.widget.config;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetChooseActivity;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.SDKDefaultWidget;

import java.util.HashMap;

import unnamed.ColorUtils;
import unnamed.PrefStore;
import unnamed.ParentLayoutHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**
 * 默认微件，点击后打开微件选择界面
 */
@WidgetInfo(widgetId = -2, searchId = 0,
        widgetName = "默认微件", widgetDescription = "默认微件")
public class ConfigWidget extends SDKDefaultWidget {

    public ConfigWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Clicks on any other view id are ignored.
        if (viewId == R.id.parent_layout) {
            Intent intent2 = new Intent(context, WidgetChooseActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in need not be an
            // Activity, and starting an activity from a non-Activity context without this flag
            // throws.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("_system_widget_id", widgetId);
            intent2.putExtra("_need_width", minWidth);
            intent2.putExtra("_need_height", minHeight);
            intent2.putExtra("_can_ver_resize", canVerResize);
            intent2.putExtra("_can_hor_resize", canHorResize);
            context.startActivity(intent2);
        }
    }

    @Override
    public WidgetRemoteViews createLayout(WidgetContext widgetContext) {
        PrefStore extras = widgetContext.extras;
        // The text colour is read from the stored extras through computeColorWithAlpha, with the
        // fallback value and an alpha of 255 passed along.
        final int textColor = ColorUtils.computeColorWithAlpha(extras, 2503224, 255);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.widget_config_default_view);
        // Each holder is kept in holderMap under its own view id.
        HashMap<Integer, RemoteViewsWrapper> holderMap = new HashMap<>();

        ParentLayoutHolder parentHolder = new ParentLayoutHolder(remoteViews, R.id.parent_layout);
        holderMap.put(R.id.parent_layout, parentHolder);
        WidgetBackgroundView bgImgHolder = new WidgetBackgroundView(remoteViews, R.id.bg_img);
        holderMap.put(R.id.bg_img, bgImgHolder);
        TextHolder tipTv = new TextHolder(remoteViews, R.id.tip_tv);
        holderMap.put(R.id.tip_tv, tipTv);

        // The background and text colour are applied before the click wiring, in both branches.
        bgImgHolder.applyDefaultBackground(widgetContext);
        tipTv.setTextColor(textColor);
        
        // With the flag on, the parent layout gets an empty intent through bindClickIntent and no
        // PendingIntent. Otherwise the chooser is launched directly by a PendingIntent.
        if (isFeatureEnabled()) {
            Intent intent = new Intent();
            parentHolder.remoteViews.bindClickIntent(parentHolder.viewId, intent);
        } else {
            Intent intent = new Intent();
            // The target class is resolved against the application context returned by
            // UsageStatsUtils, not against widgetContext.context.
            intent.setClass(UsageStatsUtils.getAppContext(), WidgetChooseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_system_widget_id", widgetId);
            intent.putExtra("_need_width", minWidth);
            intent.putExtra("_need_height", minHeight);
            intent.putExtra("_can_ver_resize", canVerResize);
            intent.putExtra("_can_hor_resize", canHorResize);
            intent.putExtra("_system_widget_id", widgetId);
            // Beyond what onBroadcast sends, this intent also carries the serial id, the value of
            // getWidgetInfo().widgetId() and a "_from" marker set to "PendingIntent".
            intent.putExtra("_serial_id", serialId);
            intent.putExtra("_widget_id", getWidgetInfo().widgetId());
            intent.putExtra("_from", "PendingIntent");
            int flags;
            // From API 31 a PendingIntent must declare its mutability or creation fails, so
            // FLAG_MUTABLE is added there. Older versions use FLAG_UPDATE_CURRENT alone.
            if (Build.VERSION.SDK_INT >= 31) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // PendingIntents with an equal intent and the same request code count as one, and
            // FLAG_UPDATE_CURRENT would overwrite its extras. The request code therefore comes
            // from nextRequestCode.
            PendingIntent pendingIntent = PendingIntent.getActivity(widgetContext.context, UsageStatsUtils.nextRequestCode(), intent, flags);
            parentHolder.setOnClickPendingIntent(pendingIntent);
        }
        return remoteViews;
    }
}
