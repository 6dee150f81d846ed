/*
 * Forwards a click on the dialog's secondary button to the optional DialogClickListener, passing
 * the dialog and that button rather than the clicked view. With no listener the click does
 * nothing, and the dialog is not dismissed here.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.DialogClickListener listener;

    public DialogButtonClickListener2(CommAlertDialog dialog, CommAlertDialog.DialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(dialog);
        if (listener != null) {
            listener.onClick(dialog, dialog.binding.secondlyBtn);
        }
    }
}
