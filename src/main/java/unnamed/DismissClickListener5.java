/*
 * Stateless shared listener for CommAlertDialog buttons that dismisses whichever dialog it is
 * called with.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissClickListener5 implements CommAlertDialog.DialogClickListener {
    public static final DismissClickListener5 INSTANCE = new DismissClickListener5();

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dialog.dismiss();
    }
}
