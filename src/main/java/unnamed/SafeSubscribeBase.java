package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Objects;

/**
 * Runs {@link #subscribeActual(SubscriptionObserver)} and reports unexpected failures,
 * rethrowing them wrapped in a NullPointerException.
 */
public abstract class SafeSubscribeBase implements SubscribeCallback {

    @Override
    public final void subscribe(final SubscriptionObserver observer) {
        // A null observer fails here, before subscribeActual runs.
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            // A NullPointerException is rethrown unchanged and is not reported.
            throw ex;
        } catch (Throwable ex) {
            // Anything that throwIfFatal rethrows skips the report below.
            UsageStatsUtils.throwIfFatal(ex);
            // the observer may already hold a subscription, so the error is only reported
            UsageStatsUtils.onError(ex);

            // subscribe cannot declare checked exceptions, so the original error is carried as the
            // cause of this exception.
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");

            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Performs the actual subscription of the given, non-null observer.
     *
     * @param observer the SubscriptionObserver to subscribe, not null.
     */
    public abstract void subscribeActual(SubscriptionObserver observer);
}
