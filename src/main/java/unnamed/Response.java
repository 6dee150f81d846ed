/*
 * Immutable result of one HTTP call that pairs the raw OkHttp response with either a converted
 * body or an unread error body, never both. The two factories enforce this by checking the raw
 * status; the other accessors delegate to the raw response.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.ResponseBody;

/**
 * 一次 HTTP 调用的结果：原始 OkHttp 响应，成功时解析出的 body，失败时未读取的 errorBody。
 */
public final class Response<T> {
    public final okhttp3.Response rawResponse;
    public final @Nullable T body;
    public final @Nullable ResponseBody errorBody;

    private Response(okhttp3.Response rawResponse, @Nullable T body, @Nullable ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(@Nullable T body, okhttp3.Response rawResponse) {
        // success requires a 2xx raw response; its body may still be null, e.g. for an empty
        // reply.
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new Response<>(rawResponse, body, null);
    }

    public static <T> Response<T> error(ResponseBody body, okhttp3.Response rawResponse) {
        // Mirror check for error: a 2xx response throws, and the converted body stays null.
        if (rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse should not be successful response");
        }
        return new Response<>(rawResponse, null, body);
    }

    public okhttp3.Response raw() {
        return rawResponse;
    }

    public int code() {
        return rawResponse.code();
    }

    public String message() {
        return rawResponse.message();
    }

    public Headers headers() {
        return rawResponse.headers();
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /**
     * Always null for error responses, and possibly null for a success.
     */
    public @Nullable T body() {
        return body;
    }

    public @Nullable ResponseBody errorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }
}
