/*
 * Carries one chat message in both directions. Only type and selfMsg have setters, so an outgoing
 * body fills those two, while otherMsg and otherNick are only ever read.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 聊天消息：发送时作为请求体，也是 chat-sse 推送的事件内容（type 为 ping、online 或 send）。
 * self 是自己这一侧的消息，other 是对方的消息与昵称。
 */
public class ChatSendMsgBody {
    private String type;
    private String selfMsg;
    private String otherMsg;
    private String otherNick;

    public String getType() {
        return type;
    }

    public String getSelfMsg() {
        return selfMsg;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelfMsg(String selfMsg) {
        this.selfMsg = selfMsg;
    }
}
