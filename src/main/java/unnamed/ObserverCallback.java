/*
 * Callbacks for a Reactive Streams subscription: receiving the Subscription, each item, an error
 * and completion.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface ObserverCallback<T> {

    void onSubscribe(Subscription subscription);

    void onError(Throwable e);

    void onNext(T t);

    void onComplete();
}
