/*
 * Ends the WeChat pay start. It shows a message when the result is false or the chain fails, and
 * it closes the loading dialog when the stream completes or fails.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends the WeChat pay start: closes the loading dialog and says so when WeChat did not take the
 * pay request or the order failed.
 */
public class PayCallSubscriber implements Observer<Boolean> {
    public final PurchaseActivity activity;
    public final LoadingDialog loadingDialog;

    public PayCallSubscriber(PurchaseActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean sent) {
        // false means WeChat did not accept the request; the dialog is left for onComplete to
        // close.
        if (!sent) {
            ToastUtils.show(R.string.wx_pay_start_fail);
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure the dialog is closed first, then the stack trace is printed and the exception
        // message is shown as a toast.
        loadingDialog.dialog.dismiss();
        e.printStackTrace();
        ToastUtils.show(e.getMessage(), 0);
    }

    @Override
    public void onComplete() {
        loadingDialog.dialog.dismiss();
    }
}
