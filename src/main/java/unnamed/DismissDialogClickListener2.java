/*
 * Click listener that closes the AlertDialog it was built with; the clicked view is ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        var alertDialog = this.dialog;
        int defaultIndex = QuadrantDialogFragment.DEFAULT_INDEX;
        alertDialog.dismiss();
    }
}
