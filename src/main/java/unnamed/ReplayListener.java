/*
 * Callbacks for a replay buffer: completion, an error, each value, and replaying stored items to
 * an inner subscription.
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableReplay$InnerSubscription;

public interface ReplayListener<T> {
    void complete();

    void error(Throwable error);

    void next(T value);

    void replay(FlowableReplay$InnerSubscription<T> innerSubscription);
}
