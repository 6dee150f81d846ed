/*
 * Shows a scrollable list of the tracking numbers saved for this widget, each row refreshed by a
 * live query whenever the list is filled. Items are stored as JSON under the store key in
 * per-widget DatabaseSettings; ExpressFactory loads them, queries each one and builds one row per
 * item. createLayout binds the list adapter and the add and refresh buttons, onBroadcast handles
 * those buttons, onNotify opens the edit page for a tapped row using the id on its intent, and
 * createView fills an in-app preview list off the main thread.
 */
package com.jalnezo.widget.express;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.List;

import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DatabaseSettings;
import unnamed.DesignPageAnnotation;
import unnamed.ExpressAddFragment;
import unnamed.ExpressDesignTabs;
import unnamed.ExpressEditFragment;
import unnamed.FontSizeSlider;
import unnamed.KeyedListStore;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 快递列表：用户添加的快递（按小部件保存，顺序可在排序界面调整），每个显示备注、单号和
 * 最新一条物流信息（后台快递查询）。+ 添加快递，刷新重新查询，点击一项修改/删除/复制单号
 */
@DesignPageAnnotation(ExpressDesignTabs.class)
@WidgetInfo(
        widgetId = 154,
        searchId = 1154,
        widgetName = "快递列表",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 3,
        needWidth = 3,
        needHeight = 2,
        tags = {"快递", "物流"}
)
public class ListExpressWidget extends WidgetBase {

    // Anonymous subclass of KeyedListStore keyed "express_items"; it backs getItems and supplies
    // the key that saveItems writes under.
    public static final KeyedListStore<ExpressItem, String> store = new KeyedListStore<ExpressItem, String>("express_items") {
    };

    public ListExpressWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    public static List<ExpressItem> getItems(DatabaseSettings settings) {
        return store.load(settings);
    }

    // Serializes the whole list with Gson and overwrites the stored value, so callers pass the
    // full list, not only changed items.
    public static void saveItems(DatabaseSettings settings, List<ExpressItem> items) {
        settings.putString(store.key, new Gson().toJson(items));
    }

    // The serial id selects which per-widget DatabaseSettings the items come from.
    public static List<ExpressItem> getAllItems(String serialId) {
        return getItems(new DatabaseSettings(serialId));
    }

    public static List<ExpressItem> loadItems(String serialId) {
        return getAllItems(serialId);
    }

    public static void saveItems(String serialId, List<ExpressItem> items) {
        saveItems(new DatabaseSettings(serialId), items);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.express_item_add_btn) {
            SDKFunctionActivity.launchFragment(this, context, ExpressAddFragment.class, new Intent());
        } else if (viewId == R.id.express_item_refresh_btn) {
            // Refresh asks for the list to be reloaded; the queries themselves run in
            // ExpressFactory.getItems.
            notifyDataChanged(R.id.express_list);
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // Row taps arrive with the item id that createItemView put on the row's click intent; it
        // is forwarded under the same "id" extra to the edit page.
        if (viewId == R.id.express_item_layout) {
            SDKFunctionActivity.launchFragment(this, context, ExpressEditFragment.class,
                    new Intent().putExtra("id", intent.getStringExtra("id")));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_express_list);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int color = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.express_title, TextPresenter.format(widgetContext.extras, context.getString(R.string.express_list_title)));
        views.setTextColor(R.id.express_title, color);
        views.setTintColor(R.id.express_img, color);
        views.setTintColor(R.id.express_item_add_btn, color);
        views.setTintColor(R.id.express_item_refresh_btn, color);
        // Previews skip the remote list adapter; createView fills the list itself instead.
        if (!widgetContext.preview) {
            views.bindListAdapter(R.id.express_list, "express");
            notifyDataChanged(R.id.express_list);
        }
        views.bindClickIntent(R.id.express_item_add_btn, new Intent());
        views.bindClickIntent(R.id.express_item_refresh_btn, new Intent());
        return views;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // The layout is applied to a real view first so the list view exists before the adapter is
        // set on it.
        View view = createLayout(widgetContext).apply(widgetContext.context, null);
        ExpressFactory factory = new ExpressFactory();
        ConfigListAdapter<ExpressItem> adapter = new ConfigListAdapter<>(widgetContext, factory);
        // getItems runs one blocking query per item, so it runs on a new thread; the result is
        // handed back with view.post so the adapter is set on the view's thread.
        new Thread(() -> {
            List<ExpressItem> items = factory.getItems(widgetContext);
            view.post(() -> {
                adapter.setItems(items);
                ((ListView) view.findViewById(R.id.express_list)).setAdapter(adapter);
            });
        }).start();
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        return new ExpressFactory();
    }

    public class ExpressFactory extends SerialViewsFactory<ExpressItem> {

        /**
         * 保存的快递，每个都向后台查询最新物流信息
         */
        @Override
        public List<ExpressItem> getItems(WidgetContext ctx) {
            List<ExpressItem> items = getAllItems(ctx.serialId);
            for (ExpressItem item : items) {
                // A failed query sets state to null, which createItemView shows as the
                // query-failure text; the saved list is not rewritten here.
                if (!ExpressApi.query(item)) {
                    item.state = null;
                }
            }
            return items;
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, ExpressItem item) {
            WidgetRemoteViews row = new WidgetRemoteViews(ListExpressWidget.this, R.layout.appwidget_express_list_item, position);
            int color = ColorUtils.getTextColor(ctx);
            int size = FontSizeSlider.getFontSize(ctx.extras, 14);
            // An empty remark falls back to the tracking number as the row title.
            row.setTextViewText(R.id.express_title_tv, TextUtils.isEmpty(item.remark) ? item.num : item.remark);
            row.setTextColor(R.id.express_title_tv, color);
            row.setTextViewTextSize(R.id.express_title_tv, TypedValue.COMPLEX_UNIT_SP, size);
            row.setTextViewText(R.id.express_num_tv, item.num);
            // Keeps the RGB of the text color and replaces the alpha byte with 0x80, so 0xFF333333
            // becomes 0x80333333 for the number line.
            row.setTextColor(R.id.express_num_tv, (color & 0x00FFFFFF) | 0x80000000);
            String trace;
            // Null state is checked before lastContext, so after a failed query the failure text
            // wins even when an older lastContext is still on the item.
            if (item.state == null) {
                trace = context.getString(R.string.express_query_fail);
            } else if (TextUtils.isEmpty(item.lastContext)) {
                trace = context.getString(R.string.express_no_record);
            } else {
                trace = item.lastContext;
            }
            row.setTextViewText(R.id.express_trace_tv, trace);
            // Same masking with alpha 0xB3: 0xFF333333 becomes 0xB3333333, a little stronger than
            // the number line.
            row.setTextColor(R.id.express_trace_tv, (color & 0x00FFFFFF) | 0xB3000000);
            // Trace text is two sp smaller than the title; with the default size of 14 it is 12.
            row.setTextViewTextSize(R.id.express_trace_tv, TypedValue.COMPLEX_UNIT_SP, size - 2);
            row.bindClickIntent(R.id.express_item_layout, new Intent().putExtra("id", item.id));
            return row;
        }
    }
}
