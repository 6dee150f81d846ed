package unnamed;

import java.util.concurrent.Callable;

/**
 * Supplies the main-thread default scheduler. It holds no state, so one INSTANCE is shared.
 */
public final class DefaultValueCallable implements Callable<SchedulerInterface> {

    public final static DefaultValueCallable INSTANCE = new DefaultValueCallable();

    @Override
    public final SchedulerInterface call() {
        // read only for its class-initialisation side effect
        SchedulerInterface mainThread = AndroidSchedulers.MAIN_THREAD;
        return AndroidSchedulers.MainHolder.DEFAULT;
    }
}
