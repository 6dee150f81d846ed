/*
 * Handles the nickname edit dialog. fillDefaultNick fills in a stored value and cancel dismisses.
 * Confirm checks the text, then sends it to the server with a non-cancelable progress dialog,
 * while NickUpdateListener handles the result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NicknameDialogListener implements EditTextDialog.EditTextDialogListener {
    public final FriendSortItem presenter;

    public NicknameDialogListener(FriendSortItem friendListPresenter) {
        this.presenter = friendListPresenter;
    }

    public void fillDefaultNick(EditText editText) {
        editText.setText(BaseApp.instance.getSecondConfig());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onNeutralClick(DialogHandle d, EditText editText) {

    }

    @Override
    public void onNegativeClick(DialogHandle d, EditText editText) {
        d.dismiss();
    }

    @Override
    public void onPositiveClick(DialogHandle d, EditText editText) {
        String newNick = editText.getText().toString();
        // Accepts 2 to 10 characters, each from one Unicode range, ASCII letters, digits or
        // underscore; anything else only shows a tip and keeps the dialog open.
        if (!Pattern.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,10}", newNick)) {
            ToastUtils.show(R.string.user_nick_limit_tip);
            return;
        }
        Objects.requireNonNull(presenter);
        ProgressDialog dialog = new ProgressDialog(presenter.getHostContext());
        dialog.setCancelable(false);
        dialog.setMessage("\u6b63\u5728\u4fee\u6539\u6635\u79f0...");
        // The request runs on the io scheduler and its result arrives on the main thread.
        ApiHolder.api.updateNick(newNick)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NickUpdateListener(presenter, dialog, newNick));
        // The edit dialog closes right away, before the request finishes.
        d.dismiss();
    }
}
