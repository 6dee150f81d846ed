package unnamed;

/**
 * Observer callbacks for a source that only completes or fails, after it receives a disposable
 * handle.
 */
public interface SubscriptionObserver {
    void onComplete();

    void onError(Throwable t);

    void onSubscribe(DisposableHandle d);
}
