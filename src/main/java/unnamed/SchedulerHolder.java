package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.Objects;

/**
 * Creates RxJava's standard schedulers through nested holder classes, each building its scheduler
 * in its own static initialiser. The outer static block touches the holders in a fixed order:
 * single, computation, io, trampoline, then new-thread. It null-checks each result and passes any
 * failure through ExceptionHelper.wrapOrThrow, so the failure is thrown while SchedulerHolder
 * itself is being initialised. Three results are kept in the public fields.
 */
public final class SchedulerHolder {

    public static final Scheduler computationScheduler;

    public static final Scheduler ioScheduler;

    public static final Scheduler newThreadScheduler;

    static {
        try {
            // Reading the field triggers singleSchedulerHolder's class initialisation, which
            // constructs its SingleScheduler at this point.
            Objects.requireNonNull(singleSchedulerHolder.scheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }

        Scheduler computation;
        try {
            // Same pattern for each scheduler: the first read builds it, and a null or failing
            // result aborts initialisation of the whole class.
            computation = computationSchedulerHolder.scheduler;
            Objects.requireNonNull(computation, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        computationScheduler = computation;

        Scheduler io;
        try {
            io = ioSchedulerHolder.scheduler;
            Objects.requireNonNull(io, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        ioScheduler = io;

        // read only for their class-initialisation side effect
        TrampolineScheduler trampoline = TrampolineScheduler.instance();
        TrampolineScheduler trampolineAgain = TrampolineScheduler.instance();

        Scheduler newThread;
        try {
            newThread = newThreadSchedulerHolder.scheduler;
            Objects.requireNonNull(newThread, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        newThreadScheduler = newThread;
    }

    /**
     * Initialisation-on-demand holder: the JVM runs this static block once, thread-safely, on the
     * first access to scheduler.
     */
    public static final class newThreadSchedulerHolder {

        public static final Scheduler scheduler;

        static {
            scheduler = new NewThreadScheduler();
        }
    }

    public static final class ioSchedulerHolder {

        public static final Scheduler scheduler;

        static {
            // Built on the first read of ioSchedulerHolder.scheduler.
            scheduler = new IoScheduler();
        }
    }

    public static final class computationSchedulerHolder {

        public static final Scheduler scheduler;

        static {
            // Built on the first read of computationSchedulerHolder.scheduler.
            scheduler = new ComputationScheduler();
        }
    }

    public static final class singleSchedulerHolder {

        public static final Scheduler scheduler;

        static {
            // Built on the first read of singleSchedulerHolder.scheduler.
            scheduler = new SingleScheduler();
        }
    }

}
