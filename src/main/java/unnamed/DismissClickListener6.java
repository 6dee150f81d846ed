/*
 * Stateless dialog button handler that only closes the dialog it belongs to.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissClickListener6 implements CommAlertDialog.DialogClickListener {
    /**
     * One shared instance serves every dialog because the handler keeps no state.
     */
    public static final DismissClickListener6 INSTANCE = new DismissClickListener6();

    @Override
    public final void onClick(CommAlertDialog dialog, View it) {
        dialog.dialog.dismiss();
    }
}
