package unnamed;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.Objects;

/**
 * Class init checks each scheduler in a fixed order. Any failure, including null, aborts init of
 * the whole holder.
 */
public final class SchedulerHolder {

    public static final SchedulerInterface computationScheduler;

    public static final SchedulerInterface ioScheduler;

    public static final SchedulerInterface newThreadScheduler;

    static {
        // Forces singleSchedulerHolder to initialise and checks its value; the value itself is not
        // kept.
        try {
            Objects.requireNonNull(singleSchedulerHolder.scheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            // wrapOrThrow rethrows unchecked errors as they are and wraps checked ones, so they
            // can escape a static block.
            throw ExceptionHelper.wrapOrThrow(ex);
        }

        SchedulerInterface computation;
        try {
            computation = computationSchedulerHolder.scheduler;
            Objects.requireNonNull(computation, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        computationScheduler = computation;

        SchedulerInterface io;
        try {
            io = ioSchedulerHolder.scheduler;
            Objects.requireNonNull(io, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        ioScheduler = io;

        // read only for their class-initialisation side effect
        TrampolineScheduler trampoline = TrampolineScheduler.INSTANCE;
        TrampolineScheduler trampolineAgain = TrampolineScheduler.INSTANCE;

        SchedulerInterface newThread;
        try {
            newThread = newThreadSchedulerHolder.scheduler;
            Objects.requireNonNull(newThread, "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        newThreadScheduler = newThread;
    }

    /**
     * Each holder builds its scheduler only when the holder class is first touched. The JVM
     * class-init lock makes that happen once.
     */
    public static final class newThreadSchedulerHolder {

        public static final SchedulerInterface scheduler;

        static {
            scheduler = new DefaultThreadScheduler();
        }
    }

    public static final class ioSchedulerHolder {

        public static final SchedulerInterface scheduler;

        static {
            scheduler = new IoScheduler();
        }
    }

    public static final class computationSchedulerHolder {

        public static final SchedulerInterface scheduler;

        static {
            scheduler = new ComputationScheduler();
        }
    }

    public static final class singleSchedulerHolder {

        public static final SchedulerInterface scheduler;

        static {
            scheduler = new SingleScheduler();
        }
    }

}
