/*
 * Adapts an ApiCall to an RxJava Observable that emits the call's Response once and then
 * completes, or signals onError on failure. Each subscription gives the observer a ResultEmitter
 * as its disposable and enqueues the call with that same emitter as callback. Disposing cancels
 * the call.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ResultObservable<T> extends Observable<Response<T>> {
   public final ApiCall<T> call;

   public ResultObservable(ApiCall<T> call) {
      this.call = call;
   }

   @Override
   public void subscribeActual(Observer<? super Response<T>> observer) {
      // Each subscriber runs its own clone, so subscribing twice issues two separate requests and
      // this.call itself is never enqueued.
      ApiCall<T> clonedCall = this.call.clone();
      ResultEmitter<T> emitter = new ResultEmitter<>(clonedCall, observer);
      observer.onSubscribe(emitter);
      // The observer may dispose inside onSubscribe; this check then skips enqueueing, so no
      // request is sent.
      if (!emitter.disposed) {
         clonedCall.enqueue(emitter);
      }

   }

   public static final class ResultEmitter<T> implements Callback<T>, DisposableHandle {
      public final ApiCall<?> call;
      public final Observer<? super Response<T>> observer;
      public volatile boolean disposed;
      public boolean completed = false;

      public ResultEmitter(ApiCall<?> call, Observer<? super Response<T>> observer) {
         this.call = call;
         this.observer = observer;
      }

      @Override
      public void dispose() {
         this.disposed = true;
         this.call.cancel();
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      @Override
      public void onFailure(ApiCall<T> failedCall, Throwable error) {
         if (!failedCall.isCanceled()) {
            try {
               this.observer.onError(error);
            } catch (Throwable inner) {
               Exceptions.throwIfFatal(inner);
               RxJavaPlugins.onError(new CompositeException(new Throwable[]{error, inner}));
            }
         }
      }

      @Override
      public void onResponse(ApiCall<T> sourceCall, Response<T> response) {
         if (this.disposed) {
            return;
         }
         try {
            this.observer.onNext(response);
            if (!this.disposed) {
               this.completed = true;
               this.observer.onComplete();
            }
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // completed tells where the throw came from: once onComplete was reached the stream is
            // already terminated, so the error goes to RxJavaPlugins; a throw from onNext becomes
            // onError unless the observer was disposed meanwhile.
            if (this.completed) {
               RxJavaPlugins.onError(error);
            } else if (!this.disposed) {
               try {
                  this.observer.onError(error);
               } catch (Throwable inner) {
                  Exceptions.throwIfFatal(inner);
                  RxJavaPlugins.onError(new CompositeException(new Throwable[]{error, inner}));
               }
            }
         }

      }
   }
}
