/*
 * Operator that relays at most count items from the upstream source, then completes and disposes
 * upstream. TakeObserver sits between upstream and downstream. It counts down remaining and uses
 * done to stop any signal after completion, after an error or when the count starts at zero.
 */
package unnamed;


import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TakeObservable<T> extends UpstreamOperator<T, T> {

    public final long count;

    public TakeObservable(ObservableSource<T> source, long limit) {
        super(source);
        this.count = limit;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        // Each subscriber gets its own TakeObserver with a fresh counter, so separate
        // subscriptions count independently.
        upstream.subscribe(new TakeObserver<T>(s, count));
    }

    public static final class TakeObserver<T> implements Observer<T>, DisposableHandle {

        public final Observer<? super T> downstream;

        public Disposable upstream;

        public long remaining;

        public boolean done;

        public TakeObserver(Observer<? super T> actual, long remaining) {
            this.downstream = actual;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // validate rejects a second onSubscribe once upstream is already set.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // With a count of 0 nothing may be emitted: upstream is disposed, and downstream
                // receives onSubscribe followed at once by onComplete through
                // EmptyDisposable.complete.
                if (remaining == 0) {
                    done = true;
                    s.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                // Example with count 2: the first item leaves remaining at 1 and is passed on; the
                // second leaves it at 0, is passed on, and then onComplete runs.
                long r = remaining;
                remaining = r - 1;
                if (r > 0) {
                    // stop is computed before onNext, so the decision to complete does not depend
                    // on what the downstream call does.
                    boolean stop = remaining == 0;

                    downstream.onNext(t);

                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error that arrives after completion cannot go downstream again, so it goes to the
            // global RxJavaPlugins handler.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        /**
         * Downstream holds this observer as its Disposable, so disposing it passes straight to
         * upstream.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
