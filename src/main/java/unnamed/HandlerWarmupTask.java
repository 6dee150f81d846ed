package unnamed;

import android.os.Handler;

import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.XxxlinHandler;

/**
 * A single shared instance that posts message 10 through XxxlinHandler.
 */
public final class HandlerWarmupTask implements Runnable {
    public static final HandlerWarmupTask instance = new HandlerWarmupTask();

    @Override
    public final void run() {
        Handler mainHandler = BaseApplication.mainHandler;
        XxxlinHandler.sendEmptyMessage(10);
    }
}
