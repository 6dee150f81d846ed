/*
 * Used as an RxJava Function step that turns an Alipay order string into the pay result map.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

/**
 * Pays the Alipay order string through the Alipay client and hands on its result map
 * (resultStatus, result, memo). Runs off the main thread, as payV2 blocks until the payment ends.
 */
public class OrderErrorHandler implements Function<String, Map<String, String>> {
    public final PurchaseActivity activity;

    public OrderErrorHandler(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Map<String, String> apply(String orderInfo) {
        // A new PayTask is built on the activity for each call; apply blocks the calling thread
        // until payV2 returns.
        return new PayTask(activity).payV2(orderInfo, true);
    }
}
