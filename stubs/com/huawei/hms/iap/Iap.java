// Stand-in for Huawei IAP (com.huawei.hms:iap, not served by any registry reached here). Billing
// answers unpaid: no Huawei ID is signed in, so isEnvReady fails with ORDER_HWID_NOT_LOGIN and no
// purchase can be made. Only a test's own call sets the IAP environment ready (setEnvReady) or
// gives the account an owned purchase (addOwnedPurchase); consuming one removes it.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class Iap {

    private static boolean envReady;
    // 已购商品：每项为 {inAppPurchaseData, inAppSignature}
    private static final List<String[]> ownedPurchases = new ArrayList<>();

    /**
     * The argument is ignored and every client shares the static envReady and ownedPurchases,
     * whereas HMS builds the client for the given activity or context.
     */
    public static IapClient getIapClient(Activity activity) {
        return new Client();
    }

    public static IapClient getIapClient(Context context) {
        return new Client();
    }

    /** For tests: whether a Huawei ID counts as signed in to the IAP environment. */
    public static synchronized void setEnvReady(boolean ready) {
        envReady = ready;
    }

    /** For tests: gives the account an owned purchase (the JSON of InAppPurchaseData and its signature). */
    public static synchronized void addOwnedPurchase(String inAppPurchaseData, String inAppSignature) {
        ownedPurchases.add(new String[]{inAppPurchaseData, inAppSignature});
    }

    /** For tests: forgets every owned purchase and the environment state. */
    public static synchronized void reset() {
        envReady = false;
        ownedPurchases.clear();
    }

    static class Client implements IapClient {

        private static <T> Task<T> fail(int code, String message) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            source.setException(new IapApiException(new Status(code, message)));
            return source.getTask();
        }

        private static <T> Task<T> succeed(T result) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            source.setResult(result);
            return source.getTask();
        }

        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            synchronized (Iap.class) {
                if (!envReady) {
                    return fail(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in");
                }
            }
            return succeed(new IsEnvReadyResult(OrderStatusCode.ORDER_STATE_SUCCESS));
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            synchronized (Iap.class) {
                if (!envReady) {
                    return fail(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in");
                }
            }
            // 这里没有华为支付服务，无法发起付款
            return fail(OrderStatusCode.ORDER_STATE_FAILED, "no HUAWEI payment service");
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            PurchaseResultInfo info = new PurchaseResultInfo();
            if (data == null) {
                info.setReturnCode(OrderStatusCode.ORDER_STATE_FAILED);
                return info;
            }
            info.setReturnCode(data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED));
            info.setErrMsg(data.getStringExtra("errMsg"));
            info.setInAppPurchaseData(data.getStringExtra("inAppPurchaseData"));
            info.setInAppDataSignature(data.getStringExtra("inAppDataSignature"));
            return info;
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            List<String> dataList = new ArrayList<>();
            List<String> signatures = new ArrayList<>();
            synchronized (Iap.class) {
                if (!envReady) {
                    return fail(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in");
                }
                // Every matching purchase comes back in one answer and the request's continuation
                // token is ignored, unlike HMS, which pages long lists and returns a continuation
                // token for the next call.
                for (String[] purchase : ownedPurchases) {
                    try {
                        if (new InAppPurchaseData(purchase[0]).getKind() != req.getPriceType()) {
                            continue;
                        }
                    } catch (JSONException e) {
                        // 无法解析的数据照样列出，由调用方处理
                    }
                    dataList.add(purchase[0]);
                    signatures.add(purchase[1]);
                }
            }
            OwnedPurchasesResult result = new OwnedPurchasesResult();
            result.setReturnCode(OrderStatusCode.ORDER_STATE_SUCCESS);
            result.setInAppPurchaseDataList(dataList);
            result.setInAppSignature(signatures);
            return succeed(result);
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            synchronized (Iap.class) {
                if (!envReady) {
                    return fail(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in");
                }
                for (int i = 0; i < ownedPurchases.size(); i++) {
                    String token;
                    try {
                        token = new InAppPurchaseData(ownedPurchases.get(i)[0]).getPurchaseToken();
                    } catch (JSONException e) {
                        continue;
                    }
                    if (token != null && token.equals(req.getPurchaseToken())) {
                        String[] consumed = ownedPurchases.remove(i);
                        ConsumeOwnedPurchaseResult result = new ConsumeOwnedPurchaseResult();
                        result.setReturnCode(OrderStatusCode.ORDER_STATE_SUCCESS);
                        result.setConsumePurchaseData(consumed[0]);
                        result.setDataSignature(consumed[1]);
                        return succeed(result);
                    }
                }
            }
            return fail(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, "product not owned");
        }
    }
}
