/*
 * Permission callback for PictureWidgetPage that continues with compressAndReturn(false) only when
 * the request was granted; a denial does nothing.
 */
package unnamed;

import java.util.List;

/**
 * 文件夹模式：授权后选取文件夹下的一张图片
 */
public final class StoragePermissionResultCallback implements PermissionResultCallback {
    public final PictureWidgetPage page;

    public StoragePermissionResultCallback(PictureWidgetPage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean granted, List grantedList, List deniedList) {
        if (granted) {
            page.compressAndReturn(false);
        }
    }
}
