/*
 * Dialog button handler that closes the dialog and then finishes the launcher's activity with
 * finishAndRemoveTask, which also removes its task from the recent tasks list.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class ExitTaskDialogListener implements CommAlertDialog.DialogClickListener {
    public final AlertDialogLauncher host;

    public ExitTaskDialogListener(AlertDialogLauncher host) {
        this.host = host;
    }

    @Override
    public final void onClick(CommAlertDialog commDialog, View view) {
        var launcher = this.host;
        Objects.requireNonNull(launcher);
        commDialog.dialog.dismiss();
        launcher.activity.finishAndRemoveTask();
    }
}
