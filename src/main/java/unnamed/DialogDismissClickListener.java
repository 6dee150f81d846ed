/*
 * Stateless shared instance that closes whichever CommAlertDialog it is attached to by dismissing
 * that dialog's inner dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DialogDismissClickListener implements CommAlertDialog.DialogClickListener {
    public static final DialogDismissClickListener instance = new DialogDismissClickListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        int i = TodoAddPresenter.REQUEST_CODE;
        dialog.dialog.dismiss();
    }
}
