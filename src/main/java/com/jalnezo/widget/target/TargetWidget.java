/*
 * A home-screen widget that lists the goals stored for its own widget instance. createLayout
 * builds the RemoteViews for the launcher, and createView turns the same layout into a real View
 * for in-app preview. Both take their rows from TargetItemFactory, which reads targets by serialId
 * and computes each target's progress from its log records. Clicks on the add button arrive in
 * onBroadcast, and clicks on a row arrive in onNotify. Both open TargetWidgetFragment with the
 * click intent. onDestroy removes this instance's targets and log records.
 */
package com.jalnezo.widget.target;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.List;

import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FontSizeSlider;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.DesignFontTabsFragment;
import unnamed.TargetProgress;
import unnamed.TargetWidgetFragment;
import unnamed.TextColorSetting;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 目标：列出这个小部件的目标（最新的在前），每个目标显示进度条、已完成量和鼓励语。
 * 目标和进度记录存在 TargetWidgetDatabase，点击目标弹出操作菜单（加进度、历史、修改、清空、删除）。
 */
@DesignPageAnnotation(DesignFontTabsFragment.class)
@WidgetInfo(needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 112,
        searchId = 1112,
        widgetName = "目标",
        tags = "目标",
        widgetDescription = "")
public class TargetWidget extends WidgetBase {

    public TargetWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 进度条颜色（设计页"进度条颜色"项写入 progress_bar_color），默认 teal
     */
    public static int getProgressBarColor(ExtrasJson store) {
        // Any value other than the four named colours, including the "teal" default, falls through
        // to the final return. For example, "green" gives 0xFF009688.
        String color = store.get("progress_bar_color", String.class, "teal");
        if ("blue".equals(color)) {
            return 0xFF2196F3;
        } else if ("red".equals(color)) {
            return 0xFFF44336;
        } else if ("white".equals(color)) {
            return 0xFFFFFFFF;
        } else if ("grey".equals(color)) {
            return 0xFF9E9E9E;
        }
        return 0xFF009688;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_target);
        layout.applyBackgroundFit(R.id.bg_img, ctx, false);
        layout.applyPadding(R.id.parent_layout, ctx);
        int color = TextColorSetting.getColor(ctx);
        // Keeps the RGB of the text colour and replaces its alpha with 0x4D (77 of 255, about
        // 30%). For example, white 0xFFFFFFFF becomes 0x4DFFFFFF. The result dims the empty-list
        // hint.
        int color_30 = (color & 0x00FFFFFF) | 0x4D000000;
        layout.setTextViewText(R.id.target_title_tv, TextPresenter.format(ctx.extras, "目标"));
        layout.setTextColor(R.id.target_title_tv, color);
        layout.setTintColor(R.id.target_img, color);
        layout.setTintColor(R.id.target_add_btn, color);
        layout.setTextColor(R.id.target_empty_tv, color_30);
        // The launcher shows target_empty_tv in place of the list whenever the adapter reports no
        // rows.
        layout.setEmptyView(R.id.target_list, R.id.target_empty_tv);
        // Only a live widget binds the remote list to the "target" adapter and asks for a data
        // refresh. In preview the remote list stays unbound, and createView fills it directly
        // instead.
        if (!ctx.preview) {
            layout.bindListAdapter(R.id.target_list, "target");
            notifyDataChanged(R.id.target_list);
        }
        // This intent has no target_id extra, unlike the row intents. That is how the fragment
        // tells an add click apart from a row click.
        layout.bindClickIntent(R.id.target_add_btn, new Intent());
        // Tapping the title opens the design page instead of the action sheet.
        layout.setOnClickPendingIntent(R.id.target_title_tv, getDesignPendingIntent());
        return layout;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext ctx) {
        // RemoteViews list adapters are not run inside the app. So after apply, a
        // ConfigListAdapter is set on the real ListView, using the same factory that the widget
        // uses, and the preview rows match the launcher rows.
        View view = createLayout(ctx).apply(ctx.context, null);
        ListView list = view.findViewById(R.id.target_list);
        TargetItemFactory factory = new TargetItemFactory();
        ConfigListAdapter<TargetItem> adapter = new ConfigListAdapter<>(ctx, factory);
        adapter.setItems(factory.getItems(ctx));
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.target_empty_tv));
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        // Every tab name gets a new TargetItemFactory.
        return new TargetItemFactory();
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.target_add_btn) {
            // 没有 target_id：操作菜单只有添加和关闭
            SDKFunctionActivity.launchFragment(this, context, TargetWidgetFragment.class, intent);
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // Only the row container reacts. Its intent already carries the target_id of the clicked
        // row.
        if (viewId == R.id.target_item_layout) {
            SDKFunctionActivity.launchFragment(this, context, TargetWidgetFragment.class, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除小部件时删除它的目标和进度记录
        TargetWidgetDatabase.getInstance().targetItemLogDao().deleteByTag(serialId);
        TargetWidgetDatabase.getInstance().targetDao().deleteAllTargets(serialId);
    }

    /**
     * An inner (non-static) class, so each row's WidgetRemoteViews can be created with
     * TargetWidget.this as its owner.
     */
    public class TargetItemFactory extends SerialViewsFactory<TargetItem> {

        @Override
        public List<TargetItem> getItems(WidgetContext ctx) {
            // Only targets whose serial id matches this widget instance are returned, so two
            // copies of the widget keep separate lists.
            return TargetWidgetDatabase.getInstance().targetDao().getTargets(ctx.serialId);
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, TargetItem item) {
            WidgetRemoteViews layout = new WidgetRemoteViews(TargetWidget.this, R.layout.appwidget_target_item, position);
            TargetProgress progress = new TargetProgress();
            // Progress is computed from the log records queried by the target's id, not from a
            // value read here off the item.
            progress.update(item, TargetWidgetDatabase.getInstance().targetItemLogDao().queryByTag(item.id));
            int color = TextColorSetting.getColor(ctx);
            // Same mask as in createLayout, but with alpha 0xB3 (179 of 255, about 70%), for the
            // count and encouragement text.
            int color_70 = (color & 0x00FFFFFF) | 0xB3000000;
            layout.setTextViewText(R.id.target_item_title, item.title);
            layout.setTextColor(R.id.target_item_title, color);
            // The title size comes from the font slider, with 14 dip when nothing is stored.
            layout.setTextViewTextSize(R.id.target_item_title, TypedValue.COMPLEX_UNIT_DIP, FontSizeSlider.getFontSize(ctx.extras, 14));
            // For example, completedCount 3, targetNum 10 and unit "km" give "3/10km". A null unit
            // gives "3/10".
            layout.setTextViewText(R.id.target_item_num, String.format("%d/%d%s", progress.completedCount, item.targetNum, item.unit == null ? "" : item.unit));
            layout.setTextColor(R.id.target_item_num, color_70);
            // The maximum is fixed at 100, so getPercent() is read as a percentage, and the bar is
            // never indeterminate.
            layout.setProgressBar(R.id.target_item_progress, 100, progress.getPercent(), false);
            // setColorStateList on RemoteViews exists only from API 31. Below that, the bar keeps
            // the tint set in its layout.
            if (Build.VERSION.SDK_INT >= 31) {
                layout.setColorStateList(R.id.target_item_progress, "setProgressTintList", ColorStateList.valueOf(getProgressBarColor(ctx.extras)));
            }
            // Once nothing remains, the stored encouragement is replaced by the fixed "目标达成！"
            // text.
            layout.setTextViewText(R.id.target_item_encourage, progress.getRemaining() == 0 ? "目标达成！" : item.encourage);
            layout.setTextColor(R.id.target_item_encourage, color_70);
            // The target id travels in the row intent, so the fragment opened from onNotify knows
            // which target was tapped.
            layout.bindClickIntent(R.id.target_item_layout, new Intent().putExtra("target_id", item.id));
            return layout;
        }
    }
}
