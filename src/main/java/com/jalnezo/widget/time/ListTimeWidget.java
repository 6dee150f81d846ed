/*
 * Shows a list of timer items stored as JSON in a DatabaseSettings keyed by the widget's serial
 * id, with each row giving a title and its day count. Static helpers load, save and sort that
 * list; saving by serial id also refreshes every widget of that serial id. Outside preview,
 * createLayout builds the frame and binds the ListView to the list adapter, whose rows come from
 * TimeItemFactory through getItems and createItemView; createView instead fills a real ListView
 * with the same factory for the in-app preview. The add button and row taps reach onBroadcast and
 * onNotify, which open the add and edit fragments. dateChangedReceiver is registered in onSave,
 * removed in onDestroy, and calls finishRefresh so day counts follow the date.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.CountdownAddFragment;
import unnamed.CreateTimeComparator2;
import unnamed.DatabaseSettings;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FeatureUtils;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.TextPresenter;
import unnamed.TimeItemEditFragment;
import unnamed.TimeListItemDayComparator;
import unnamed.TimeListItemDayComparator2;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.WidgetTabsFragment2;

/**
 * 倒/正计时列表：每一项是标题和目标日期，显示距今天数；项目按设计页的排序显示，可选方形
 */
@WidgetInfo(
        widgetName = "倒/正计时列表",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 4,
        needHeight = 2,
        searchId = 1124,
        widgetId = 124,
        tags = {"倒计时"}
)
@DesignPageAnnotation(WidgetTabsFragment2.class)
public class ListTimeWidget extends WidgetBase {
    /**
     * The items live in the widget database under the widget's serial id, as one json list.
     */
    public static final String KEY_ITEMS = "time_list_items";

    public ListTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    // Reads the JSON array under KEY_ITEMS, with "[]" when nothing is stored. Gson can return
    // null, for example for a stored empty string, so that case becomes an empty mutable list.
    public static List<TimeListItem> loadItems(DatabaseSettings settings) {
        List<TimeListItem> items = new Gson().fromJson(settings.getString(KEY_ITEMS, "[]"),
                new TypeToken<List<TimeListItem>>() {
                }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    public static void saveItems(DatabaseSettings settings, List<TimeListItem> items) {
        // Overwrites the whole stored list with its JSON form; nothing is merged with what was
        // stored.
        settings.putString(KEY_ITEMS, new Gson().toJson(items));
    }

    public static List<TimeListItem> getTimeItems(String serialId) {
        return loadItems(new DatabaseSettings(serialId));
    }

    /**
     * Saves the list and redraws the widgets of that serial id.
     */
    public static void saveItems(String serialId, List<TimeListItem> items) {
        saveItems(new DatabaseSettings(serialId), items);
        // The refresh follows the write, so the redrawn widgets read the new list.
        com.jalnezo.comm.widget.sdk.AppWidgetCenter.instance.refreshWidgetBySerialId(serialId);
    }

    /**
     * Orders the items as the sort feature stored: by creation time (default, newest first) or by
     * day count, "comm_sort" true for ascending.
     */
    @SuppressWarnings("unchecked")
    public static List<TimeListItem> sortItems(List<TimeListItem> items, ExtrasJson style) {
        // Defaults are comm_sort false and sort_field "create_time". Any other sort_field value
        // sorts by day count.
        boolean asc = style.get("comm_sort", boolean.class, Boolean.FALSE);
        String field = style.get("sort_field", String.class, "create_time");
        Comparator<TimeListItem> comparator;
        if ("create_time".equals(field)) {
            comparator = CreateTimeComparator2.INSTANCE;
            if (asc) {
                // For creation time, ascending is the reverse of CreateTimeComparator2's order.
                // For day count, a separate comparator covers each direction.
                comparator = Collections.reverseOrder(comparator);
            }
        } else {
            comparator = asc ? TimeListItemDayComparator.INSTANCE : TimeListItemDayComparator2.INSTANCE;
        }
        // Sorting a copy leaves the caller's list unchanged. Collections.sort is stable, so equal
        // items keep their stored order.
        List<TimeListItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    @Override
    public void onSave(PrefStore prefStore) {
        // The list's day counts depend on the date, so this receiver is registered on each save
        // and removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver
            = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_time_list);
        // 方形时背景图按 1:1 裁剪
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, FeatureUtils.isSquare(prefStore));
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTextViewText(R.id.time_list_head_tv, TextPresenter.format(prefStore, context.getString(R.string.count_down)));
        remoteViews.setTextColor(R.id.time_list_head_tv, textColor);
        remoteViews.setTintColor(R.id.time_list_add_btn, textColor);
        // Keeps the RGB of the text colour and replaces its alpha with 0x4D. White 0xFFFFFFFF
        // becomes 0x4DFFFFFF, a faint version of the same colour for the empty message.
        remoteViews.setTextColor(R.id.time_list_empty_tv, (textColor & 0x00FFFFFF) | 0x4D000000);
        // The empty TextView takes the list's place whenever the adapter has no rows.
        remoteViews.setEmptyView(R.id.time_list_view, R.id.time_list_empty_tv);
        if (!widgetContext.preview) {
            // Preview layouts skip the remote adapter and the data-change notice; only real
            // widgets bind it under the "time" key.
            remoteViews.bindListAdapter(R.id.time_list_view, "time");
            notifyDataChanged(R.id.time_list_view);
        }
        remoteViews.bindClickIntent(R.id.time_list_add_btn, new Intent());
        remoteViews.setOnClickPendingIntent(R.id.time_list_head_tv, getDesignPendingIntent());
        return remoteViews;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // The RemoteViews are applied into an ordinary View. The ListView in it then gets a
        // ConfigListAdapter over TimeItemFactory rows, so the preview shows the same sorted items
        // as the widget.
        View view = createLayout(widgetContext).apply(widgetContext.context, null);
        ListView list = view.findViewById(R.id.time_list_view);
        TimeItemFactory factory = new TimeItemFactory();
        ConfigListAdapter<TimeListItem> adapter = new ConfigListAdapter<>(widgetContext, factory);
        adapter.setItems(factory.getItems(widgetContext));
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.time_list_empty_tv));
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        // The same factory type also serves as the tab page.
        return new TimeItemFactory();
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.time_list_add_btn) {
            // The incoming intent is forwarded unchanged to CountdownAddFragment.
            SDKFunctionActivity.launchFragment(this, context, CountdownAddFragment.class, intent);
        }
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // Only taps on a row's layout are handled; the row identifies itself through the id extra
        // set in createItemView.
        if (viewId == R.id.time_list_item_layout) {
            // the intent carries the item's "id"
            SDKFunctionActivity.launchFragment(this, context, TimeItemEditFragment.class, intent);
        }
    }

    // Supplies rows for both the remote list and the in-app preview. getItems loads and sorts the
    // items for the serial id, and createItemView turns one item into a row layout.
    public class TimeItemFactory extends SerialViewsFactory<TimeListItem> {

        @Override
        public List<TimeListItem> getItems(WidgetContext widgetContext) {
            // A context without a serial id has no stored list, so it gets an empty list and the
            // empty view shows.
            if (widgetContext.serialId == null) {
                return new ArrayList<>();
            }
            return sortItems(getTimeItems(widgetContext.serialId), widgetContext.extras);
        }

        @Override
        public RemoteViews createItemView(WidgetContext widgetContext, int position, TimeListItem item) {
            WidgetRemoteViews layout = new WidgetRemoteViews(ListTimeWidget.this, R.layout.appwidget_time_list_item, position);
            int textColor = ColorUtils.getTextColor(widgetContext);
            // With the default of 14, the title is 14dp and the day count 18dp.
            int fontSize = FontSizeSlider.getFontSize(widgetContext.extras, 14);
            layout.setTextViewText(R.id.time_name_tv, item.getTitle());
            layout.setTextColor(R.id.time_name_tv, textColor);
            layout.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            layout.setTextViewText(R.id.day_num_tv, String.valueOf(item.getDayNum()));
            layout.setTextColor(R.id.day_num_tv, textColor);
            layout.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize + 4);
            layout.setTextColor(R.id.day_tv, textColor);
            // Each row's click carries the item's id so onNotify can open TimeItemEditFragment for
            // that item.
            layout.bindClickIntent(R.id.time_list_item_layout, new Intent().putExtra("id", item.getId()));
            return layout;
        }
    }
}
