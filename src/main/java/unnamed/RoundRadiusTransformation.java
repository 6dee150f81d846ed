/*
 * Glide bitmap transformation that rounds all four corners, with the radius given as a fraction of
 * the bitmap's shorter side. equals, hashCode and the disk cache key depend only on that fraction,
 * so Glide reuses a cached result only for the same fraction.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RoundRadiusTransformation extends BitmapTransformation {
    /**
     * These ID bytes prefix the disk cache key, so this transformation's keys differ from those of
     * other transformations.
     */
    public static final byte[] ID_BYTES = "com.jalnezo.comm.widget.global.extend.RoundRadiusTransform".getBytes(Key.CHARSET);
    public final float radius;

    public RoundRadiusTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundRadiusTransformation && radius == ((RoundRadiusTransformation) o).radius;
    }

    @Override
    public int hashCode() {
        return Objects.hash(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The float's four bytes go into the key, so 0.1f and 0.2f produce separate cache entries.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
                            int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // The pixel radius rounds the shorter side times the fraction to the nearest integer. For
        // a 200×120 bitmap with 0.1: 120 × 0.1 + 0.5 = 12.5, truncated to 12.
        float radius = (int) (size * this.radius + 0.5f);
        return TransformationUtils.roundedCorners(pool, toTransform, radius,
                radius, radius, radius);
    }
}
