/*
 * Renders the next frame of a GifAnimationDrawable and schedules itself again for the following
 * one. Each native read on the drawable's GifInfoHandle happens while holding that handle's lock.
 * A non-negative render result is the delay until the next frame, and a negative one stops the
 * animation. Loop-end messages and a message with what -1 are posted to the drawable's
 * renderHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifRenderTask extends GifTaskBase {

    public GifRenderTask(GifAnimationDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public void renderNextFrame() {
        GifInfoHandle gifInfoHandle = drawable.infoHandle;
        Bitmap bitmap = drawable.bitmap;
        long renderFrame;
        synchronized (gifInfoHandle) {
            renderFrame = GifInfoHandle.renderFrame(gifInfoHandle.gifInfoPtr, bitmap);
        }
        if (renderFrame >= 0L) {
            // The render result is a delay in milliseconds, e.g. 100 at uptime 5000 gives
            // nextFrameTime 5100.
            drawable.nextFrameTime = SystemClock.uptimeMillis() + renderFrame;
            if (drawable.isVisible() && drawable.running && !drawable.isRecycled) {
                // Any queued run of this task is removed before the next one is scheduled.
                drawable.scheduler.remove(this);
                drawable.scheduledTask = drawable.scheduler.schedule(this, renderFrame, TimeUnit.MILLISECONDS);
            }
            if (!drawable.listeners.isEmpty()) {
                GifInfoHandle frameHandle = drawable.infoHandle;
                int currentFrameIndex;
                synchronized (frameHandle) {
                    currentFrameIndex = GifInfoHandle.getCurrentFrameIndex(frameHandle.gifInfoPtr);
                }
                // After the last frame, report the finished loop to the listeners
                if (currentFrameIndex == drawable.infoHandle.getNumberOfFrames() - 1) {
                    Handler handler = drawable.renderHandler;
                    GifInfoHandle loopHandle = drawable.infoHandle;
                    int currentLoop;
                    synchronized (loopHandle) {
                        currentLoop = GifInfoHandle.getCurrentLoop(loopHandle.gifInfoPtr);
                    }
                    if (currentLoop != 0) {
                        GifInfoHandle countHandle = drawable.infoHandle;
                        int loopCount;
                        synchronized (countHandle) {
                            loopCount = GifInfoHandle.getLoopCount(countHandle.gifInfoPtr);
                        }
                        // The reported loop is reduced once it has reached the loop count, e.g. a
                        // count of 3 with current loop 3 sends 2.
                        if (currentLoop >= loopCount) {
                            currentLoop--;
                        }
                    }
                    // The message's what is the loop number, delivered when the next frame is due.
                    handler.sendEmptyMessageAtTime(currentLoop, drawable.nextFrameTime);
                }
            }
        } else {
            // Long.MIN_VALUE marks that no next frame is due.
            drawable.nextFrameTime = Long.MIN_VALUE;
            drawable.running = false;
        }
        if (drawable.isVisible() && !drawable.renderHandler.hasMessages(-1)) {
            // Uptime 0 is already past, so the -1 message is handled as soon as possible; the
            // hasMessages check avoids queuing a second one.
            drawable.renderHandler.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
