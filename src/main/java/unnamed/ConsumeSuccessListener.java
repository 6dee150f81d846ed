/*
 * Logs the consumed purchase token and asks the activity's view model to reload the account,
 * passing true.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;

/**
 * The verified purchase is consumed, so the goods are delivered: the account is fetched again to
 * show its new VIP date.
 */
public class ConsumeSuccessListener implements OnSuccessListener<ConsumeOwnedPurchaseResult> {
    public final PurchaseActivity activity;
    /**
     * Used only in the log line, because the ConsumeOwnedPurchaseResult is not read.
     */
    public final String purchaseToken;

    public ConsumeSuccessListener(PurchaseActivity activity, String purchaseToken) {
        this.activity = activity;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public void onSuccess(ConsumeOwnedPurchaseResult result) {
        Logger.info("consumeOwnedPurchase ok: " + purchaseToken);
        activity.viewModel.refreshAccount(true);
    }
}
