/*
 * Fetches one sentence from the service on a new background thread and delivers the outcome
 * through exactly one of two callbacks posted to BaseApplication.mainHandler. Type filters come
 * from the comma-separated "hitokoto" extra. A reply counts only if it parses to a Hitokoto with
 * non-empty text, and every failure reaches onError as a String.
 */
package com.jalnezo.widget.sentence;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xxxlin.core.BaseApplication;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ExtrasJson;
import unnamed.Retrofit;
import unnamed.ValueCallback;

/**
 * 一言接口：按设计页选的句子类型（"hitokoto"，逗号分隔）取一条句子。
 * 成功时 onSuccess 收到 Hitokoto，失败时 onError 收到失败说明，都在主线程回调。
 */
public final class HitokotoApi {
    public static final String URL = "https://v1.hitokoto.cn/";

    private HitokotoApi() {
    }

    public static void request(ExtrasJson extras, ValueCallback onSuccess, ValueCallback onError) {
        String types = extras.get("hitokoto", String.class, "");
        // Every call starts its own thread, so overlapping requests can complete and call back in
        // either order.
        new Thread(() -> {
            Object result;
            boolean ok = false;
            try {
                HttpUrl.Builder url = HttpUrl.parse(URL).newBuilder();
                if (!TextUtils.isEmpty(types)) {
                    // Each type becomes a repeated c parameter, so "a,b" adds c=a and c=b; an
                    // empty setting adds none.
                    for (String type : types.split(",")) {
                        url.addQueryParameter("c", type);
                    }
                }
                try (Response response = Retrofit.sharedClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        Hitokoto hitokoto = new Gson().fromJson(response.body().string(), Hitokoto.class);
                        if (hitokoto != null && !TextUtils.isEmpty(hitokoto.hitokoto)) {
                            ok = true;
                        }
                        result = hitokoto;
                    } else {
                        result = "句子获取失败：" + response.code();
                    }
                }
            } catch (Exception e) {
                result = "句子获取失败：" + e.getMessage();
            }
            // A reply that parsed to null or to an empty sentence is replaced by a plain message,
            // so onError never receives a Hitokoto.
            if (!ok && !(result instanceof String)) {
                result = "句子获取失败";
            }
            final Object value = result;
            final boolean success = ok;
            BaseApplication.mainHandler.post(() -> {
                if (success) {
                    onSuccess.onValue(value);
                } else {
                    onError.onValue(value);
                }
            });
        }, "hitokoto").start();
    }
}
