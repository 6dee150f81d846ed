/*
 * Permission callback that calls pickPicture(true) once permission is granted; a denial does
 * nothing.
 */
package unnamed;

import java.util.List;

public final class SearchOwnerListener implements PermissionResultCallback {
  public final NewPictureFragment target;

  public SearchOwnerListener(NewPictureFragment target) {
    this.target = target;
  }

  @Override
  public final void onResult(boolean granted, List grantedList, List deniedList) {
    NewPictureFragment fragment = target;
    if (granted) {
      fragment.pickPicture(true);
    }
  }
}
