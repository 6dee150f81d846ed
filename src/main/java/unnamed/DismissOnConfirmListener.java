package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Stateless shared instance that closes whichever CommAlertDialog it is attached to by dismissing
 * that dialog's inner dialog when its button is clicked.
 */
public final class DismissOnConfirmListener implements CommAlertDialog.DialogClickListener {
    public static final DismissOnConfirmListener instance = new DismissOnConfirmListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        int i = AccessibilityPermissionFragment.DEFAULT_VALUE;
        dialog.dialog.dismiss();
    }
}
