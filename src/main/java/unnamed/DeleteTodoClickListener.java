/*
 * Deletes one stored to-do item on click, then refreshes the edit fragment and closes its dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

public final class DeleteTodoClickListener implements View.OnClickListener {
    public final QuadrantEditDialogFragment fragment;
    public final AppInfo item;
    public final AlertDialog dialog;

    public DeleteTodoClickListener(QuadrantEditDialogFragment quadrantEditDialogFragment, AppInfo appInfo, AlertDialog alertDialog) {
        this.fragment = quadrantEditDialogFragment;
        this.item = appInfo;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The item's name is the key handed to the DAO's delete.
        WidgetTodoDatabase.getInstance().itemDao().deleteByKey(this.item.name);
        // The refresh runs after the delete so the fragment reloads without the removed item; the
        // dialog closes last.
        fragment.refresh();
        this.dialog.dismiss();
    }
}
