/*
 * After a permission request, opens the GIF picker for the host feature if permission was granted,
 * with cropping off and only the GIF mime type queried; when not granted it does nothing.
 */
package unnamed;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class PictureResultHandler implements PermissionResultCallback {
    public final GifImageFeature host;

    public PictureResultHandler(GifImageFeature gifImageFeature) {
        host = gifImageFeature;
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        GifImageFeature gifImageFeature = host;
        Objects.requireNonNull(gifImageFeature);
        if (granted) {
            // Compressed output goes to a gif folder under the app cache directory, with the path
            // built again on each call.
            String cachePath = gifImageFeature.getHostContext().getCacheDir().getAbsolutePath() + File.separator + "gif";
            gifImageFeature.selector().isGif(true).isEnableCrop(false).queryMimeTypeConditions(PictureMimeType.ofGIF()).compressEngine(new ImageCompressEngine(cachePath)).forResult(new ImagePickCallback2(gifImageFeature));
        }
    }
}
