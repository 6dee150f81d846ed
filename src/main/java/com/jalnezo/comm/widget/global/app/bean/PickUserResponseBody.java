/*
 * Uses ChatSendMsgBody for data, so the recent message has the same shape as a pushed chat event.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 选择聊天对象的回复：data 是与对方的最近消息。
 */
public class PickUserResponseBody extends BaseResp {
    private ChatSendMsgBody data;

    public ChatSendMsgBody getData() {
        return data;
    }
}
