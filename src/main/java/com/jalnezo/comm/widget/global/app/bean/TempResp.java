/*
 * Generic reply in which the caller picks the type of data through T.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 带数据的服务器回复：code 为 0 时 data 有效
 */
public class TempResp<T> extends BaseResp {
    private T data;

    public T getData() {
        return data;
    }
}
