/*
 * Holds the single upstream Subscription in an AtomicReference that onSubscribe, dispose and
 * isDisposed share. Disposing swaps in the CANCELLED marker, which isDisposed tests for and a late
 * onSubscribe recognises.
 */
package unnamed;


import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

/**
 * Accepts at most one upstream Subscription over its lifetime and requests
 * all items from it.
 *
 * @param <T> the value type
 */
public abstract class DisposableSubscriberBase<T> implements FlowableSubscriber<T>, DisposableHandle {

    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(Subscription s) {
        Objects.requireNonNull(s, "next is null");
        // compareAndSet from null lets only the first Subscription win, even when calls race; any
        // later one is cancelled.
        if (subscription.compareAndSet(null, s)) {
            subscription.get().request(Long.MAX_VALUE);
        } else {
            s.cancel();
            // If dispose already ran, the reference holds CANCELLED, so the extra subscription is
            // cancelled without a double-subscription report.
            if (subscription.get() != SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(getClass());
            }
        }
    }

    /**
     * Cancels the upstream's Subscription.
     */
    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
