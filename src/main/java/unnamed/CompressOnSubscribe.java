/*
 * On subscription, works through the picked media on the calling thread, compressing each item in
 * turn. It emits the same LocalMedia object once its compress fields are set, then completes.
 * compress reads only the image bounds first, picks a power-of-two sample size, decodes the
 * reduced bitmap and writes it under a time-stamped name in dir.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Compresses each picked picture into the engine's cache dir (longest side at most 1000 px, JPEG,
 * PNG kept as PNG, GIF copied) and sets its compress path; a picture that cannot be read keeps its own path.
 */
public class CompressOnSubscribe implements ObservableOnSubscribe<Object> {
    public static final int MAX_SIDE = 1000;

    public final ImageCompressEngine engine;
    public final List<LocalMedia> list;

    public CompressOnSubscribe(ImageCompressEngine engine, List<LocalMedia> list) {
        this.engine = engine;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        for (LocalMedia media : list) {
            String src = !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            String out = compress(src, engine.cacheDir);
            // A failed compress leaves the compressed flag false but still sets compressPath to
            // the source, so compressPath is always filled.
            media.setCompressed(out != null);
            media.setCompressPath(out != null ? out : src);
            emitter.onNext(media);
        }
        emitter.onComplete();
    }

    public static String compress(String src, String dir) {
        try {
            if (src.toLowerCase().endsWith(".gif")) {
                // a GIF is copied as it is, so its frames stay
                File dst = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(src).getName());
                return UsageStatsUtils.copyFile(new File(src), dst) ? dst.getAbsolutePath() : null;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, bounds);
            int sample = 1;
            // Halves until the longest side fits. A 4032x3024 photo tries 4032, 2016 and 1008,
            // then stops at sample 8, giving about 504x378. When bounds cannot be read, outWidth
            // and outHeight are -1 and sample stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(src, options);
            // decodeFile gives null for an unreadable or non-image file; returning null makes
            // subscribe keep the source path.
            if (bitmap == null) {
                return null;
            }
            boolean png = src.toLowerCase().endsWith(".png");
            File dst = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(src).getName());
            UsageStatsUtils.makeDirs(dst.getParentFile());
            try (OutputStream os = new FileOutputStream(dst)) {
                // Quality 90 only matters for JPEG, since PNG is lossless and ignores it. Any
                // non-PNG source, such as .webp, is written as JPEG bytes under its original file
                // name.
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
            }
            return dst.getAbsolutePath();
        } catch (Exception e) {
            Logger.e("compress error " + e.getMessage());
            return null;
        }
    }
}
