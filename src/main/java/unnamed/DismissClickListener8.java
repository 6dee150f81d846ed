/*
 * Stateless click handler for CommAlertDialog buttons that only dismisses the dialog; a single
 * shared instance is exposed for reuse.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissClickListener8 implements CommAlertDialog.DialogClickListener {
    public static final DismissClickListener8 instance = new DismissClickListener8();

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dialog.dismiss();
    }
}
