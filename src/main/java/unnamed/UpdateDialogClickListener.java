/*
 * Confirm button of the version update dialog: it stores a fixed value under "version_code" in the
 * app config, closes the dialog and then tells the listener.
 */
package unnamed;

import android.view.View;

/**
 * 版本更新说明的“确定”：记下已看过的版本号，关闭对话框
 */
public final class UpdateDialogClickListener implements View.OnClickListener {
    public final VersionUpdateDialog dialog;
    public final PromptDialog.Listener listener;

    public UpdateDialogClickListener(VersionUpdateDialog dialog, PromptDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.configStore.putInt("version_code", 203);
        dialog.dialog.dismiss();
        // Called after dismiss, so the listener runs with the dialog already closed.
        listener.onConfirm();
    }
}
