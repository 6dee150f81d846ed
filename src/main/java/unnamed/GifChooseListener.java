/*
 * Turns a click on the GIF chooser into a storage permission request, with a PictureResultHandler
 * for the feature handling the outcome.
 */
package unnamed;

import android.Manifest;
import android.view.View;

/**
 * 选择动图: asks for storage access; PictureResultHandler then opens the GIF picker.
 */
public class GifChooseListener implements View.OnClickListener {
    public final GifImageFeature feature;

    public GifChooseListener(GifImageFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        // A new handler is built on each click, always bound to the same feature.
        feature.requestPermissions(new PictureResultHandler(feature), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
