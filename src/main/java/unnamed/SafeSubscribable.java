/*
 * Base SingleSource whose subscribe rejects a null observer and then runs subscribeActual. A
 * NullPointerException from it passes through unchanged; any other throwable is reported to
 * RxJavaPlugins.onError and rethrown wrapped in a NullPointerException with that throwable as its
 * cause.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class SafeSubscribable<T> implements SingleSource<T> {
    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
            NullPointerException e = new NullPointerException("subscribeActual failed");
            e.initCause(ex);
            throw e;
        }
    }

    /**
     * Subclasses do the real subscription work here; the observer has already been checked for
     * null.
     */
    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
