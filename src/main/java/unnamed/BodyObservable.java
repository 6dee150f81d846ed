/*
 * Re-emits only the bodies of an Observable of HTTP responses. Each subscription gets a
 * BodyObserver, which forwards the body of each successful response and turns the first
 * unsuccessful one into an HttpError. After that it drops a later completion and sends a later
 * error to the RxJava global handler as a bug.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * 只发出 2xx 响应的 body；其他状态码以 HttpError 结束。
 */
public final class BodyObservable<T> extends Observable<T> {
    public final Observable<Response<T>> upstream;

    public BodyObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own BodyObserver, so the terminated flag is never shared
        // between subscriptions.
        upstream.subscribe(new BodyObserver<>(observer));
    }

    static final class BodyObserver<R> implements Observer<Response<R>> {
        final Observer<? super R> observer;
        boolean terminated;

        BodyObserver(Observer<? super R> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream Disposable is passed straight through, so disposing it downstream stops
            // the response stream itself.
            observer.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                observer.onNext(response.body);
            } else {
                // Set before onError is called, so a completion or error that arrives from
                // upstream afterwards is not delivered a second time.
                terminated = true;
                Throwable t = new HttpError(response);
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // If the downstream onError itself throws, non-fatal errors are bundled with
                    // the HttpError and sent to the global handler, since the stream can no longer
                    // signal.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                observer.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                observer.onError(throwable);
            } else {
                RxJavaPlugins.onError(new AssertionError("This should never happen! Report as a bug with the full stacktrace.", throwable));
            }
        }
    }

    /** 非 2xx 的响应。 */
    public static final class HttpError extends RuntimeException {
        public final transient Response<?> response;

        public HttpError(Response<?> response) {
            super("HTTP " + response.code() + " " + response.message());
            this.response = response;
        }
    }
}
