package unnamed;

import android.os.Handler;

import com.xxxlin.core.BaseApplication;

/**
 * A single shared instance that posts message 10 to the main XxxlinHandler.
 */
public final class HandlerWarmupTask implements Runnable {
    public static final HandlerWarmupTask instance = new HandlerWarmupTask();

    @Override
    public final void run() {
        Handler mainHandler = BaseApplication.mainHandler;
        mainHandler.sendEmptyMessage(10);
    }
}
