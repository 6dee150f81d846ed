/*
 * Dialog button handler that requests the write-external-storage permission through PermissionX
 * for the host's fragment, registering PermissionDisabledCallback2 for the forward-to-settings
 * case and passing the outcome to ResultCallback4.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class StoragePermissionListener implements CommAlertDialog.DialogClickListener {
    public final NewPictureFragment host;

    public StoragePermissionListener(NewPictureFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        PermissionBuilder permissionRequest = PermissionX.init(host.fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.onForwardToSettings(PermissionDisabledCallback2.INSTANCE);
        // The dialog is not dismissed here.
        permissionRequest.request(new ResultCallback4(host)::onResult);
    }
}
