/*
 * Reacts to a checkbox toggle on a to-do widget row by writing the checked state into the item's
 * status, saving the item through the database DAO and refreshing the widget identified by the
 * holder's serial id.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.Objects;

public final class TodoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TodoWidgetHolder holder;
    public final ToDoItem item;

    public TodoCheckListener(TodoWidgetHolder holder, ToDoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean status) {
        // Throws a NullPointerException when holder is null, before the item is changed or saved.
        Objects.requireNonNull(holder);
        // Status is stored as an integer: checked gives 1, unchecked gives 0.
        item.status = status ? 1 : 0;
        // Persist the new state, then redraw the widget that shows the item
        WidgetTodoDatabase.getInstance().todoDao().update(item);
        AppWidgetCenter.instance.refreshWidgetBySerialId(holder.widgetSerialId);
    }
}
