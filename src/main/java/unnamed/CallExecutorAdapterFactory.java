/*
 * Adapts ApiCall return types so that asynchronous callbacks can be routed through a given
 * Executor. createAdapter checks the declared return type and extracts its response type. It then
 * picks the executor, or none when the method carries NoCallbackExecutor. The returned adapter
 * either wraps each call in ExecutorCallbackCall or passes it through unchanged.
 * ExecutorCallbackCall forwards every operation to its delegate, and for enqueue it hands over a
 * CallTask that pairs the wrapper with the caller's callback.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import okhttp3.Request;

public final class CallExecutorAdapterFactory extends CallAdapter.Factory {
    /**
     * A null executor means adapted calls are returned unwrapped, unless a call site opts out
     * anyway.
     */
    @Nullable
    public final Executor callbackExecutor;

    public CallExecutorAdapterFactory(@Nullable Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    @Nullable
    public CallAdapter<?, ?> createAdapter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = Utils.getRawType(type);
        // Returning null declines any return type whose raw class is not ApiCall, e.g. a plain
        // String.
        if (rawType != ApiCall.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized" + " as Call<Foo> or Call<? extends Foo>");
        }
        // For ApiCall<? extends Foo> the upper bound yields Foo, which responseType then reports.
        final Type responseType = Utils.getParameterUpperBound(0, (ParameterizedType) type);
        final Executor executor =
                Utils.isAnnotationPresent(annotations, NoCallbackExecutor.class) ? null : callbackExecutor;

        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override public Object adapt(ApiCall<Object> call) {
                return executor == null ? call : new ExecutorCallbackCall<>(executor, call);
            }
        };
    }

    public static final class ExecutorCallbackCall<T> implements ApiCall<T> {
        public final Executor callbackExecutor;
        public final ApiCall<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, ApiCall<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override public void enqueue(final Callback<T> callback) {
            // Only asynchronous delivery goes through CallTask; execute below runs on the caller's
            // thread and returns the delegate's response directly.
            delegate.enqueue(new CallTask<>(this, callback));
        }

        @Override public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override public void cancel() {
            delegate.cancel();
        }

        @Override public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override public ApiCall<T> clone() {
            // The copy keeps the same executor but wraps a clone of the delegate.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

        @Override public Request request() {
            return delegate.request();
        }
    }
}
