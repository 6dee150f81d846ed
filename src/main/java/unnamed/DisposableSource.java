/*
 * Marker type joining RxJava's QueueFuseable with DisposableHandle, adding no members.
 */
package unnamed;

import io.reactivex.rxjava3.operators.QueueFuseable;

public interface DisposableSource<T> extends QueueFuseable<T>, DisposableHandle {

}
