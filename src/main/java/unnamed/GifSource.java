/*
 * Hides where a GIF comes from, so the same caller can open a GifInfoHandle from a raw resource or
 * from an asset. The private constructor lets only the nested classes extend it. Each openHandle
 * call opens a new file descriptor and returns a new handle.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public abstract class GifSource {
    private GifSource() {
    }

    public abstract GifInfoHandle openHandle() throws IOException;

    public static class ResourceGifSource extends GifSource {
        public final Resources resources;
        public final int resId;

        public ResourceGifSource(Resources resources, int resId) {
            this.resources = resources;
            this.resId = resId;
        }

        @Override // unnamed.GifSource
        public GifInfoHandle openHandle() throws IOException {
            // openRawResourceFd reports a missing id with Resources.NotFoundException, not
            // IOException.
            return new GifInfoHandle(this.resources.openRawResourceFd(this.resId));
        }
    }

    public static final class AssetGifSource extends GifSource {
        public final AssetManager assetManager;
        public final String assetName;

        public AssetGifSource(AssetManager assetManager, String assetName) {
            this.assetManager = assetManager;
            this.assetName = assetName;
        }

        @Override // unnamed.GifSource
        public GifInfoHandle openHandle() throws IOException {
            // AssetManager.openFd throws IOException when the asset cannot be opened as a file
            // descriptor, for example when the asset is stored compressed.
            return new GifInfoHandle(this.assetManager.openFd(this.assetName));
        }
    }
}
