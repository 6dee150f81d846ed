// Stand-in for Huawei IAP (com.huawei.hms:iap, not served by any registry reached here).
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private int returnCode;
    private String errMsg;
    private Status status;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Nothing sets these fields, so this stub always gives a null status and return code 0, unlike
     * HMS, where a created purchase intent carries a Status whose resolution opens the purchase
     * screen.
     */
    public Status getStatus() {
        return status;
    }
}
