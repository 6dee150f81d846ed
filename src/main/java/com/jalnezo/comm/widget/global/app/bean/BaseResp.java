/*
 * Base of the reply types; subclasses add their data beside code and msg. With no setters and no
 * code in the reply, code stays at the int default of 0, the same value as success.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The reply every backend endpoint wraps its result in: code 0 is success, msg is the text shown
 * to the user.
 */
public class BaseResp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
