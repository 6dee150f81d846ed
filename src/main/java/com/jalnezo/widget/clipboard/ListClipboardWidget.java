/*
 * Shows a per-instance list of saved paste snippets on the home screen and routes taps to in-app
 * fragments. ClipboardStore keeps each instance's snippets as one JSON array in a shared
 * multi-process MMKV file, keyed by widget id, and ClipboardFactory reads that list to build one
 * row per snippet. Taps on the add button reach onBroadcast and taps on a row reach onNotify; each
 * opens the add or detail fragment. After data changes, refreshList makes the launcher re-query
 * the list, and onDestroy drops the stored list.
 */
package com.jalnezo.widget.clipboard;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddPasteItemFragment;
import unnamed.ClipboardFragment;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import unnamed.ClipboardTabs;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 快速粘贴：用户添加的粘贴项列表（按小部件 id 保存），点击一项可复制、修改或删除，+ 添加新项
 */
@DesignPageAnnotation(ClipboardTabs.class)
@WidgetInfo(
        widgetId = 155,
        searchId = 1155,
        widgetName = "快速粘贴",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 3,
        needHeight = 2,
        tags = {"剪贴板", "粘贴"}
)
public class ListClipboardWidget extends WidgetBase {

    /**
     * 每个小部件的粘贴项，以 JSON 列表存在 MMKV 中
     */
    public static class ClipboardStore {
        /**
         * Multi-process mode lets different processes of the app share this one file. Widget
         * instances are kept apart only by the items_<widgetId> key.
         */
        public final MMKV mmkv = MMKV.mmkvWithID("widget_clipboard", MMKV.MULTI_PROCESS_MODE);

        public List<ClipboardItem> list(int appWidgetId) {
            // A missing key decodes as the empty array literal, so a new widget yields an empty
            // list. The null check below still covers a stored value that Gson decodes to null.
            List<ClipboardItem> items = new Gson().fromJson(mmkv.decodeString("items_" + appWidgetId, "[]"),
                    new TypeToken<List<ClipboardItem>>() {
                    }.getType());
            return items == null ? new ArrayList<>() : items;
        }

        public void save(int appWidgetId, List<ClipboardItem> items) {
            mmkv.encode("items_" + appWidgetId, new Gson().toJson(items));
        }

        /**
         * Linear scan over a freshly decoded list; it returns null when no item has that id, so
         * callers must check.
         */
        public ClipboardItem get(int appWidgetId, long id) {
            for (ClipboardItem item : list(appWidgetId)) {
                if (item.id == id) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Each mutation decodes the whole list, changes it in memory and re-encodes all of it.
         * Nothing is cached between calls.
         */
        public void add(int appWidgetId, ClipboardItem item) {
            List<ClipboardItem> items = list(appWidgetId);
            items.add(item);
            save(appWidgetId, items);
        }

        /**
         * Replaces every entry with a matching id and keeps its position. If none matches, the
         * list is written back unchanged.
         */
        public void update(int appWidgetId, ClipboardItem item) {
            List<ClipboardItem> items = list(appWidgetId);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).id == item.id) {
                    items.set(i, item);
                }
            }
            save(appWidgetId, items);
        }

        public void remove(int appWidgetId, long id) {
            List<ClipboardItem> items = list(appWidgetId);
            items.removeIf(item -> item.id == id);
            save(appWidgetId, items);
        }
    }

    public static final ClipboardStore dataStore = new ClipboardStore();

    public ListClipboardWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 粘贴项变了：让桌面重新读取这个小部件的列表
     */
    public static void refreshList(int appWidgetId) {
        // An id of -1 is skipped, so callers without a real widget id send no change notice.
        if (appWidgetId != -1) {
            AppWidgetManager.getInstance(UsageStatsUtils.getAppContext())
                    .notifyAppWidgetViewDataChanged(appWidgetId, R.id.clipboard_list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first; then this instance's saved snippets are deleted from the
        // shared store.
        dataStore.mmkv.removeValueForKey("items_" + widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.clipboard_add_btn) {
            // Only the add button is handled here, and the fragment gets an empty intent that
            // carries no item id.
            SDKFunctionActivity.launchFragment(this, context, AddPasteItemFragment.class, new Intent());
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        if (viewId == R.id.clipboard_item_layout) {
            // The row's click intent carries item_id; if the extra is absent, the fragment
            // receives -1.
            SDKFunctionActivity.launchFragment(this, context, ClipboardFragment.class,
                    new Intent().putExtra("item_id", intent.getLongExtra("item_id", -1)));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_clipboard_list);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int color = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.clipboard_title_tv, context.getString(R.string.clipboard_title));
        views.setTextColor(R.id.clipboard_title_tv, color);
        views.setTintColor(R.id.clipboard_add_btn, color);
        views.setTextViewText(R.id.clipboard_empty_tv, context.getString(R.string.clipboard_empty));
        // Keeps the text color's RGB and forces alpha to 0x80, half opacity. For example,
        // 0xFF333333 becomes 0x80333333.
        views.setTextColor(R.id.clipboard_empty_tv, (color & 0x00FFFFFF) | 0x80000000);
        views.setEmptyView(R.id.clipboard_list, R.id.clipboard_empty_tv);
        // Previews skip the remote list adapter and the data refresh; createView fills the list
        // directly instead.
        if (!widgetContext.preview) {
            views.bindListAdapter(R.id.clipboard_list, "clipboard");
            notifyDataChanged(R.id.clipboard_list);
        }
        views.bindClickIntent(R.id.clipboard_add_btn, new Intent());
        return views;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // The remote layout is applied into a real view tree, and the ListView then gets a local
        // adapter over the same factory. This lets the in-app preview show the stored snippets.
        View view = createLayout(widgetContext).apply(widgetContext.context, null);
        ClipboardFactory factory = new ClipboardFactory();
        ConfigListAdapter<ClipboardItem> adapter = new ConfigListAdapter<>(widgetContext, factory);
        adapter.setItems(factory.getItems(widgetContext));
        ListView list = view.findViewById(R.id.clipboard_list);
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.clipboard_empty_tv));
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        return new ClipboardFactory();
    }

    public class ClipboardFactory extends SerialViewsFactory<ClipboardItem> {

        @Override
        public List<ClipboardItem> getItems(WidgetContext ctx) {
            // Reads through dataStore on each call, so rows reflect the latest saved list for this
            // instance.
            return dataStore.list(widgetId);
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, ClipboardItem item) {
            WidgetRemoteViews row = new WidgetRemoteViews(ListClipboardWidget.this, R.layout.appwidget_clipboard_item, position);
            row.setTextViewText(R.id.clipboard_item_tv, item.content);
            row.setTextColor(R.id.clipboard_item_tv, ColorUtils.getTextColor(ctx));
            // Font size comes from the slider setting in sp, or 14 when unset.
            row.setTextViewTextSize(R.id.clipboard_item_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(ctx.extras, 14));
            // The item_id set here is what onNotify reads back to choose the snippet.
            row.bindClickIntent(R.id.clipboard_item_layout, new Intent().putExtra("item_id", item.id));
            return row;
        }
    }
}
