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
        // The result goes to the host fragment.
        host.requestPermissions(new ResultCallback4(host), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
