/*
 * A Glide model loader that turns an ImageKey into an app icon bitmap and acts as its own factory.
 * Each load looks up the package, desaturates the icon if asked, and draws it into a new bitmap.
 * Because the key is also the cache key, a different style part yields a different cached image.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * 加载 ImageKey(包名[, 图标样式]) 对应应用的图标；样式为 "gray" 时画成灰色
 */
public class AppIconLoader implements ModelLoader<ImageKey, Bitmap>, ModelLoaderFactory<ImageKey, Bitmap> {
    public final Context context;

    public AppIconLoader(Context context) {
        this.context = context;
    }

    @Override
    public LoadData<Bitmap> buildLoadData(ImageKey key, int width, int height, Options options) {
        return new LoadData<>(key, new DataFetcher<Bitmap>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
                try {
                    PackageManager pm = context.getPackageManager();
                    // parts[0] must be the package name; an uninstalled package throws
                    // NameNotFoundException, which is caught below. mutate keeps the color filter
                    // from reaching other drawables that share the same state.
                    Drawable icon = pm.getApplicationInfo((String) key.parts[0], 0).loadIcon(pm).mutate();
                    if (key.parts.length > 1 && "gray".equals(key.parts[1])) {
                        ColorMatrix matrix = new ColorMatrix();
                        // Saturation 0 maps each pixel to its grey level and keeps its alpha.
                        matrix.setSaturation(0);
                        icon.setColorFilter(new ColorMatrixColorFilter(matrix));
                    }
                    // Drawables without an intrinsic size report -1, and createBitmap rejects
                    // sizes below 1, so each side is at least 1.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                            Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    icon.draw(new Canvas(bitmap));
                    callback.onDataReady(bitmap);
                } catch (Exception e) {
                    // Any failure, including a missing package or a part of the wrong type, is
                    // reported to Glide rather than thrown.
                    callback.onLoadFailed(e);
                }
            }

            // The whole load finishes inside loadData and holds nothing open, so cleanup and
            // cancel have no work to do.
            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<Bitmap> getDataClass() {
                return Bitmap.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    /**
     * Every ImageKey is accepted; a key that cannot be used fails later inside loadData.
     */
    @Override
    public boolean handles(ImageKey key) {
        return true;
    }

    @Override
    public ModelLoader<ImageKey, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return this;
    }

    @Override
    public void teardown() {
    }
}
