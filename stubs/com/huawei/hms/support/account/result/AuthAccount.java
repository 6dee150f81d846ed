// Stand-in for Huawei account kit (com.huawei.hms:hwid, not served by any registry reached here): a signed-in Huawei ID.
package com.huawei.hms.support.account.result;

public class AuthAccount {

    private final String authorizationCode;

    public AuthAccount(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
