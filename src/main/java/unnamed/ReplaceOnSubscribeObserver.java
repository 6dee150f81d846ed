package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceOnSubscribeObserver<T> implements ValueObserver<T> {
  public final AtomicReference<DisposableHandle> upstream;
  public final ValueObserver<? super T> downstream;

  public ReplaceOnSubscribeObserver(AtomicReference<DisposableHandle> observer,
                                    ValueObserver<? super T> source) {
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
  public void onSubscribe(DisposableHandle disposableHandle) {
    DisposableHelper.replace(this.upstream, disposableHandle);
  }

  @Override
  public void onSuccess(T obj) {
    this.downstream.onSuccess(obj);
  }
}
