package unnamed;

import android.content.DialogInterface;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final PictureWidgetPage host;

    public StoragePermissionClickListener(PictureWidgetPage page) {
        this.host = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PictureWidgetPage page = this.host;
        HostFragment fragment = page.fragment;
        PermissionRequest request = new PermissionRequester(fragment).createRequest("android.permission.WRITE_EXTERNAL_STORAGE");
        request.reasonCallback = PermissionReasonCallback.INSTANCE;
        request.start(new StoragePermissionResultCallback(page));
    }
}
