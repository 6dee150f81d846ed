/*
 * Shared, stateless click handler for CommAlertDialog buttons that closes the dialog through its
 * underlying alertDialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissClickListener2 implements CommAlertDialog.DialogClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        int noId = CheckInAddFragment.NO_ID;
        dialog.alertDialog.dismiss();
    }
}
