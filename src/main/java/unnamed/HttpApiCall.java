/*
 * A one-shot HTTP call. The OkHttp Call is built lazily from the request factory and args and
 * cached along with any creation error, then run by execute or enqueue. parseResponse splits the
 * raw result into success or error. rawCall, creationFailure and executed are guarded by the
 * instance lock, while canceled is volatile so cancel works without it.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * 基于 OkHttp 的 ApiCall：请求在第一次执行时才由参数生成，一个实例只能执行一次（clone 得到新的）。
 */
public final class HttpApiCall<T> implements ApiCall<T> {
    public final RequestFactory requestFactory;
    public final Object[] args;
    public final Call.Factory callFactory;
    public final Converter<ResponseBody, T> responseConverter;

    /**
     * The flag can be set before the raw call exists; execute and enqueue check it after creating
     * the call.
     */
    public volatile boolean canceled;
    private @Nullable Call rawCall;
    private @Nullable Throwable creationFailure;
    private boolean executed;

    public HttpApiCall(RequestFactory requestFactory, Object[] args, Call.Factory callFactory,
                       Converter<ResponseBody, T> responseConverter) {
        this.requestFactory = requestFactory;
        this.args = args;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public HttpApiCall<T> clone() {
        // The copy shares the same args array and factories but starts with no raw call and not
        // executed, so it can run again.
        return new HttpApiCall<>(requestFactory, args, callFactory, responseConverter);
    }

    @Override
    public synchronized Request request() {
        try {
            return getRawCall().request();
        } catch (IOException e) {
            // The checked IOException from building the request becomes unchecked here; the
            // failure stays cached.
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    private Call getRawCall() throws IOException {
        if (rawCall != null) {
            return rawCall;
        }
        // A failed build is remembered, and every later call rethrows the same exception instead
        // of rebuilding. Only RuntimeException or IOException is stored, so the cast holds.
        if (creationFailure != null) {
            if (creationFailure instanceof IOException) {
                throw (IOException) creationFailure;
            }
            throw (RuntimeException) creationFailure;
        }
        try {
            // An Error thrown by create is neither caught nor cached.
            return rawCall = callFactory.newCall(requestFactory.create(args));
        } catch (RuntimeException | IOException e) {
            creationFailure = e;
            throw e;
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        Call call;
        Throwable failure = null;
        synchronized (this) {
            // Setting executed under the lock makes a second enqueue or execute throw, even when
            // the first one failed.
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
            call = rawCall;
            if (call == null) {
                try {
                    call = getRawCall();
                } catch (Throwable t) {
                    Utils.throwIfFatal(t);
                    failure = t;
                }
            }
        }
        // A creation failure goes to the callback, outside the lock, instead of being thrown.
        if (failure != null) {
            callback.onFailure(this, failure);
            return;
        }
        // This covers a cancel that arrived while rawCall was still null and so had nothing to
        // cancel.
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    // A conversion error becomes onFailure; onResponse runs only after parsing
                    // succeeds.
                    response = parseResponse(rawResponse);
                } catch (Throwable e) {
                    Utils.throwIfFatal(e);
                    callback.onFailure(HttpApiCall.this, e);
                    return;
                }
                callback.onResponse(HttpApiCall.this, response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(HttpApiCall.this, e);
            }
        });
    }

    @Override
    public Response<T> execute() throws IOException {
        Call call;
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
            // Creation errors propagate from here after executed is already set, so a retry needs
            // clone.
            call = getRawCall();
        }
        if (canceled) {
            call.cancel();
        }
        return parseResponse(call.execute());
    }

    /**
     * 2xx 的响应体经转换器解析（204/205 无 body）；其他状态码把响应体读入内存作为 errorBody。
     */
    public Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException {
        ResponseBody rawBody = rawResponse.body();
        int code = rawResponse.code();
        // Any status outside 200..299 is an error. A 404, for example, has its whole body copied
        // into memory, the original closed and the copy used as the error body.
        if (code < 200 || code >= 300) {
            try {
                ResponseBody buffered = ResponseBody.create(rawBody.bytes(), rawBody.contentType());
                return Response.error(buffered, rawResponse);
            } finally {
                rawBody.close();
            }
        }
        // These codes carry no content, so the body is closed and the result is a success with a
        // null value.
        if (code == 204 || code == 205) {
            rawBody.close();
            return Response.success(null, rawResponse);
        }
        // Any other 2xx body, such as a 200 or 201, goes through the converter.
        T body = responseConverter.convert(rawBody);
        return Response.success(body, rawResponse);
    }

    @Override
    public void cancel() {
        // The flag is set first, so an execute or enqueue that creates the call afterward sees it
        // and cancels.
        canceled = true;
        Call call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        // Reading the volatile flag is the fast path; otherwise the raw call is asked, since it
        // may have been canceled directly.
        if (canceled) {
            return true;
        }
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }
}
