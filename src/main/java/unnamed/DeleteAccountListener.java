/*
 * Closes the confirm dialog, then runs the delete request on an I/O thread and passes the reply
 * through BaseRespMapper. The outcome arrives on the main thread. Any error raised along the
 * chain, including one from the mapper, reaches onError. A loading dialog kept in the screen's
 * extraHelper covers the request, and onError or onComplete closes it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingsActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Confirm of the delete-account dialog: asks the server to delete the account; once it is gone the
 * app logs out and the screen closes. A refusal is only shown.
 */
public class DeleteAccountListener implements CommAlertDialog.DialogClickListener {
    public final AccountSettingsActivity activity;

    public DeleteAccountListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
        ApiHolder.api.deleteAccount()
                .subscribeOn(Schedulers.io())
                .map(new BaseRespMapper(ApiHolder.api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the clicking thread before the request starts. The
                        // dialog is stored on the screen so the later callbacks can close it.
                        activity.extraHelper = new LoadingDialog(activity);
                        activity.extraHelper.dialog.show();
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        // Shows the server's message, logs out locally and removes the task;
                        // onComplete still dismisses the loading dialog afterwards.
                        ToastUtils.show(resp.getMsg(), Toast.LENGTH_SHORT);
                        activity.viewModel.logout();
                        activity.finishAndRemoveTask();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the loading dialog must
                        // be closed here too; the account is left as it was.
                        activity.extraHelper.dialog.dismiss();
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                        activity.extraHelper.dialog.dismiss();
                    }
                });
    }
}
