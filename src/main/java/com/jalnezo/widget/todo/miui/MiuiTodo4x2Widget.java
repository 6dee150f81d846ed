/*
 * Renders a MIUI to-do widget as a fixed stack of rows taken from ListTodoWidget's shared cache.
 * createLayout calls loadItems, which sorts the cache and keeps at most getMaxRows() items, then
 * builds one row per item with dividers between rows. Taps come back to onBroadcast by view id:
 * the add button and row body open dialogs, and the status icon updates the item in the same cache
 * and refreshes.
 */
package com.jalnezo.widget.todo.miui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddTodoFragment;
import unnamed.BooleanSetting;
import unnamed.DesignPageAnnotation;
import unnamed.EditTodoDialogFragment;
import unnamed.FontSizeSlider;
import unnamed.TextColorSetting;
import unnamed.TextPresenter;
import unnamed.TodoSettingsFragment;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * MIUI 4x2 待办：和列表待办同一份数据（小部件存储里的 todo_list），MIUI 桌面不支持列表，
 * 所以固定显示排序后的前 {@link #getMaxRows()} 条。
 */
@DesignPageAnnotation(TodoSettingsFragment.class)
@WidgetProviderInfo(MiuiTodo4x2WidgetProvider.class)
@WidgetInfo(needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 113,
        searchId = 1113,
        widgetName = "待办 4x2",
        tags = "TODO",
        widgetDescription = "")
public class MiuiTodo4x2Widget extends WidgetBase {

    public MiuiTodo4x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    public int getLayoutId() {
        return R.layout.appwidget_todo_miui_4x2;
    }

    /**
     * Subclasses override this together with getLayoutId to change how many rows appear.
     */
    public int getMaxRows() {
        return 3;
    }

    /**
     * 显示的待办：排序后的前 getMaxRows() 条
     */
    public List<ToDoItemBean> loadItems() {
        List<ToDoItemBean> items = ListTodoWidget.todoCache.load(layoutHelper);
        UsageStatsUtils.sortTodoItems(items);
        // With 5 cached items and 3 rows, subList(0, 3) keeps the first three after sorting, and
        // an empty cache gives an empty list. Copying detaches the result from the sorted list.
        return new ArrayList<>(items.subList(0, Math.min(getMaxRows(), items.size())));
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        WidgetRemoteViews layout = new WidgetRemoteViews(this, getLayoutId());
        layout.applyBackgroundFit(R.id.bg_img, ctx, false);
        int color = TextColorSetting.getColor(ctx);
        // Keeps the text color's RGB and forces alpha to 0x4D (77 of 255, about 30%). For example
        // 0xFF202020 becomes 0x4D202020, which is used for the dividers.
        int color_30 = (color & 0x00FFFFFF) | 0x4D000000;
        // 已完成的降为半透明
        int doneColor = Color.alpha(color) > 127 ? (color & 0x00FFFFFF) | 0x7F000000 : color;
        // Falls back to 14 when no size is stored; rows apply it in dip.
        int fontSize = FontSizeSlider.getFontSize(ctx.extras, 14);
        layout.setTextViewText(R.id.todo_title, TextPresenter.format(ctx.extras, context.getString(R.string.todo)));
        layout.setTextColor(R.id.todo_title, color);
        layout.setTintColor(R.id.todo_img, color);
        layout.setTintColor(R.id.todo_item_add_btn, color);

        // 按数据重排行：每条待办一行，行之间一条分割线
        layout.removeAllViews(R.id.item_wrap);
        List<ToDoItemBean> items = loadItems();
        for (int i = 0; i < items.size(); i++) {
            ToDoItemBean item = items.get(i);
            if (i > 0) {
                WidgetRemoteViews dividing = new WidgetRemoteViews(this, R.layout.appwidget_todo_miui_item_dividing);
                dividing.setInt(R.id.item_dividing, "setBackgroundColor", color_30);
                layout.addView(R.id.item_wrap, dividing);
            }
            WidgetRemoteViews row = new WidgetRemoteViews(this, R.layout.appwidget_todo_miui_item);
            row.setTextViewText(R.id.todo_item_title, item.getTitle());
            // del_line_tv carries the same title and shows only for finished items, with its
            // background set to the dimmed color.
            row.setTextViewText(R.id.del_line_tv, item.getTitle());
            row.setTextViewTextSize(R.id.todo_item_title, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            row.setTextViewTextSize(R.id.del_line_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            // Status 0 gets the pending styling; any other value gets the finished styling.
            if (item.getStatus() == 0) {
                row.setTextColor(R.id.todo_item_title, color);
                row.setTintColor(R.id.todo_item_status_icon, color);
                row.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp);
                row.setViewVisibility(R.id.del_line_tv, View.GONE);
            } else {
                row.setTextColor(R.id.todo_item_title, doneColor);
                row.setTintColor(R.id.todo_item_status_icon, doneColor);
                row.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_black_24dp);
                row.setViewVisibility(R.id.del_line_tv, View.VISIBLE);
                row.setInt(R.id.del_line_tv, "setBackgroundColor", doneColor);
            }
            // Previews skip click bindings. Real rows bind the icon and content area with the
            // item's id so onBroadcast can find the item again.
            if (!ctx.preview) {
                row.bindClickIntent(R.id.todo_item_status_icon, new Intent().putExtra("id", item.getId()));
                row.bindClickIntent(R.id.todo_content_layout, new Intent().putExtra("id", item.getId()));
            }
            layout.addView(R.id.item_wrap, row);
        }
        if (!ctx.preview) {
            layout.bindClickIntent(R.id.todo_item_add_btn, new Intent());
        }
        // The title opens the design page, in previews too.
        layout.setOnClickPendingIntent(R.id.todo_title, getDesignPendingIntent());
        return layout;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.todo_item_add_btn) {
            SDKFunctionActivity.launchDialogFragment(this, context, AddTodoFragment.class, intent);
        } else if (viewId == R.id.todo_item_status_icon) {
            // An unknown id is ignored, but the widget still refreshes.
            ToDoItemBean item = ListTodoWidget.todoCache.get(layoutHelper, intent.getStringExtra("id"));
            if (item != null) {
                if (item.getStatus() == 0) {
                    // Completing a pending item deletes it when the BooleanSetting value is true
                    // (default false); otherwise the item gets status 1 and the current time as
                    // finishTime. Reopening a finished item sets status 0 and leaves finishTime
                    // unchanged.
                    if (BooleanSetting.readValue(loadWidgetSettings(), false)) {
                        ListTodoWidget.todoCache.remove(layoutHelper, item.getId());
                    } else {
                        item.setStatus(1);
                        item.setFinishTime(System.currentTimeMillis());
                        ListTodoWidget.todoCache.save(layoutHelper, item);
                    }
                } else {
                    item.setStatus(0);
                    ListTodoWidget.todoCache.save(layoutHelper, item);
                }
            }
            finishRefresh();
        } else if (viewId == R.id.todo_content_layout) {
            SDKFunctionActivity.launchDialogFragment(this, context, EditTodoDialogFragment.class, intent);
        }
    }
}
