/*
 * Forwards a view click to a dialog callback, always passing the dialog's first button as the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final CommAlertDialog                   dialog;
    public final CommAlertDialog.DialogClickListener callback;

    public DialogButtonClickListener(CommAlertDialog dialog, CommAlertDialog.DialogClickListener callback) {
        this.dialog   = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v is ignored, so the callback sees firstBtn whichever view this
        // listener is attached to.
        callback.onClick(dialog, dialog.binding.firstBtn);
    }
}
