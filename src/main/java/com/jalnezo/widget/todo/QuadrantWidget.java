/*
 * Draws four to-do lists in a 2x2 grid, one list per quadrant. The cell-to-quadrant order comes
 * from "sort" via getQuadrantOrder, and each cell gets its title, color and a remote list named
 * "quadrant_<n>". createTab parses that name back into a QuadrantItemFactory, which reads the
 * quadrant's items from WidgetTodoDatabase. Clicks reach onBroadcast, which opens the add dialog,
 * and onNotify, which toggles, deletes or edits an item and then refreshes all four lists.
 * onDestroy deletes every item under this widget's serialId.
 */
package com.jalnezo.widget.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppInfo;
import unnamed.ConfigListAdapter;
import unnamed.BooleanSetting;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.QuadrantDialogFragment;
import unnamed.QuadrantEditDialogFragment;
import unnamed.SerialViewsFactory;
import unnamed.SortKeyComparator;
import unnamed.TabPage;
import unnamed.TextColorSetting;
import unnamed.TextPresenter;
import unnamed.TodoQuadrantFeature;
import unnamed.TodoQuadrantSettings;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 四象限待办：按重要、紧急分成四个象限，每个象限一个待办列表。
 * 象限的显示顺序存在样式的 "sort"（第 i 格显示第 sort[i] 象限），待办存在 WidgetTodoDatabase 的 quadrant_item 表。
 */
@DesignPageAnnotation(TodoQuadrantSettings.class)
@WidgetInfo(needWidth = 4,
        needHeight = 4,
        previewWidth = 4,
        previewHeight = 4,
        widgetId = 110,
        searchId = 1110,
        widgetName = "四象限待办",
        tags = "TODO",
        widgetDescription = "")
public class QuadrantWidget extends WidgetBase {

    /**
     * The identity order, in which cell i shows quadrant i.
     */
    public static final int[] DEFAULT_ORDER = {0, 1, 2, 3};

    // 四个格子（左上、右上、左下、右下）的视图
    public static final int[] WRAP_IDS = {R.id.wrap_left_top, R.id.wrap_right_top, R.id.wrap_left_bottom, R.id.wrap_right_bottom};
    /**
     * TITLE_IDS, LIST_IDS and EMPTY_IDS are indexed by cell, top-left, top-right, bottom-left,
     * bottom-right, not by quadrant.
     */
    public static final int[] TITLE_IDS = {R.id.left_top_title, R.id.right_top_title, R.id.left_bottom_title, R.id.right_bottom_title};
    public static final int[] LIST_IDS = {R.id.left_top_list, R.id.right_top_list, R.id.left_bottom_list, R.id.right_bottom_list};
    public static final int[] EMPTY_IDS = {R.id.empty_tv_left_top, R.id.empty_tv_right_top, R.id.empty_tv_left_bottom, R.id.empty_tv_right_bottom};

    public QuadrantWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 第 i 格显示的象限；没有保存或数据不对时为 0,1,2,3
     */
    public static int[] getQuadrantOrder(ExtrasJson store) {
        int[] order = store.getIntArray("sort", DEFAULT_ORDER);
        // Only a permutation of 0..3 in the first four slots is accepted: {2,0,3,1} passes,
        // {0,0,1,2} fails on the repeated 0, {0,1,4,2} fails the range check, and anything that
        // fails yields a fresh copy of the default.
        if (order == null || order.length < 4) {
            return DEFAULT_ORDER.clone();
        }
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 4; i++) {
            if (order[i] < 0 || order[i] > 3 || seen[order[i]]) {
                return DEFAULT_ORDER.clone();
            }
            seen[order[i]] = true;
        }
        return order;
    }

    public static int getQuadrantColor(int quadrant) {
        // Indexed by quadrant number, so a value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        int[] colors = {
                R.color.appwidget_todo_quadrant_color1,
                R.color.appwidget_todo_quadrant_color2,
                R.color.appwidget_todo_quadrant_color3,
                R.color.appwidget_todo_quadrant_color4,
        };
        return UsageStatsUtils.getContext().getColor(colors[quadrant]);
    }

    public static String getQuadrantTitle(PrefStore store, int quadrant) {
        // Any quadrant other than 0, 1 or 2 falls through to the fourth title.
        if (quadrant == 0) {
            return TodoQuadrantFeature.getQuadrantTitle0(store);
        } else if (quadrant == 1) {
            return TodoQuadrantFeature.getQuadrantTitle1(store);
        } else if (quadrant == 2) {
            return TodoQuadrantFeature.getQuadrantTitle2(store);
        }
        return TodoQuadrantFeature.getQuadrantTitle3(store);
    }

    /**
     * 一个象限的待办：未完成在前，再按排序号，同号的最近修改在前
     */
    public static List<AppInfo> loadItems(String serialId, int quadrant) {
        // The DAO result is copied into a new ArrayList and that copy is sorted, leaving the DAO's
        // list as it was.
        List<AppInfo> items = new ArrayList<>(WidgetTodoDatabase.getInstance().itemDao().getItems(serialId, quadrant));
        Collections.sort(items, SortKeyComparator.INSTANCE);
        return items;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        PrefStore store = ctx.extras;
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_todo_quadrant);
        layout.applyBackgroundFit(R.id.bg_img, ctx, false);
        layout.applyPadding(R.id.parent_layout, ctx);

        int color = TextColorSetting.getColor(ctx);
        // 分割线和空白提示用半透明的文字颜色
        int color_30 = (color & 0x00FFFFFF) | 0x4D000000;
        layout.setTextViewText(R.id.todo_title, TextPresenter.format(store, context.getString(R.string.appwidget_todo_quadrant)));
        layout.setTextColor(R.id.todo_title, color);
        layout.setTintColor(R.id.todo_img, color);
        layout.setTintColor(R.id.todo_add, color);
        layout.setInt(R.id.action_divider, "setBackgroundColor", color_30);
        layout.setInt(R.id.divider_ver, "setBackgroundColor", color_30);

        int fontSize = FontSizeSlider.getFontSize(store, 14);
        // With order {2,0,3,1}, cell 0 gets quadrant 2's title, color and list "quadrant_2", and
        // cell 1 gets quadrant 0.
        int[] order = getQuadrantOrder(store);
        for (int i = 0; i < 4; i++) {
            int quadrant = order[i];
            layout.setTextViewText(TITLE_IDS[i], getQuadrantTitle(store, quadrant));
            layout.setTextColor(TITLE_IDS[i], getQuadrantColor(quadrant));
            layout.setTextViewTextSize(TITLE_IDS[i], TypedValue.COMPLEX_UNIT_DIP, fontSize);
            layout.setTextColor(EMPTY_IDS[i], color_30);
            layout.setEmptyView(LIST_IDS[i], EMPTY_IDS[i]);
            // In preview the lists are hidden and no remote adapter is bound; createView makes
            // them visible again and fills them locally.
            if (ctx.preview) {
                layout.setViewVisibility(LIST_IDS[i], View.GONE);
            } else {
                // The tab name carries the quadrant number, not the cell index; createTab parses
                // it back.
                layout.bindListAdapter(LIST_IDS[i], "quadrant_" + quadrant);
                notifyDataChanged(LIST_IDS[i]);
            }
            // 点击象限空白处新建待办，对话框选中这一格
            layout.bindClickIntent(EMPTY_IDS[i], new Intent().putExtra("quadrant", i));
            layout.bindClickIntent(TITLE_IDS[i], new Intent().putExtra("quadrant", i));
        }
        // The add button's intent has no "quadrant" extra, unlike the cell clicks.
        layout.bindClickIntent(R.id.todo_add, new Intent());
        // The title opens the design page directly instead of a broadcast to onBroadcast.
        layout.setOnClickPendingIntent(R.id.todo_title, getDesignPendingIntent());
        return layout;
    }

    /**
     * 应用内预览：四个列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext ctx) {
        View view = createLayout(ctx).apply(ctx.context, null);
        int[] order = getQuadrantOrder(ctx.extras);
        for (int i = 0; i < 4; i++) {
            ListView list = view.findViewById(LIST_IDS[i]);
            // Each cell's factory gets the quadrant from order, the same mapping createLayout used
            // for titles and list names.
            QuadrantItemFactory factory = new QuadrantItemFactory(order[i]);
            ConfigListAdapter<AppInfo> adapter = new ConfigListAdapter<>(ctx, factory);
            // Items are loaded once here; the local preview does not refresh when the database
            // changes.
            adapter.setItems(factory.getItems(ctx));
            list.setVisibility(View.VISIBLE);
            list.setAdapter(adapter);
            list.setEmptyView(view.findViewById(EMPTY_IDS[i]));
        }
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        // Names without the "quadrant_" prefix get no page; a non-numeric suffix such as
        // "quadrant_x" makes parseInt throw NumberFormatException.
        if (tabName == null || !tabName.startsWith("quadrant_")) {
            return null;
        }
        int quadrant = Integer.parseInt(tabName.substring("quadrant_".length()));
        return new QuadrantItemFactory(quadrant);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // The add button and every cell title or empty view open the same QuadrantDialogFragment,
        // passing the incoming intent with any "quadrant" extra; other view ids are ignored.
        if (viewId == R.id.todo_add) {
            SDKFunctionActivity.launchDialogFragment(this, context, QuadrantDialogFragment.class, intent);
        } else {
            for (int i = 0; i < 4; i++) {
                if (viewId == EMPTY_IDS[i] || viewId == TITLE_IDS[i]) {
                    SDKFunctionActivity.launchDialogFragment(this, context, QuadrantDialogFragment.class, intent);
                    return;
                }
            }
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // "id" holds the item's name, put on both click targets in createItemView.
        String id = intent.getStringExtra("id");
        if (viewId == R.id.todo_item_status_icon) {
            AppInfo item = id == null ? null : WidgetTodoDatabase.getInstance().itemDao().getItem(id);
            if (item != null) {
                // A pending item is deleted instead of marked done only when the widget's boolean
                // setting reads true; it defaults to false.
                if (item.versionCode == 0 && BooleanSetting.readValue(loadWidgetSettings(), false)) {
                    WidgetTodoDatabase.getInstance().itemDao().deleteByKey(item.name);
                } else {
                    // 0：待完成，1：已完成
                    item.versionCode = item.versionCode == 0 ? 1 : 0;
                    // A new modification time changes the item's place among items with the same
                    // sort number.
                    item.lastUpdateTime = System.currentTimeMillis();
                    WidgetTodoDatabase.getInstance().itemDao().updateItem(item);
                }
            }
            // The item's cell is not tracked, so all four lists are refreshed.
            for (int listViewId : LIST_IDS) {
                notifyDataChanged(listViewId);
            }
        } else if (viewId == R.id.todo_content_layout) {
            // 编辑待办
            SDKFunctionActivity.launchDialogFragment(this, context, QuadrantEditDialogFragment.class, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除小部件时删除它的待办
        for (int quadrant = 0; quadrant < 4; quadrant++) {
            // Items are fetched per quadrant 0..3 for this serialId and deleted one by one through
            // their name key.
            for (AppInfo item : WidgetTodoDatabase.getInstance().itemDao().getItems(serialId, quadrant)) {
                WidgetTodoDatabase.getInstance().itemDao().deleteByKey(item.name);
            }
        }
    }

    /**
     * 一个象限的待办列表
     */
    public class QuadrantItemFactory extends SerialViewsFactory<AppInfo> {
        /**
         * A quadrant number, not a cell index; it selects the items, the checkbox color and the
         * database query.
         */
        public final int quadrant;

        public QuadrantItemFactory(int quadrant) {
            this.quadrant = quadrant;
        }

        @Override
        public List<AppInfo> getItems(WidgetContext ctx) {
            // Uses the serialId from the context, so each widget instance lists only its own
            // items.
            return loadItems(ctx.serialId, quadrant);
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, AppInfo item) {
            WidgetRemoteViews layout = new WidgetRemoteViews(QuadrantWidget.this, R.layout.appwidget_todo_list_item, position);
            int color = TextColorSetting.getColor(ctx);
            // 已完成的降为半透明
            int doneColor = Color.alpha(color) > 127 ? (color & 0x00FFFFFF) | 0x7F000000 : color;
            // One below the widget font size, 13 with the default of 14.
            int fontSize = FontSizeSlider.getFontSize(ctx.extras, 14) - 1;
            layout.setTextViewText(R.id.todo_item_title, item.packageName);
            // del_line_tv carries the same text as the title and is visible only for done items,
            // with doneColor as background.
            layout.setTextViewText(R.id.del_line_tv, item.packageName);
            layout.setTextViewTextSize(R.id.todo_item_title, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            layout.setTextViewTextSize(R.id.del_line_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            // versionCode 0 is a pending item, any other value counts as done here.
            if (item.versionCode == 0) {
                layout.setTextColor(R.id.todo_item_title, color);
                // A pending item's checkbox takes its quadrant's color; a done one takes
                // doneColor.
                layout.setTintColor(R.id.todo_item_status_icon, getQuadrantColor(quadrant));
                layout.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp);
                layout.setViewVisibility(R.id.del_line_tv, View.GONE);
            } else {
                layout.setTextColor(R.id.todo_item_title, doneColor);
                layout.setTintColor(R.id.todo_item_status_icon, doneColor);
                layout.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_black_24dp);
                layout.setViewVisibility(R.id.del_line_tv, View.VISIBLE);
                layout.setInt(R.id.del_line_tv, "setBackgroundColor", doneColor);
            }
            // Both targets carry the item's name as "id"; onNotify tells them apart by view id.
            layout.bindClickIntent(R.id.todo_item_status_icon, new Intent().putExtra("id", item.name));
            layout.bindClickIntent(R.id.todo_content_layout, new Intent().putExtra("id", item.name));
            return layout;
        }
    }
}
