// Stand-in for Huawei IAP (com.huawei.hms:iap, not served by any registry reached here): one purchase, parsed from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {

    public interface PurchaseState {
        int INITIALIZED = Integer.MIN_VALUE;
        int PURCHASED = 0;
        int CANCELED = 1;
        int REFUNDED = 2;
    }

    private final int kind;
    private final String productId;
    private final String orderID;
    private final String purchaseToken;
    private final int purchaseState;

    /**
     * This stub reads only kind, productId, orderId, purchaseToken and purchaseState; the Huawei
     * class also parses fields such as price and purchaseTime.
     */
    public InAppPurchaseData(String inAppPurchaseData) throws JSONException {
        JSONObject json = new JSONObject(inAppPurchaseData);
        kind = json.optInt("kind", 0);
        productId = json.optString("productId", null);
        orderID = json.optString("orderId", null);
        purchaseToken = json.optString("purchaseToken", null);
        purchaseState = json.optInt("purchaseState", PurchaseState.INITIALIZED);
    }

    public int getKind() {
        return kind;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
