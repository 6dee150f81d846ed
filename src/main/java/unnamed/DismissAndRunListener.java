/*
 * Click handler that closes a dialog and then continues a permission chain by calling the
 * callback's onGranted.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissAndRunListener implements View.OnClickListener {
    public final BaseDialog2 baseDialog;
    public final PermissionCallback permissionCallback;

    public DismissAndRunListener(BaseDialog2 baseDialog, PermissionCallback permissionCallback) {
        this.baseDialog = baseDialog;
        this.permissionCallback = permissionCallback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.baseDialog;
        Preconditions.checkNotNullParameter(dialog, "$dialog");
        Preconditions.checkNotNullParameter(permissionCallback, "$chainTask");
        // Dismissing comes first, so the dialog is already gone when the work started by onGranted
        // runs.
        dialog.dismiss();
        permissionCallback.onGranted();
    }
}
