/*
 * Handles a failed IAP environment check for PurchaseActivity. An IapApiException whose status
 * carries a resolution hands control to HMS, which reports back to the activity with request code
 * 6100. Any other failure only shows a toast, so the purchase flow stops there.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.support.api.client.Status;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

/**
 * The IAP environment is not ready. When HMS can mend it (mostly: sign in with a Huawei ID) its
 * page is opened, with the result under request code 6100; otherwise the error code is shown.
 */
public class EnvReadyFailureListener implements OnFailureListener {
    public final PurchaseActivity activity;

    public EnvReadyFailureListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof IapApiException) {
            Status status = ((IapApiException) e).getStatus();
            if (status.hasResolution()) {
                // Return right after starting the resolution so that no failure toast appears over
                // the HMS page.
                status.startResolutionForResult(activity, 6100);
                return;
            }
            // Without a resolution, the status code fills the format string so the user sees the
            // numeric reason.
            ToastUtils.show(String.format(Locale.getDefault(),
                    activity.getString(R.string.unknown_pay_result_fail_format), status.getStatusCode()), 0);
        } else {
            // Errors that are not from IAP show their raw message.
            ToastUtils.show(e.getMessage(), 0);
        }
    }
}
