/*
 * Unchecked exception for a failed request whose message is meant for the user. The message can be
 * given directly, built from an OkHttp response status, or read from an error body.
 */
package com.jalnezo.comm.widget.global.extend;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 接口请求失败（HTTP 状态不是 200、没有返回内容或返回了错误内容），message 为可以提示给用户的说明
 */
public class HandleException extends RuntimeException {

    public HandleException(String message) {
        super(message);
    }

    /**
     * 以 HTTP 状态说明，例如 "HTTP 500 Server Error"
     */
    public HandleException(Response rawResponse) {
        super(rawResponse == null ? "网络请求失败" : "HTTP " + rawResponse.code() + " " + rawResponse.message());
    }

    /**
     * 以服务端返回的错误内容说明
     */
    public HandleException(ResponseBody errorBody) {
        super(readBody(errorBody));
    }

    private static String readBody(ResponseBody body) {
        if (body == null) {
            return "网络请求失败";
        }
        try {
            // string() consumes the body, so it can be read only once; a null body or a read error
            // falls back to the generic text.
            return body.string();
        } catch (IOException e) {
            return "网络请求失败";
        }
    }
}
