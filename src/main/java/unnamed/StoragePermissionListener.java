package unnamed;

import android.Manifest;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class StoragePermissionListener implements CommAlertDialog.DialogClickListener {
    public final NewPictureFragment host;

    public StoragePermissionListener(NewPictureFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        NewPictureFragment host = this.host;
        PermissionRequest permissionRequest = new PermissionRequestBuilder(host.permissionHost).createRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One handler covers a disabled permission. The other sends the result to the host
        // fragment.
        permissionRequest.disabledCallback = PermissionDisabledCallback2.INSTANCE;
        permissionRequest.setResultCallback(new ResultCallback4(host));
    }
}
