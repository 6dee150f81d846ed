/*
 * Forwards a click on the dialog's second button to the caller's DialogClickListener. It passes
 * the dialog and that button's view from the binding, not the v argument.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class SecondButtonClickListener implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.DialogClickListener callback;

    public SecondButtonClickListener(CommAlertDialog dialog, CommAlertDialog.DialogClickListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        CommAlertDialog owner = this.dialog;
        this.callback.onClick(owner, owner.binding.secondlyBtn);
    }
}
