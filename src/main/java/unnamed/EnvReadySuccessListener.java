/*
 * Runs once the IAP environment check succeeds and starts the purchase of one consumable product.
 * It builds a purchase request for goodsId and asks activity.iapClient for a purchase intent. On
 * success it hands the returned status to HMS, whose pay page reports back to PurchaseActivity
 * with request code 6101. A failed intent request is logged and toasted. The IsEnvReadyResult
 * itself is never read.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

/**
 * The IAP environment is ready: asks IAP for the purchase of the goods and opens its pay page,
 * whose result comes back to PurchaseActivity under request code 6101.
 */
public class EnvReadySuccessListener implements OnSuccessListener<IsEnvReadyResult> {
    public final PurchaseActivity activity;
    public final String goodsId;

    public EnvReadySuccessListener(PurchaseActivity activity, String goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    @Override
    public void onSuccess(IsEnvReadyResult result) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(goodsId);
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        // The goods id also travels as the developer payload, so it comes back with the purchase
        // data and ties the result to the goods.
        req.setDeveloperPayload(goodsId);
        activity.iapClient.createPurchaseIntent(req)
                .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult intentResult) {
                        // A null result or a null status counts as having no resolution: nothing
                        // opens and no message is shown.
                        Status status = intentResult == null ? null : intentResult.getStatus();
                        if (status != null && status.hasResolution()) {
                            status.startResolutionForResult(activity, 6101);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Errors that are not IapApiException use -1 as the code in both the log
                        // line and the toast.
                        int code = e instanceof IapApiException ? ((IapApiException) e).getStatusCode() : -1;
                        Logger.error("createPurchaseIntent fail: " + code + " - " + e.getMessage());
                        ToastUtils.show(String.format(Locale.getDefault(),
                                activity.getString(R.string.unknown_pay_result_fail_format), code), 0);
                    }
                });
    }
}
