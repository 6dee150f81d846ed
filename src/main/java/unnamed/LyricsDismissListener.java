/*
 * Shared stateless click handler that dismisses the alert dialog it belongs to, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class LyricsDismissListener implements CommAlertDialog.DialogClickListener {
    public static final LyricsDismissListener INSTANCE = new LyricsDismissListener();

    @Override
    public final void onClick(CommAlertDialog alertDialog, View view) {
        alertDialog.dialog.dismiss();
    }
}
