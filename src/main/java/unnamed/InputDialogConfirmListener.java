/*
 * Confirms the check-in input dialog. It reads the text field of the fragment's dialog and adds a
 * check-in with that text, or shows the please-input toast when the field is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class InputDialogConfirmListener implements CommAlertDialog.DialogClickListener {
    public final CheckInAddFragment presenter;

    public InputDialogConfirmListener(CheckInAddFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        CheckInAddFragment fragment = presenter;
        String text = fragment.dialog.binding.txtEt.getText().toString();
        // TextUtils.isEmpty tests only for zero length, so whitespace such as "  " counts as
        // content and is added.
        if (!TextUtils.isEmpty(text)) {
            fragment.addCheckIn(text);
        } else {
            fragment.showToast(R.string.please_input_context);
        }
    }
}
