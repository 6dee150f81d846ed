/*
 * Holds one dialog and closes it on any click, whichever dialog reports the click.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 关闭给定的对话框
 */
public final class DialogCancelListener implements CommAlertDialog.DialogClickListener {
    public final CommAlertDialog dialog;

    public DialogCancelListener(CommAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(CommAlertDialog clicked, View view) {
        // Closes the stored dialog, not the clicked one passed in.
        dialog.alertDialog.dismiss();
    }
}
