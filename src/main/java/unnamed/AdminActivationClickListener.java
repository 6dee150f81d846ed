/*
 * Handles a click that chooses lock screen as a click action. It closes the choice dialog in every
 * case. When device admin is active, it stores the lock-screen action under the setting's launch
 * key. Otherwise it shows a cancelable prompt whose primary button hands the same setting to
 * DeleteDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Objects;

public final class AdminActivationClickListener implements View.OnClickListener {
    public final ClickActionSetting host;
    public final AlertDialog dialog;

    public AdminActivationClickListener(ClickActionSetting owner, AlertDialog owner2) {
        this.host = owner;
        this.dialog = owner2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ClickActionSetting setting = this.host;
        Objects.requireNonNull(setting);
        // Dismissing before the check means the choice dialog closes on both branches.
        dialog.dismiss();
        // The check uses the application context, not the host context, so it does not depend on
        // which screen raised the click.
        if (!AppUtils.isDeviceAdminActive(UsageStatsUtils.getAppContext())) {
            CommAlertDialog alert = new CommAlertDialog(setting.getHostContext());
            alert.setTitle(R.string.tips);
            alert.alertDialog.setCancelable(true);
            alert.alertDialog.setCanceledOnTouchOutside(true);
            alert.setMessage(R.string.active_device_manager_dialog_tips);
            alert.setPrimaryButton(R.string.go_activate, new DeleteDialogListener(setting));
            alert.alertDialog.show();
        } else {
            // The action is written only on this branch; when device admin is not active, nothing
            // is stored by this click.
            setting.setSetting(setting.launchKey, "lockScreen://now");
        }
    }
}
