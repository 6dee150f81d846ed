/*
 * Turns callback-style ApiCall requests into Kotlin suspend calls. Each public method either
 * enqueues the call with a Callback that resumes the given continuation, or resumes it right away,
 * and then returns the COROUTINE_SUSPENDED marker so the coroutine waits for resumeWith. await and
 * awaitNullable share awaitBody and differ only in whether a null body counts as failure.
 * awaitResponse resumes with the whole Response whatever its status. Failures are wrapped with
 * ResultKt.createFailure, so the coroutine sees them as exceptions thrown at the suspension point.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 挂起函数（suspend）形式的接口方法：入队调用，结果到达后恢复续体。
 */
public final class KotlinExtensions {
    private KotlinExtensions() {
    }

    /** 恢复为 body；非 2xx 或 body 为空时以异常恢复。 */
    public static <T> Object await(ApiCall<T> call, Continuation<? super T> continuation) {
        return awaitBody(call, continuation, false);
    }

    /** 恢复为 body，可为 null；非 2xx 时以异常恢复。 */
    public static <T> Object awaitNullable(ApiCall<T> call, Continuation<? super T> continuation) {
        return awaitBody(call, continuation, true);
    }

    /**
     * The nullable flag only affects the middle branch: with false, a 2xx response whose body is
     * null resumes with a NullPointerException naming the request URL; with true, that null is
     * delivered as the result.
     */
    private static <T> Object awaitBody(ApiCall<T> call, final Continuation<? super T> continuation, final boolean nullable) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(ApiCall<T> apiCall, Response<T> response) {
                if (!response.isSuccessful()) {
                    // Any non-2xx status resumes with HttpError carrying the response, even if a
                    // body was parsed.
                    continuation.resumeWith(ResultKt.createFailure(new BodyObservable.HttpError(response)));
                } else if (response.body == null && !nullable) {
                    continuation.resumeWith(ResultKt.createFailure(new NullPointerException(
                            "Response from " + apiCall.request().url() + " was null but response body type was declared as non-null")));
                } else {
                    continuation.resumeWith(response.body);
                }
            }

            @Override
            public void onFailure(ApiCall<T> apiCall, Throwable throwable) {
                continuation.resumeWith(ResultKt.createFailure(throwable));
            }
        });
        // The marker tells the coroutine machinery that the value comes later through resumeWith
        // from one of the callbacks above.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** 恢复为整个 Response。 */
    public static <T> Object awaitResponse(ApiCall<T> call, final Continuation<? super Response<T>> continuation) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(ApiCall<T> apiCall, Response<T> response) {
                // There is no isSuccessful check here, so 4xx and 5xx responses resume normally
                // and the caller must inspect the status itself.
                continuation.resumeWith(response);
            }

            @Override
            public void onFailure(ApiCall<T> apiCall, Throwable throwable) {
                continuation.resumeWith(ResultKt.createFailure(throwable));
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** 开始等待时抛出的异常交给续体，而不是直接抛给调用者。 */
    public static Object suspendAndThrow(Exception e, Continuation<?> continuation) {
        // Failing the continuation and then reporting suspension routes the exception through the
        // coroutine's normal resume path.
        continuation.resumeWith(ResultKt.createFailure(e));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
