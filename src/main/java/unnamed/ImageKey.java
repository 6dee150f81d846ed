/*
 * Glide cache key made of several values: two keys are equal when their arrays hold equal values
 * in the same order, and the disk cache digest is fed the key's text form.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 由几个值（如包名与附加文字）组成的图片缓存键：任一值变化即是另一张图。
 */
public final class ImageKey implements Key {
    /**
     * Holds the array passed to the constructor, so changing its elements afterwards changes
     * equals and hashCode.
     */
    public final Object[] parts;

    public ImageKey(Object... parts) {
        this.parts = parts;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key comes from toString, e.g. new ImageKey("pkg", 1) feeds "ImageKey[pkg, 1]"
        // to the digest.
        messageDigest.update(toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageKey && Arrays.equals(parts, ((ImageKey) o).parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(parts);
    }

    @Override
    public String toString() {
        return "ImageKey" + Arrays.toString(parts);
    }
}
