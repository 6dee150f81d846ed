/*
 * Logs the failed consume of an owned purchase, adding the IAP status code when the exception is
 * an IapApiException; nothing is shown to the user.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.iap.IapApiException;

/**
 * Consuming failed: the purchase stays owned, and queryOwnedPurchases finds it again on the next
 * start. Only logged.
 */
public class ConsumeFailureListener implements OnFailureListener {
    public final PurchaseActivity activity;

    public ConsumeFailureListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Only IapApiException carries the store's status code, so other exceptions log their
        // message alone.
        if (e instanceof IapApiException) {
            Logger.error("consumeOwnedPurchase fail: " + ((IapApiException) e).getStatusCode() + " - " + e.getMessage());
        } else {
            Logger.error("consumeOwnedPurchase fail: " + e.getMessage());
        }
    }
}
