/*
 * Observable that passes every subscription straight to the wrapped source and sets a flag
 * afterwards; tryAcquire lets a caller claim the flag once, but only if no subscription has set it
 * first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class OnceObservable<T> extends Observable<T> {

  public final AtomicBoolean subscribed;

  public final ObservableSource<T> source;

  public OnceObservable(final ObservableSource<T> source) {
    this.source = source;
    subscribed = new AtomicBoolean();
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    // Each subscribe call reaches the source; the flag does not limit how many observers
    // subscribe.
    source.subscribe(observer);
    subscribed.set(true);
  }

  public boolean tryAcquire() {
    // The plain get skips the compare-and-set once the flag is set; among concurrent callers only
    // one can see true.
    return !subscribed.get() && subscribed.compareAndSet(false, true);
  }
}
