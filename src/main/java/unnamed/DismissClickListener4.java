/*
 * Dialog click handler that only dismisses the dialog it is attached to; the owner passed to the
 * constructor is not kept.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class DismissClickListener4 implements CommAlertDialog.DialogClickListener {
    public DismissClickListener4(DialogOwner owner) {
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        dialog.dialog.dismiss();
    }
}
