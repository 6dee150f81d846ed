/*
 * Observer callback that takes a Reactive Streams Subscription when it subscribes.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface SubscribeCallback<T> extends ObserverCallback<T> {
  @Override
  void onSubscribe(Subscription s);
}
