/*
 * Permission callback for PictureWidgetPage that calls compressAndReturn(true) only when granted
 * is true. A denial does nothing, and both lists are ignored.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ResultCallback implements PermissionResultCallback {
    public final PictureWidgetPage target;

    public ResultCallback(PictureWidgetPage pictureWidgetPage) {
        this.target = pictureWidgetPage;
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        PictureWidgetPage page = this.target;
        Objects.requireNonNull(page);
        if (granted) {
            page.compressAndReturn(true);
        }
    }
}
