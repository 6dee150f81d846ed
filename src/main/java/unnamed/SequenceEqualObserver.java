/*
 * One side of a sequence-equality check. It buffers the items of one source in a queue sized
 * bufferSize and calls parent.drain after every event, so the coordinator can compare the queued
 * items of both sides. index identifies this observer's slot when its Disposable is registered
 * with the coordinator.
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.observable.ObservableSequenceEqualSingle$EqualCoordinator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SequenceEqualObserver<T> implements Observer<T> {
    public final ObservableSequenceEqualSingle$EqualCoordinator<T> parent;
    public final int index;
    public final SpscQueue<T> queue;
    public volatile boolean done;
    public Throwable error;
    public SequenceEqualObserver(ObservableSequenceEqualSingle$EqualCoordinator<T> parent, int index, int bufferSize) {
        this.parent = parent;
        this.index = index;
        this.queue = new SpscQueue<>(bufferSize);
    }
    @Override
    public void onSubscribe(Disposable s) {
        parent.setDisposable(s, index);
    }
    @Override
    public void onNext(T t) {
        queue.offer(t);
        parent.drain();
    }
    @Override
    public void onError(Throwable t) {
        // error is written before the volatile done flag. A drain that reads done as true
        // therefore also sees the error.
        error = t;
        done = true;
        parent.drain();
    }
    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }
}
