/*
 * Observer for the sampling source of RxJava's sample-with-observable operator. Each signal from
 * that source is forwarded to the main observer: onNext triggers run(), completion goes to
 * complete(), errors go to error(), and the subscription's Disposable goes to setOther().
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.observable.ObservableSampleWithObservable$SampleMainObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SampleOtherObserver<T> implements Observer<Object> {
    public final ObservableSampleWithObservable$SampleMainObserver<T> mainObserver;

    public SampleOtherObserver(ObservableSampleWithObservable$SampleMainObserver<T> sampleMainObserver) {
        this.mainObserver = sampleMainObserver;
    }

    @Override
    public void onComplete() {
        this.mainObserver.complete();
    }

    @Override
    public void onError(Throwable th) {
        this.mainObserver.error(th);
    }

    @Override
    public void onNext(Object obj) {
        // The emitted value is discarded, because only the arrival of the signal matters.
        this.mainObserver.run();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Passing the Disposable on lets the main observer hold this sampler's subscription.
        this.mainObserver.setOther(disposable);
    }
}
