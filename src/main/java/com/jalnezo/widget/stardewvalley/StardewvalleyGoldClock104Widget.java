/*
 * Shows a fixed 2x2 analog clock widget with configurable gravity and padding. It is built both as
 * an inflated View in createView and as remote views in createLayout, from the same settings. The
 * "launch" setting decides what a tap does. onBroadcast opens the editor when that setting is
 * empty or missing, and otherwise launches it through AppUtils. createLayout reads the same key
 * when binding the root's click.
 */
package com.jalnezo.widget.stardewvalley;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyGoldClockFixBinding;

import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.WidgetRemoteViews;
import unnamed.AnalogClockView;
import unnamed.AppSizeSlider;
import unnamed.ClockTabsPage;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetInfo;
import unnamed.RootHolder;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;
import unnamed.SquareGravityFeature2;

@WidgetInfo(widgetName = "黄金钟", widgetId = 104, widgetDescription = "", searchId = 1104, previewWidth = 2, previewHeight = 2, canHorResize = false, canVerResize = false, needHeight = 2, needWidth = 2)
@DesignPageAnnotation(ClockTabsPage.class)
public class StardewvalleyGoldClock104Widget extends WidgetBase {

    public StardewvalleyGoldClock104Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int id) {
        // The setting is read from loadWidgetSettings on each tap. A null value and an empty
        // string both fall back to openEditor.
        String launch = loadWidgetSettings().get("launch", String.class, null);
        if (TextUtils.isEmpty(launch)) {
            openEditor(context, null);
        } else {
            AppUtils.launchTarget(context, launch);
        }
    }

    @Override
    public View createView(WidgetContext context) {
        PrefStore config = context.extras;
        int gravity = SquareGravityFeature2.readGravity(config);
        // The padding defaults to 0 here and is converted from dp to pixels. The gravity reader
        // takes no default argument.
        int padding = AppSizeSlider.readSize(config,0);
        Context appContext = context.context;

        AppwidgetStardewvalleyGoldClockFixBinding layout = AppwidgetStardewvalleyGoldClockFixBinding
                .inflate(LayoutInflater.from(appContext));
        layout.parentLayout.setGravity(gravity);

        int paddingInDp = (int) CommonUtils.dpToPx(appContext, padding);
        // The padding goes on parentLayout itself, just as rootHolder.setPadding does in
        // createLayout.
        layout.parentLayout.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        PrefStore config = context.extras;
        int gravity = SquareGravityFeature2.readGravity(config);
        // This is the "launch" key that onBroadcast reads, here taken from context.extras.
        String launchTarget = config.get("launch", String.class, null);
        int padding = AppSizeSlider.readSize(config,0);
        int paddingInDp = (int) CommonUtils.dpToPx(context.context, padding);
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_stardewvalley_gold_clock);
        HashMap idHolderMap = new HashMap<>();

        // shape and align_top are chained through bindImage with the shared idHolderMap. The other
        // align views and the clock are created directly and registered under their own ids.
        RootHolder rootHolder = new RootHolder(layout, R.id.parent_layout);
        WidgetBackgroundView shapeBgHolder = TextBuilder.bindImage(R.id.parent_layout,idHolderMap, rootHolder,layout, R.id.shape);
        idHolderMap.put(R.id.shape,shapeBgHolder);

        //时钟
        RootHolder analogClockLayoutHolder = new RootHolder(layout, R.id.analog_clock_layout);
        WidgetBackgroundView topBgHolder = TextBuilder.bindImage(R.id.analog_clock_layout,idHolderMap,analogClockLayoutHolder,layout, R.id.align_top);
        idHolderMap.put(R.id.align_top, topBgHolder);

        WidgetBackgroundView bottomViewHolder = new WidgetBackgroundView(layout, R.id.align_bottom);
        idHolderMap.put(R.id.align_bottom, bottomViewHolder);

        WidgetBackgroundView startViewHolder = new WidgetBackgroundView(layout, R.id.align_start);
        idHolderMap.put(R.id.align_start, startViewHolder);

        WidgetBackgroundView endViewHolder = new WidgetBackgroundView(layout, R.id.align_end);
        idHolderMap.put(R.id.align_end, endViewHolder);

        AnalogClockView analogClockHolder = new AnalogClockView(layout, R.id.analog_clock);
        idHolderMap.put(R.id.analog_clock, analogClockHolder);


        // 全部绑定完成后赋值数据
        rootHolder.setGravity(gravity);
        rootHolder.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);


        // ----> 点击事件绑定
        if (isFeatureEnabled()) {
            Intent clickIntent = new Intent();
            rootHolder.remoteViews.bindClickIntent(rootHolder.viewId,clickIntent);
        } else if (TextUtils.isEmpty(launchTarget)) {
            // With the feature off and no launch target stored, the root is tied to the design
            // page's pending intent.
            rootHolder.setOnClickPendingIntent(getDesignPendingIntent());
        } else {
            Intent clickIntent = new Intent();
            rootHolder.remoteViews.bindClickIntent(rootHolder.viewId,clickIntent);
        }

        Intent clickIntent = new Intent();
        rootHolder.remoteViews.bindClickIntent(rootHolder.viewId,clickIntent);

        return layout;
    }
}
