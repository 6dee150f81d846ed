/*
 * Pairs BaseResp with one Weather in data, which is null when absent.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 实时天气接口的回复：code 为 0 时 data 是当前天气。
 */
public class YKWeatherCurrentRespBody extends BaseResp {
    private Weather data;

    public Weather getData() {
        return data;
    }
}
