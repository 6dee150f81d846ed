/*
 * Callback that pushes values into the given emitter when subscribed; it may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface SourceEmitter<T> {
    void subscribe(DisposableEmitter<T> emitter) throws Throwable;
}
