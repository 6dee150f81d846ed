/*
 * Handles the dialog's button press. It closes the dialog first and then opens the device-admin
 * settings screen, using the host's context as the starting Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DeleteDialogListener implements CommAlertDialog.DialogClickListener {

    public final ClickActionSetting deleteDialogHost;

    public DeleteDialogListener(ClickActionSetting deleteDialogHost) {
        this.deleteDialogHost = deleteDialogHost;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        // The cast requires the host's context to be an Activity; any other context type throws
        // ClassCastException here.
        AppUtils.openDeviceAdminSettings((Activity) this.deleteDialogHost.getContext());
    }
}
