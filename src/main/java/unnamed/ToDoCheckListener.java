/*
 * Keeps a to-do item's status in step with a checkbox: each toggle saves the new status, then
 * redraws the widget for that item.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

public final class ToDoCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final ToDoItem item;

	public ToDoCheckListener(ToDoItem item) {
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		ToDoItem toDoItem = item;
		// Changes the shared item in place to 1 or 0, then persists it.
		toDoItem.status = checked ? 1 : 0;
		WidgetTodoDatabase.getInstance().todoDao().update(toDoItem);
		// Runs after the update, so the redraw follows the write; the item's serialId selects the
		// widget to refresh.
		AppWidgetCenter.instance.refreshWidgetBySerialId(toDoItem.serialId);
	}
}
