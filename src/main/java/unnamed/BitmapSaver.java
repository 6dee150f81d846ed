/*
 * Static helpers that turn any Drawable into a Bitmap and write a Bitmap to a file after creating
 * its folder; fromDrawable is the same as toBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图工具：Drawable 转位图，位图存文件
 */
public final class BitmapSaver {

    /**
     * BitmapDrawable 直接取它的位图，其他 Drawable 按固有尺寸（没有时 1x1）画出来
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned without copying, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so taking the max with 1 still gives a 1x1
        // bitmap; a plain colour drawable, for example, becomes one pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap fromDrawable(Drawable drawable) {
        return toBitmap(drawable);
    }

    /**
     * 写入失败时返回 false
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder still does not exist, opening the
            // stream throws, and the method logs the error and returns false.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Logger.error("save bitmap err:" + e.getMessage());
            return false;
        }
    }
}
