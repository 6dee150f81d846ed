/*
 * Request body filled through its two setters. It has no getters, and each value is stored exactly
 * as passed.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of the Huawei pay check: the purchase data and its signature, as IAP returned them.
 */
public class HuaweiCheckPayResultReqBody {
    private String inAppPurchaseData;
    private String inAppSignature;

    public void setInAppPurchaseData(String inAppPurchaseData) {
        this.inAppPurchaseData = inAppPurchaseData;
    }

    public void setInAppSignature(String inAppSignature) {
        this.inAppSignature = inAppSignature;
    }
}
