/*
 * Emitter that can carry a disposable or cancellable and report disposal.
 */
package unnamed;

public interface DisposableEmitter<T> extends Emitter<T> {
  void setDisposable(DisposableHandle d);

  void setCancellable(Cancellable c);

  boolean isDisposed();

}
