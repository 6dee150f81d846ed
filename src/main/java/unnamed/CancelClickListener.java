/*
 * Stateless dialog button handler that dismisses its dialog; the private constructor leaves
 * INSTANCE as the only copy.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * A dialog button that only closes its dialog.
 */
public final class CancelClickListener implements CommAlertDialog.DialogClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
    }
}
