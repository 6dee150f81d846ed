/*
 * Handles a tap on the single picture entry. It asks the page for storage write permission, and
 * the permission outcome goes to a ResultCallback built on the same page.
 */
package unnamed;

import android.Manifest;
import android.view.View;

/**
 * 单张图片: asks for storage access, then picks one picture.
 */
public final class ChoosePictureClickListener implements View.OnClickListener {
    public final PictureWidgetPage page;

    public ChoosePictureClickListener(PictureWidgetPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.requestPermissions(new ResultCallback(page), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
