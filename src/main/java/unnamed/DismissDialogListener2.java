/*
 * Shared stateless click listener that dismisses the underlying dialog of whichever
 * CommAlertDialog it is attached to.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissDialogListener2 implements CommAlertDialog.DialogClickListener {

    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        dialog.dialog.dismiss();
    }
}
