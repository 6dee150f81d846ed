package unnamed;


import java.util.Objects;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * Runs {@link #subscribeActual(CompletableObserver)} and reports unexpected failures,
 * rethrowing them wrapped in a NullPointerException.
 */
public abstract class SafeSubscribeBase implements CompletableSource {

    @Override
    public final void subscribe(final CompletableObserver observer) {
        // A null observer fails here, before subscribeActual runs.
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            // A NullPointerException is rethrown unchanged and is not reported.
            throw ex;
        } catch (Throwable ex) {
            // Anything that throwIfFatal rethrows skips the report below.
            Exceptions.throwIfFatal(ex);
            // the observer may already hold a subscription, so the error is only reported
            RxJavaPlugins.onError(ex);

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
     * @param observer the CompletableObserver to subscribe, not null.
     */
    public abstract void subscribeActual(CompletableObserver observer);
}
