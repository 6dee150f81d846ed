/*
 * Request body holding the single sign-in code.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of the Huawei login and bind requests: the authorization code from Huawei sign-in.
 */
public class HuaweiOAuthLoginReqBody {
    private String code;

    public String getCode() {
        return code;
    }

    /**
     * Returns this, so a body is made in one expression, as in new
     * HuaweiOAuthLoginReqBody().setCode(code).
     */
    public HuaweiOAuthLoginReqBody setCode(String code) {
        this.code = code;
        return this;
    }
}
