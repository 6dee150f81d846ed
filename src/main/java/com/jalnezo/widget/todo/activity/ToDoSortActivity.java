/*
 * Loads and saves the to-do items of one list widget for the shared sort screen. loadItems reads
 * the widget ids from the intent, loads the cached to-do list for serialId, sorts it with
 * UsageStatsUtils and wraps each bean in a ListAdapter.Item. saveItems numbers the beans by their
 * final row and writes them back as JSON.
 */
package com.jalnezo.widget.todo.activity;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseSettings;
import unnamed.ListAdapter;
import unnamed.Logger;

public class ToDoSortActivity extends ListSortActivity<ListAdapter.Item> {

    public int systemWidgetId;
    public String serialId;

    @Override
    public List<ListAdapter.Item> loadItems() {
        // These extras use underscore-prefixed keys, unlike the quadrant screens' "serial_id".
        systemWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
        serialId = getIntent().getStringExtra("_serial_id");
        Logger.log("syswidgetid=" + systemWidgetId);
        DatabaseSettings settings = new DatabaseSettings(serialId);
        List<ToDoItemBean> todoList = ListTodoWidget.todoCache.load(settings);
        UsageStatsUtils.sortTodoItems(todoList);
        ArrayList<ListAdapter.Item> items = new ArrayList<>();
        for (ToDoItemBean itemBean : todoList) {
            ListAdapter.Item item = new ListAdapter.Item();
            item.title = itemBean.getTitle();
            item.data = itemBean;
            items.add(item);
        }
        return items;
    }

    @Override
    public void saveItems(List<ListAdapter.Item> items) {
        ArrayList<ToDoItemBean> data = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            ToDoItemBean bean = (ToDoItemBean) items.get(i).data;
            // Sort values are 1-based row positions, so the third row gets 3; the value setSort
            // returns is what gets stored.
            data.add(bean.setSort(i + 1));
        }

        DatabaseSettings settings = new DatabaseSettings(serialId);
        settings.putString("todo_list", new Gson().toJson(data));

        finishAndRemoveTask();
    }
}
