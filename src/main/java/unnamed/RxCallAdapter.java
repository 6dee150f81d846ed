/*
 * Turns an ApiCall into the RxJava type that flags fixed at construction select. adapt starts from
 * an Observable over the call and may wrap it for async or result delivery. It then converts the
 * result to a Flowable, Single, Completable or Maybe, or returns the Observable itself. The flags
 * are checked in that order, so when several are set the earliest one decides the type.
 */
package unnamed;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest;

import java.lang.reflect.Type;
import java.util.Objects;

import javax.annotation.Nullable;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final boolean isAsync;
    public final boolean isCompletable;
    public final boolean isFlowable;
    public final boolean isMaybe;
    public final boolean isResult;
    public final boolean isSingle;
    public final Type responseType;

    public RxCallAdapter(Type responseType, @Nullable Scheduler schedulerInterface, boolean isBody, boolean isAsync, boolean isResult, boolean isFlowable, boolean isSingle, boolean isCompletable, boolean isMaybe) {
        this.responseType = responseType;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isCompletable = isCompletable;
        this.isMaybe = isMaybe;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(ApiCall<R> call) {
        // isAsync is checked before isResult, so when both are true only AsyncObservable is
        // applied and BodyObservable is not.
        Observable observable = new ResultObservable<>(call);
        if (this.isAsync) {
            observable = new AsyncObservable<>(observable);
        } else if (this.isResult) {
            observable = new BodyObservable<>(observable);
        }
        if (this.isFlowable) {
            // Under LATEST, a subscriber that requests items more slowly than they arrive receives
            // only the newest item that has not yet been delivered.
            BackpressureStrategy strategy = BackpressureStrategy.LATEST;
            Objects.requireNonNull(strategy, "strategy is null");
            // ObservableToFlowable bridges the Observable into a Flowable before any back-pressure
            // wrapper is applied.
            Flowable observableToFlowable = new ObservableToFlowable(observable);
            // This switches on the enum ordinal. 0 (MISSING) adds no wrapper, 1 is ERROR, 3 is
            // DROP and 4 is LATEST; anything else (BUFFER) buffers up to Flowable.bufferSize().
            // Because the strategy is fixed to LATEST above, only the LATEST branch is reached.
            int ordinal = strategy.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            int capacity = Flowable.bufferSize();
                            ObjectHelper.verifyPositive(capacity, "capacity");
                            observableToFlowable = new FlowableOnBackpressureBuffer(observableToFlowable, capacity, true, false, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        } else {
                            observableToFlowable = new FlowableOnBackpressureLatest(observableToFlowable, Functions.emptyConsumer());
                        }
                    } else {
                        observableToFlowable = new FlowableOnBackpressureDrop(observableToFlowable);
                    }
                } else {
                    observableToFlowable = new FlowableOnBackpressureError(observableToFlowable);
                }
            }
            return observableToFlowable;
        } else if (this.isSingle) {
            // With a null default, the Single fails with NoSuchElementException when no item
            // arrives and with IllegalArgumentException when more than one arrives.
            return new ObservableSingleSingle(observable, null);
        } else {
            if (this.isCompletable) {
                // The Completable drops every item and passes on only completion or error.
                return new ObservableIgnoreElementsCompletable(observable);
            }
            if (this.isMaybe) {
                // The Maybe completes empty when no item arrives and fails when more than one
                // does.
                return new ObservableSingleMaybe(observable);
            }
            // With no target-type flag set, the Observable is returned as it is, wrapped or not.
            return observable;
        }
    }
}
