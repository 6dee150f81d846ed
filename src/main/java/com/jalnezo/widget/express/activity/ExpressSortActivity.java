/*
 * Lets the user reorder the express items of one widget. loadItems reads the serial id from the
 * launching intent, loads that widget's stored items and wraps each one as a list entry labelled
 * with its remark. saveItems unwraps the entries in their new order, writes them back under the
 * same serial id and closes the task. saveItems relies on serialId having been set by loadItems.
 */
package com.jalnezo.widget.express.activity;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DatabaseSettings;
import unnamed.ListAdapter.ListItem;
import unnamed.Logger;
import unnamed.WidgetTableStore;

public class ExpressSortActivity extends ListSortActivity<ListItem> {

    public int systemWidgetId;
    public String serialId;

    @Override
    public List<ListItem> loadItems() {
        // Falls back to -1 when the extra is absent; the value is only logged here.
        systemWidgetId = getIntent().getIntExtra("_system_widget_id",-1);
        serialId = getIntent().getStringExtra("_serial_id");
        Logger.log("syswidgetid="+systemWidgetId);
        WidgetTableStore store = AppWidgetCenter.instance.widgetTableStore;
        // The store is not used afterwards; this only fails fast with a NullPointerException when
        // the widget center has no store.
        Objects.requireNonNull(store);
        List<ExpressItem> items = ListExpressWidget.getItems(new DatabaseSettings(serialId));
        Logger.log("da"+new Gson().toJson(items));
        List<ListItem> list = new ArrayList<ListItem>(items.size());
        for(ExpressItem item : items){
            ListItem listItem = new ListItem();
            listItem.remark = item.getRemark();
            // Keeping the original ExpressItem in data lets saveItems cast it straight back
            // without rebuilding it from the remark.
            listItem.data = item;
            list.add(listItem);
        }
        return list;
    }

    @Override
    public void saveItems(List<ListItem> items) {
        List<ExpressItem> list = new ArrayList<ExpressItem>(items.size());
        for(ListItem item : items){
            // The cast assumes every entry was created by loadItems, so each data field holds an
            // ExpressItem.
            list.add((ExpressItem) item.data);
        }
        WidgetTableStore store = AppWidgetCenter.instance.widgetTableStore;
        Objects.requireNonNull(store);
        ListExpressWidget.saveItems(new DatabaseSettings(serialId),list);
        // Closes the activity and removes its task as soon as the new order is written.
        finishAndRemoveTask();
    }
}
