/*
 * Holds one process-wide scheduled executor with a single worker thread, created on first access
 * to InstanceHolder.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 后台任务，串行
 */
public final class BackgroundExecutor extends ScheduledThreadPoolExecutor {
    public static final class InstanceHolder {
        public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }

    private BackgroundExecutor() {
        // Rejected tasks are dropped silently, without an exception.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }
}
