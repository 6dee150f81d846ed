/*
 * Deletes one to-do item when its delete control is clicked, then brings the list and the
 * home-screen widget up to date. The steps run in this order: database delete, adapter reload,
 * redraw, widget refresh.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

public final class ToDoDeleteListener implements View.OnClickListener {
    public final TodoListAdapter adapter;
    public final ToDoItem item;

    public ToDoDeleteListener(TodoListAdapter todoListAdapter, ToDoItem toDoItem) {
        this.adapter = todoListAdapter;
        this.item = toDoItem;
    }

    @Override
    public final void onClick(View view) {
        TodoListAdapter todoAdapter = this.adapter;
        ToDoItem todoItem = this.item;
        WidgetTodoDatabase.getInstance().todoDao().delete(todoItem);
        // The adapter is reloaded only after the delete, so the reloaded list no longer contains
        // the item; it uses the item's own serial id and calendar time.
        todoAdapter.loadItems(todoItem.serialId, todoItem.calendarTime);
        todoAdapter.notifyDataSetChanged();
        // Refreshing by the adapter's serial id keeps the widget showing the same data as the
        // edited list.
        AppWidgetCenter.instance.refreshWidgetBySerialId(todoAdapter.serialId);
    }
}
