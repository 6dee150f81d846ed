/*
 * RxJava scheduler whose workers are NewThreadWorker instances sharing one thread factory. The
 * thread priority is read once, when the class loads, from the rx3.newthread-priority system
 * property.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadTaskScheduler extends Scheduler {

    public static final RxThreadFactory DEFAULT_FACTORY;
    private static final String THREAD_NAME_PREFIX = "RxNewThreadScheduler";
    private static final String KEY_NEWTHREAD_PRIORITY = "rx3.newthread-priority";

    static {
        // The priority is clamped to the valid thread range: 15 becomes 10 and 0 becomes 1, and an
        // unset property gives normal priority 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(KEY_NEWTHREAD_PRIORITY, Thread.NORM_PRIORITY)));

        DEFAULT_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadTaskScheduler() {
        this.threadFactory = DEFAULT_FACTORY;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each call creates a new worker, and with it a new thread.
        return new NewThreadWorker(threadFactory);
    }
}
