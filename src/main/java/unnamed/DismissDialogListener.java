/*
 * Shared stateless dialog button listener that closes the CommAlertDialog that fired it; one
 * INSTANCE serves every dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissDialogListener implements CommAlertDialog.DialogClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        int i = AddTodoFragment.DEFAULT_TYPE;
        // The dialog is reached through the wrapper's dialog field, so the wrapper itself is not
        // needed afterwards.
        commAlertDialog.dialog.dismiss();
    }
}
