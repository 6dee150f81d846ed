/*
 * Callback handed to the wrapped call; it moves each response or failure onto the outer call's
 * callback executor, so the caller's callback runs on that executor's thread rather than the
 * network thread.
 */
package unnamed;

/**
 * ExecutorCallbackCall 交给被包装调用的回调：结果通过回调线程转交给调用者的 callback。
 */
public final class CallTask<T> implements Callback<T> {
    public final CallExecutorAdapterFactory.ExecutorCallbackCall<T> outer;
    public final Callback<T> callback;

    public CallTask(CallExecutorAdapterFactory.ExecutorCallbackCall<T> outer, Callback<T> callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiCall<T> call, Response<T> response) {
        outer.callbackExecutor.execute(new DeliverResponseRunnable(this, callback, response));
    }

    @Override
    public void onFailure(ApiCall<T> call, Throwable t) {
        outer.callbackExecutor.execute(new ErrorDispatcher(this, callback, t));
    }
}
