/*
 * Dialog fragment whose own view is a blank View; the visible UI is a CommAlertDialog built and
 * shown from onCreateView. Cancel only dismisses, while the second button opens the notification
 * listener settings and then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Shown from a music widget without notification access: asks the user to grant it and opens the
 * system's notification access page.
 */
public class ActivityHolder extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommAlertDialog commAlertDialog = new CommAlertDialog(getContext());
        commAlertDialog.setTitle(R.string.submit_notify_permissions);
        commAlertDialog.setMessage(R.string.submit_notify_permissions_tip);
        // Closing the dialog in any way, including Cancel, runs FinishTaskOnDismissListener2.
        commAlertDialog.dialog.setOnDismissListener(new FinishTaskOnDismissListener2(this));
        commAlertDialog.setFirstButton(R.string.cancel, DismissDialogListener2.INSTANCE);
        commAlertDialog.setSecondButton(R.string.go_to_open, (d, v) -> {
            AppUtils.openNotificationListenerSettings(requireContext());
            d.dialog.dismiss();
        });
        commAlertDialog.dialog.show();
        // A blank View is returned because the fragment needs a view, while the separate dialog is
        // what the user sees.
        return new View(getContext());
    }
}
