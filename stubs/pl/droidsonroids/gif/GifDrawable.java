// Stand-in for pl.droidsonroids.gif.GifDrawable of android-gif-drawable 1.2.28 (its native part cannot
// load on the JVM): the members the app calls. Frames come from the GifInfoHandle stand-in; while running,
// the next frame is rendered into buffer after each frame's delay.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GifDrawable extends Drawable {

    public final GifInfoHandle nativeInfoHandle;
    public final Bitmap buffer;
    public volatile boolean isRunning = true;
    public final Handler invalidationHandler = new Handler(Looper.getMainLooper());
    private final ScheduledThreadPoolExecutor executor;

    private final Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            if (!isRunning || nativeInfoHandle.gifInfoPtr == 0) {
                return;
            }
            long delay;
            synchronized (nativeInfoHandle) {
                delay = GifInfoHandle.renderFrame(nativeInfoHandle.gifInfoPtr, buffer);
            }
            if (delay >= 0) {
                executor.schedule(this, delay, TimeUnit.MILLISECONDS);
            } else {
                isRunning = false;
            }
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        this(new GifInfoHandle(GifInfoHandle.readAll(res.openRawResource(id))), null, null, true);
    }

    public GifDrawable(GifInfoHandle gifInfoHandle, GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor,
                       boolean isRenderingTriggeredOnDraw) {
        this.nativeInfoHandle = gifInfoHandle;
        this.executor = executor != null ? executor : new ScheduledThreadPoolExecutor(1);
        this.buffer = Bitmap.createBitmap(gifInfoHandle.getWidth(), gifInfoHandle.getHeight(), Bitmap.Config.ARGB_8888);
        if (oldDrawable != null) {
            oldDrawable.isRunning = false;
        }
        // first frame now, the following ones on the executor
        long delay;
        synchronized (gifInfoHandle) {
            delay = GifInfoHandle.renderFrame(gifInfoHandle.gifInfoPtr, buffer);
        }
        if (delay >= 0 && gifInfoHandle.getNumberOfFrames() > 1) {
            this.executor.schedule(renderTask, delay, TimeUnit.MILLISECONDS);
        }
    }

    public int getDuration() {
        return nativeInfoHandle.getDuration();
    }

    public int getFrameCount() {
        return nativeInfoHandle.getNumberOfFrames();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(buffer, null, getBounds(), null);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
