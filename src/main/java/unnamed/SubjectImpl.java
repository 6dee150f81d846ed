/*
 * Generic class that joins FlowableBase with the subscriber and disposable roles; it declares no
 * members of its own.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;

public final class SubjectImpl<T> extends FlowableBase<T> implements FlowableSubscriber<T>, DisposableHandle {
}
