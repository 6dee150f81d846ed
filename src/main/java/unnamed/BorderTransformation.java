/*
 * A Glide bitmap transformation that draws the source scaled into a rectangle inset by the border,
 * on a transparent bitmap of the same size. The equals, hashCode and disk cache key all depend on
 * width, so borders of different widths are cached separately.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 在图片四周留出 width 像素的透明边框，图片缩小到边框以内，尺寸不变
 */
public class BorderTransformation extends BitmapTransformation {

    private static final String ID = "unnamed.BorderTransformation";

    public final int width;

    public BorderTransformation(int width) {
        this.width = width;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // 边框最多占去一半，图片至少保留 1 像素
        int border = Math.max(0, Math.min(width, (Math.min(w, h) - 1) / 2));
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.eraseColor(0);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, null, new Rect(border, border, w - border, h - border), paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).width == width;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + width;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + width).getBytes(StandardCharsets.UTF_8));
    }
}
