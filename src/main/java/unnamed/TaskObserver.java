/*
 * Combines an RxJava observer with a reactive-streams subscription in one type.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;

public interface TaskObserver<T> extends Observer<T>, Subscription {
}
