/*
 * List adapter over the to-do items tagged with one widget's serial id, read from the local
 * database. loadItems refills the list and switches between the list and the empty text. getView
 * builds one row per item, and the row's checkbox and delete button act on the database directly.
 * After a delete the adapter reloads, redraws and asks the widget center to refresh that widget,
 * so the home screen widget matches the list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 清单日历的全部待办：勾选改完成状态，删除按钮删除，都会刷新小部件
 */
public class TodoWidgetHolder extends BaseAdapter {
    public final ListView listView;
    public final TextView emptyView;
    public final String widgetSerialId;
    /**
     * loadItems replaces this list on every reload, so code must not hold on to an earlier list.
     */
    public List<ToDoItem> items = new ArrayList<>();

    public TodoWidgetHolder(ListView listView, TextView emptyView, String widgetSerialId) {
        this.listView = listView;
        this.emptyView = emptyView;
        this.widgetSerialId = widgetSerialId;
        // Loading in the constructor means the adapter already has its rows and the right
        // visibility when it is attached.
        loadItems();
    }

    public final void loadItems() {
        items = WidgetTodoDatabase.getInstance().todoDao().queryByTag(widgetSerialId);
        // Exactly one of the empty text and the list is visible; with zero items only the empty
        // text shows.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when an item above is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToDoItem item = items.get(position);
        // A fresh row is inflated on every call; convertView is not used.
        View view = View.inflate(parent.getContext(), R.layout.item_calendar_todo_layout, null);
        CheckBox cbStatus = view.findViewById(R.id.todo_item_status_icon);
        // A status of 1 shows as checked; any other value shows as unchecked.
        cbStatus.setChecked(item.status == 1);
        // The listener is attached after setChecked, so filling in the initial state does not fire
        // it.
        cbStatus.setOnCheckedChangeListener(new TodoCheckListener(this, item));
        TextView tvTitle = view.findViewById(R.id.todo_item_title);
        tvTitle.setText(item.title);
        ImageButton btnDel = view.findViewById(R.id.todo_item_del_btn);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the captured item, then reloads from the database instead of removing
                // the item from the list, so the rows show what is stored.
                WidgetTodoDatabase.getInstance().todoDao().delete(item);
                loadItems();
                // Needed because loadItems only replaces the list; without this call the ListView
                // keeps showing the deleted row.
                notifyDataSetChanged();
                AppWidgetCenter.instance.refreshWidgetBySerialId(widgetSerialId);
            }
        });
        return view;
    }
}
