/*
 * SimpleQueue whose poll is redeclared without checked exceptions, so callers need no try block.
 */
package unnamed;

import io.reactivex.rxjava3.operators.SimpleQueue;

public interface SyncQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
