/*
 * Sends a GET with the tracking number as a query parameter through the shared OkHttp client,
 * parses the JSON body with Gson into the nested Resp, Data and Trace types, and copies the state
 * and first trace onto the caller's ExpressItem. execute() runs on the calling thread, so every
 * call blocks the caller for a full network round trip.
 */
package com.jalnezo.widget.express;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiConfig;
import unnamed.Retrofit;

/**
 * 快递查询（后台 GET /dialogwidget/express/query?num=）：同步调用，小部件在后台线程绘制时使用
 */
public final class ExpressApi {

    private ExpressApi() {
    }

    /**
     * These mirror the response JSON for Gson; only code 0 with a non-null data object is accepted
     * as a result.
     */
    static final class Resp {
        int code;
        Data data;
    }

    static final class Data {
        String num;
        String state;
        List<Trace> traces;
    }

    static final class Trace {
        long time;
        @SerializedName("context")
        String context;
    }

    /**
     * 把查询结果写进 item（状态、最新一条物流信息）；失败时返回 false，item 不变
     */
    public static boolean query(ExpressItem item) {
        HttpUrl url = HttpUrl.parse(ApiConfig.BASE_URL + "/dialogwidget/express/query").newBuilder()
                .addQueryParameter("num", item.num).build();
        try (Response response = Retrofit.sharedClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            Resp resp = new Gson().fromJson(response.body().string(), Resp.class);
            if (resp == null || resp.code != 0 || resp.data == null) {
                return false;
            }
            item.state = resp.data.state;
            // The first list element is taken as the latest trace; an empty or missing list clears
            // lastContext and sets lastTime to 0, so values from a previous query do not linger.
            if (resp.data.traces != null && !resp.data.traces.isEmpty()) {
                item.lastContext = resp.data.traces.get(0).context;
                item.lastTime = resp.data.traces.get(0).time;
            } else {
                item.lastContext = null;
                item.lastTime = 0;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
