/*
 * Turns a service interface call into its return value. For every invocation, invoke wraps
 * requestFactory, the arguments, callFactory and responseConverter in a new HttpApiCall and passes
 * it to the subclass's adapt. CallAdapted returns whatever its adapter makes of the call. The two
 * suspend variants adapt the call and then await it through the continuation found in the last
 * argument: one awaits the response, the other the body.
 */
package unnamed;

import javax.annotation.Nullable;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class ServiceMethod<ResponseT, ReturnT> extends MethodHandler<ReturnT> {
    public final RequestFactory requestFactory;

    /**
     * Only handed on to each HttpApiCall; this class never calls it directly.
     */
    public final Call.Factory callFactory;
    /**
     * Likewise only passed into HttpApiCall, which turns the ResponseBody into ResponseT.
     */
    public final Converter<ResponseBody, ResponseT> responseConverter;

    public ServiceMethod(
            RequestFactory requestFactory,
            Call.Factory callFactory,
            Converter<ResponseBody, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;

        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Nullable
    @Override
    public final ReturnT invoke(Object[] args) {
        // args goes both into the call and to adapt, where the suspend variants take the
        // continuation from its last slot.
        ApiCall<ResponseT> call = new HttpApiCall<>(requestFactory, args, callFactory, responseConverter);
        return adapt(call, args);
    }

    /**
     * Returns the value the interface caller receives; null is allowed, as the annotation states.
     */
    @Nullable
    public abstract ReturnT adapt(ApiCall<ResponseT> apiCall, Object[] args);

    public static final class SuspendForResponse<ResponseT> extends ServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter;

        public SuspendForResponse(RequestFactory requestFactory,
                                  Call.Factory callFactory,
                                  Converter<ResponseBody, ResponseT> responseConverter,
                                  CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public Object adapt(ApiCall<ResponseT> call, Object[] args) {
            // args must be non-empty with a Continuation last, or indexing or the cast
            // throws.
            call = callAdapter.adapt(call);

            // 最后一个参数是挂起函数的续体
            Continuation continuation = (Continuation) args[args.length - 1];

            // The response variant awaits through awaitResponse and returns that result straight
            // to the suspending caller.
            try {
                return KotlinExtensions.awaitResponse(call, continuation);
            } catch (Exception ex) {
                // An exception raised while starting the await is not thrown out of invoke; it
                // goes to suspendAndThrow with the continuation, and that result is returned
                // instead.
                return KotlinExtensions.suspendAndThrow(ex, continuation);
            }
        }
    }

    public static final class SuspendForBody<ResponseT> extends ServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter;
        /**
         * Fixed at construction; it decides between awaitNullable and await on every call.
         */
        public final boolean isNullable;

        public SuspendForBody(RequestFactory requestFactory,
                              Call.Factory callFactory,
                              Converter<ResponseBody, ResponseT> responseConverter,
                              CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter,
                              boolean isNullable) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            this.isNullable = isNullable;
        }

        @Override
        public Object adapt(ApiCall<ResponseT> call, Object[] args) {
            // The adapter wraps the call before awaiting, so whatever it adds applies to
            // suspending calls too.
            call = callAdapter.adapt(call);

            // The same rule as in SuspendForResponse holds here: the last argument must be the
            // Continuation.
            Continuation continuation = (Continuation) args[args.length - 1];

            try {
                // A nullable body type resumes with null for an empty body (e.g. 204).
                return isNullable
                        ? KotlinExtensions.awaitNullable(call, continuation)
                        : KotlinExtensions.await(call, continuation);
            } catch (Exception ex) {
                return KotlinExtensions.suspendAndThrow(ex, continuation);
            }
        }
    }

    public static final class CallAdapted<ResponseT, ReturnT> extends ServiceMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public CallAdapted(
                RequestFactory requestFactory,
                Call.Factory callFactory,
                Converter<ResponseBody, ResponseT> responseConverter,
                CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public ReturnT adapt(ApiCall<ResponseT> call, Object[] args) {
            // args is ignored here; the adapter alone decides the return value.
            return callAdapter.adapt(call);
        }
    }
}
