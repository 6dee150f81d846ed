/*
 * RxJava observer for a payment call that closes the loading dialog and reports the outcome. Each
 * emitted item is a map of strings. Its memo is shown as a toast, and a resultStatus of "9000"
 * marks the purchase in the activity's view model. Errors are printed, logged and toasted.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Map;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class PayResultObserver implements Observer {
    public final PurchaseActivity activity;
    public final LoadingDialog dialogOwner;

    public PayResultObserver(PurchaseActivity purchaseActivity, LoadingDialog loadingDialog) {
        this.activity = purchaseActivity;
        this.dialogOwner = loadingDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The dialog is dismissed as soon as the subscription starts, and again on completion or
        // error.
        this.dialogOwner.dialog.dismiss();
    }

    @Override
    public void onNext(Object obj) {
        Map map = (Map) obj;
        String str = (String) map.get("resultStatus");
        String str2 = (String) map.get("result");
        String str3 = (String) map.get("memo");
        // The memo is toasted for every status, not only for success.
        ToastUtils.show(str3, 0);
        // Putting the literal first means a missing resultStatus simply fails the check; any other
        // status leaves the purchased flag untouched.
        if ("9000".equals(str)) {
            this.activity.viewModel.setPurchased(true);
        }
    }

    @Override
    public void onComplete() {
        this.dialogOwner.dialog.dismiss();
    }

    @Override
    public void onError(Throwable th) {
        this.dialogOwner.dialog.dismiss();
        th.printStackTrace();
        Logger.log(th.getMessage());
        ToastUtils.show(th.getMessage(), 0);
    }
}
