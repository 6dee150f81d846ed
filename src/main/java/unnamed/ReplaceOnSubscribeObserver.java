/*
 * Relays a Maybe's success, error and completion to downstream unchanged, but puts each new
 * upstream Disposable into a shared AtomicReference instead of passing it downstream.
 * DisposableHelper.replace does not dispose the Disposable it replaces. If the reference was
 * already disposed, it disposes the new one at once, so the owner of the reference controls
 * cancellation.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.MaybeObserver;

public final class ReplaceOnSubscribeObserver<T> implements MaybeObserver<T> {
  public final AtomicReference<Disposable> upstream;
  public final MaybeObserver<? super T> downstream;

  public ReplaceOnSubscribeObserver(AtomicReference<Disposable> observer,
                                    MaybeObserver<? super T> source) {
    this.upstream = observer;
    this.downstream = source;
  }

  @Override
  public void onComplete() {
    this.downstream.onComplete();
  }

  @Override
  public void onError(Throwable th) {
    this.downstream.onError(th);
  }

  @Override
  public void onSubscribe(Disposable disposableHandle) {
    DisposableHelper.replace(this.upstream, disposableHandle);
  }

  @Override
  public void onSuccess(T obj) {
    this.downstream.onSuccess(obj);
  }
}
