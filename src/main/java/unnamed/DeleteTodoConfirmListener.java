/*
 * Confirms deleting a to-do item. On click it removes the item's id from the shared to-do cache
 * under the host fragment's serial id, refreshes the host, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

public final class DeleteTodoConfirmListener implements CommAlertDialog.DialogClickListener {
	public final EditTodoDialogFragment host;
	public final ToDoItemBean item;
	public final CommAlertDialog dialog;

	public DeleteTodoConfirmListener(EditTodoDialogFragment host, ToDoItemBean item, CommAlertDialog dialog) {
		this.host = host;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(CommAlertDialog dialog, View widget) {
		// Uses the dialog captured at construction, not the one passed to onClick.
		CommAlertDialog alertDialog = this.dialog;
		ListTodoWidget.todoCache.remove(new DatabaseSettings(host.serialId), item.getId());
		host.refresh();
		alertDialog.dialog.dismiss();
	}
}
