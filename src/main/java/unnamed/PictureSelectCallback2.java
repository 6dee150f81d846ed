/*
 * Receives the result of a permission request. If permission is granted, opens the gallery picker
 * with a compression engine and sends the chosen pictures to PictureSelectCallback.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class PictureSelectCallback2 implements PermissionResultCallback {
    public final PictureSelectFeature feature;

    public PictureSelectCallback2(PictureSelectFeature feature) {
        this.feature = feature;
    }

    @Override
    public final void onResult(boolean z, List list, List list2) {
        PictureSelectFeature selectFeature = this.feature;
        Objects.requireNonNull(selectFeature);
        // If permission is denied, nothing happens. Compressed output goes to the "picture" folder
        // under the widget directory, for example <widgetDir>/picture.
        if (z) {
            selectFeature.createGalleryModel().compressEngine(new ImageCompressEngine(
                    selectFeature.getWidgetDir().getAbsolutePath() + File.separator + "picture")).forResult(new PictureSelectCallback(selectFeature));
        }
    }
}
