/*
 * SingleObserver that forwards success and error to a downstream observer and stores its upstream
 * Disposable in a shared AtomicReference, so the holder of that reference can cancel the
 * subscription.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposingSingleObserver<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> disposableRef;
    public final SingleObserver<? super T> downstream;

    public DisposingSingleObserver(AtomicReference<Disposable> d, SingleObserver<? super T> observer) {
        this.disposableRef = d;
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace stores the new Disposable without disposing the previous one; if the reference
        // is already disposed, the incoming one is disposed at once.
        DisposableHelper.replace(disposableRef, d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
