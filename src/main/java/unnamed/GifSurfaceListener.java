/*
 * Draws the placeholder once, when the texture becomes available: a temporary Surface wraps it,
 * its canvas is locked, the callback draws, the frame is posted and the Surface is released. Size
 * changes and updates are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import pl.droidsonroids.gif.GifTextureView;

/**
 * 在 Surface 可用时绘制占位图。
 */
public class GifSurfaceListener implements TextureView.SurfaceTextureListener {
    public final GifTextureView.PlaceholderDrawListener callback;

    public GifSurfaceListener(GifTextureView.PlaceholderDrawListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Surface surface = new Surface(texture);
        Canvas canvas = surface.lockCanvas(null);
        callback.onDrawPlaceholder(canvas);
        surface.unlockCanvasAndPost(canvas);
        surface.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false leaves releasing the SurfaceTexture to its owner instead of the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {

    }
}
