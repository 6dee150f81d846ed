/*
 * Reads and trims the nick from the dialog's text field. It then runs the update request on an I/O
 * thread through BaseRespMapper and handles the outcome on the main thread. A loading dialog kept
 * in the screen's extraHelper covers the request and is closed by onError or onComplete. On error
 * the edit dialog stays open, so the user can try again.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingsActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * "Edit" of the nickname dialog: sends the new nick to the server; once the server takes it, the
 * stored account gets it too and the screen shows it.
 */
public class EditNickListener implements CommAlertDialog.DialogClickListener {
    public final AccountSettingsActivity activity;

    public EditNickListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final CommAlertDialog dialog, View view) {
        // Captured by the callback, which stores this same trimmed value locally.
        final String nick = dialog.binding.txtEt.getText().toString().trim();
        // An entry that is blank or only spaces trims to empty: a hint is shown, no request is
        // sent and the dialog stays open.
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.show(R.string.edit_nick);
            return;
        }
        ApiHolder.api.updateNick(nick)
                .subscribeOn(Schedulers.io())
                .map(new BaseRespMapper(ApiHolder.api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.extraHelper = new LoadingDialog(activity);
                        activity.extraHelper.dialog.show();
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        // The locally stored nick is updated first, so the reload that follows
                        // reads the new value.
                        RaccoonComm.updateNick(nick);
                        activity.viewModel.loadAccount();
                        // Only success closes the edit dialog; the loading dialog is left for
                        // onComplete to close.
                        dialog.dialog.dismiss();
                        ToastUtils.show(resp.getMsg(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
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
