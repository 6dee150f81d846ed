/*
 * On a dialog button click, requests the write external storage permission through PermissionX for
 * the page's fragment. PermissionReasonCallback explains the reason when asked, and the outcome
 * goes to a StoragePermissionResultCallback for the same page.
 */
package unnamed;

import android.content.DialogInterface;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final PictureWidgetPage host;

    public StoragePermissionClickListener(PictureWidgetPage page) {
        this.host = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Which button was pressed is ignored.
        PictureWidgetPage page = this.host;
        TabInfo fragment = page.fragment;
        PermissionBuilder request = PermissionX.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
        request.onExplainRequestReason(PermissionReasonCallback.INSTANCE);
        request.request(new StoragePermissionResultCallback(page)::onResult);
    }
}
