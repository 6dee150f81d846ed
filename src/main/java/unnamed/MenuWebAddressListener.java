/*
 * Closes a menu dialog and opens a non-cancelable input dialog for editing the web address saved
 * in the host's click action. The saved action is read through the host's settings and launch key,
 * and only a value with the web prefix pre-fills the field. The done button's listener depends on
 * whether the host also acts as a delete-dialog host, while cancel uses a shared instance.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class MenuWebAddressListener implements View.OnClickListener {
    public final ClickActionSetting host;
    public final AlertDialog                      dialog;

    public MenuWebAddressListener(ClickActionSetting host, AlertDialog dialog) {
        this.host   = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickActionSetting setting = host;
        dialog.dismiss();
        String action = ClickActionSetting.getClickAction(setting.getSettings(), setting.launchKey);
        // strip the "startWeb://" prefix to get the saved address
        String url = !TextUtils.isEmpty(action) && action.startsWith("startWeb://") ? action.substring(11) : null;
        CommAlertDialog inputDialog = new CommAlertDialog(setting.getContext());
        inputDialog.setTitle("\u8f93\u5165\u7f51\u5740");
        // Both back-press and outside-touch dismissal are turned off so the dialog only closes
        // through its buttons.
        inputDialog.alertDialog.setCancelable(false);
        inputDialog.alertDialog.setCanceledOnTouchOutside(false);
        inputDialog.setEditMode(true);
        inputDialog.binding.txtEt.setText(url);
        inputDialog.binding.txtEt.setHint("http://www.baidu.com");
        inputDialog.setFirstButton(R.string.cancel, CancelClickListener.INSTANCE);
        // Hosts that are also DeleteDialogHost get StartWebDialogCallback, every other host gets
        // WebUrlDialogListener; both receive the input dialog to read its text.
        inputDialog.setSecondButton(R.string.done, setting instanceof DeleteDialogHost
                ? new StartWebDialogCallback((DeleteDialogHost) setting, inputDialog) : new WebUrlDialogListener(setting, inputDialog));
        inputDialog.alertDialog.show();
    }
}
