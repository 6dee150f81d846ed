/*
 * Base fragment for screens that send requests. request calls onStart at once, subscribes on
 * SchedulerHolder.ioScheduler, observes on the main thread, and turns each Response into one
 * onResult call. Every subscription is kept in a CompositeDisposable that onDestroy clears, so no
 * result reaches a destroyed fragment.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 带网络请求的页面：请求在 IO 线程执行，结果回到主线程；页面销毁时取消未完成的请求
 */
public abstract class NetworkFragment<VB extends BindingHolder> extends BaseBindingFragment<VB> {

    public interface RequestCallback {
        void onStart();

        /**
         * @param msg 服务器返回的提示，请求失败时为异常信息
         */
        void onResult(boolean isSuccess, Throwable throwable, String msg);
    }

    private final CompositeDisposable requestHandles = new CompositeDisposable();

    public <T extends BaseResp> void request(Observable<Response<T>> observable, RequestCallback callback) {
        // onStart runs synchronously on the caller's thread, before the request is subscribed.
        callback.onStart();
        observable.subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Added as soon as the request is subscribed, so onDestroy also cancels a
                        // request still in flight.
                        requestHandles.add(disposable);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        T body = response.body();
                        if (body == null) {
                            // A null body gives false with the HTTP status message, whatever the
                            // status code.
                            callback.onResult(false, null, response.message());
                        } else {
                            // Success means code 0 in the body, and the server's msg is passed
                            // either way: code 1 gives false together with its message.
                            callback.onResult(body.getCode() == 0, null, body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onResult(false, throwable, throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every handle but leaves the container usable, unlike dispose.
        requestHandles.clear();
    }
}
