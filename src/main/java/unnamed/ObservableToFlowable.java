package unnamed;

/**
 * @param <T> the value type
 */
public final class ObservableToFlowable<T> extends FlowableBase<T> {

    public final ObservableSource<T> source;

    public ObservableToFlowable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ObserverCallback<? super T> consumer) {
        source.subscribe(new ObserverAdapter<>(consumer));
    }

    /**
     * Adapts an Observer to a Subscription. request is ignored, so items flow through without
     * backpressure.
     */
    public final static class ObserverAdapter<T> implements Observer<T>, Subscription {

        public final ObserverCallback<? super T> downstream;

        public DisposableHandle disposable;

        public ObserverAdapter(ObserverCallback<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void cancel() {
            // This works only after onSubscribe has stored the handle. Before that, disposable is
            // null.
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
        public final void onSubscribe(DisposableHandle d) {
            disposable = d;
            // The handle is stored before downstream sees this, so a cancel made inside downstream
            // onSubscribe can reach it.
            downstream.onSubscribe(this);
        }

        @Override
        public final void request(long l) {}
    }
}
