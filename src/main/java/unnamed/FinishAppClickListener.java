/*
 * Dialog button handler that closes the dialog, then finishes the launcher's activity and removes
 * its task from the recent-tasks list.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class FinishAppClickListener implements CommAlertDialog.DialogClickListener {
    public final AlertDialogLauncher launcher;

    public FinishAppClickListener(AlertDialogLauncher alertDialogLauncher) {
        this.launcher = alertDialogLauncher;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View it) {
        dialog.dialog.dismiss();
        launcher.activity.finishAndRemoveTask();
    }
}
