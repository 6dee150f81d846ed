/*
 * An Observable that subscribes to the wrapped source on RxJava's io scheduler, so subscribe
 * returns at once and the upstream work runs on an io thread.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 在 io 线程上订阅上游，调用者线程不被阻塞。
 */
public final class AsyncObservable<T> extends Observable<T> {
    public final ObservableSource<T> upstream;

    public AsyncObservable(ObservableSource<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Unless observeOn is added downstream, the observer's callbacks also arrive on that io
        // thread.
        Observable.wrap(upstream).subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
