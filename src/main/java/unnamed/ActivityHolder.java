package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Shown from a music widget without notification access: asks the user to grant it and opens the
 * system's notification access page.
 */
public class ActivityHolder extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CommAlertDialog commAlertDialog = new CommAlertDialog(requireContext());
        commAlertDialog.setTitle(R.string.submit_notify_permissions);
        commAlertDialog.setMessage(R.string.submit_notify_permissions_tip);
        commAlertDialog.setFirstButton(R.string.cancel, (d, v) -> dismiss());
        commAlertDialog.setSecondButton(R.string.go_to_open, (d, v) -> {
            AppUtils.openNotificationListenerSettings(requireContext());
            dismiss();
        });
        return commAlertDialog.dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        finish();
    }
}
