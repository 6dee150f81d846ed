/*
 * Starts the single-picture pick by asking for storage permission first.
 */
package unnamed;

import android.Manifest;
import android.view.View;

/**
 * 单张图片: asks for storage access, then picks one picture and copies it into the app's files.
 */
public final class PickPictureClickListener implements View.OnClickListener {
    public final NewPictureFragment owner;

    public PickPictureClickListener(NewPictureFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // SearchOwnerListener gets the permission result for owner, so the pick only continues
        // from there.
        owner.requestPermissions(new SearchOwnerListener(owner), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
