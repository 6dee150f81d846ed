// Stand-in for the Alipay client SDK (com.alipay.sdk:alipaysdk-android; it pays through the
// Alipay app or Alipay's H5 pay page, neither of which can be reached here). Billing answers
// unpaid: payV2 takes no payment and returns the SDK's failure result, resultStatus "4000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is ignored in this stub, whereas the real SDK uses it to start the payment.
     */
    public PayTask(Activity activity) {
    }

    /**
     * The result map of the SDK: resultStatus ("9000" paid, "4000" failed, "6001" cancelled...),
     * result and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        return result;
    }
}
