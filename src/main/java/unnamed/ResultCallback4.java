/*
 * Receives the result of a permission request for the picture fragment. Only when the permission
 * is granted does it call pickPicture(false). A denial does nothing, and the two permission lists
 * are ignored.
 */
package unnamed;

import java.util.List;

public final class ResultCallback4 implements PermissionResultCallback {
    public final NewPictureFragment fragment;

    public ResultCallback4(NewPictureFragment newPictureFragment) {
        this.fragment = newPictureFragment;
    }

    @Override
    public final void onResult(boolean granted, List grantedPermissions, List deniedPermissions) {
        NewPictureFragment newPictureFragment = this.fragment;
        if (granted) {
            newPictureFragment.pickPicture(false);
        }
    }
}
