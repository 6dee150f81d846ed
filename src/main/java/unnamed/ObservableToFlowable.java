/*
 * Exposes an ObservableSource as a Flowable. Each subscriber gets its own ObserverAdapter, which
 * subscribes to the source and forwards onNext, onError and onComplete unchanged. The adapter is
 * also handed to the subscriber as its Subscription. Its cancel disposes the upstream, and request
 * ignores the amount, so items arrive as fast as the source emits them.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @param <T> the value type
 */
public final class ObservableToFlowable<T> extends Flowable<T> {

    public final ObservableSource<T> source;

    public ObservableToFlowable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> consumer) {
        source.subscribe(new ObserverAdapter<>(consumer));
    }

    public final static class ObserverAdapter<T> implements Observer<T>, Subscription {

        public final Subscriber<? super T> downstream;

        /**
         * Set only in onSubscribe; cancel relies on the source having called onSubscribe first.
         */
        public Disposable disposable;

        public ObserverAdapter(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void cancel() {
            disposable.dispose();
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // The disposable is stored before the adapter is handed downstream, because the
            // subscriber may call cancel from inside its own onSubscribe.
            disposable = d;
            downstream.onSubscribe(this);
        }

        @Override
        public final void request(long l) {}
    }
}
