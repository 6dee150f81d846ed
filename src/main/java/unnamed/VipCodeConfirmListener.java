/*
 * Reads and trims the code from the dialog's text field and sends it as {"code": code} on an IO
 * thread. The reply passes through BaseRespMapper and is handled on the main thread. A loading
 * dialog covers the request from subscription until completion or error.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * "Activate" of the VIP code dialog: sends the code typed in the dialog to the server. The server's
 * message is shown either way; only an accepted code closes the dialog and refreshes the account.
 */
public class VipCodeConfirmListener implements CommAlertDialog.DialogClickListener {
    public final PurchaseActivity activity;
    public final CommAlertDialog dialog;

    public VipCodeConfirmListener(PurchaseActivity activity, CommAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        String code = dialog.binding.txtEt.getText().toString().trim();
        // A blank code shows a prompt and sends nothing.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.input_vip_code);
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("code", code);
        // Each click creates a new loading dialog; it opens in onSubscribe and closes in
        // onComplete or onError.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        ApiHolder.api.redeemVipCode(body)
                .subscribeOn(Schedulers.io())
                .map(new BaseRespMapper(ApiHolder.api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the clicking thread before the request starts, so
                        // the loading dialog is up before any network work begins.
                        loadingDialog.dialog.show();
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        ToastUtils.show(resp.getMsg(), 0);
                        dialog.dialog.dismiss();
                        // The loading dialog stays open until onComplete, which follows this item.
                        activity.viewModel.refreshAccount(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The code dialog stays open, so the user can correct the code and try
                        // again.
                        loadingDialog.dialog.dismiss();
                        ToastUtils.show(e.getMessage(), 0);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dialog.dismiss();
                    }
                });
    }
}
