/*
 * Searches chat users by nick. The tap first checks that an account is logged in, then asks for
 * the nick in an EditTextDialog. The search runs on the io scheduler, its reply is mapped by
 * QueryUserResponseMapper, and QueryUserObserver handles it on the main thread together with a
 * progress dialog built here.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 选取聊天好友: asks for (part of) a nick, then lists the users found (QueryUserObserver).
 */
public final class PickUserClickListener implements View.OnClickListener {
    public final ChatPresenter presenter;

    public PickUserClickListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Without a logged-in account no dialog is shown, only a short toast.
        if (!BaseApp.instance.hasConfig()) {
            ToastUtils.show("当前未登录账户", Toast.LENGTH_SHORT);
            return;
        }
        EditTextDialog dialog = new EditTextDialog(presenter.getHostContext());
        dialog.params.mTitle = "搜索好友昵称";
        dialog.params.mPositiveButtonText = "搜索";
        dialog.params.mNegativeButtonText = "取消";
        dialog.listener = new EditTextDialog.EditTextDialogListener() {
            // Dismissal and the neutral button need no action.
            @Override
            public void onDismiss(DialogInterface d) {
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
                String nick = editText.getText().toString().trim();
                // An empty or blank nick returns without dismissing, so the dialog stays open for
                // another try.
                if (nick.isEmpty()) {
                    return;
                }
                ProgressDialog progress = new ProgressDialog(presenter.getHostContext());
                // The progress dialog cannot be cancelled, so it stays until QueryUserObserver
                // dismisses it.
                progress.setCancelable(false);
                progress.setMessage("正在搜索...");
                // The call is subscribed before the input dialog is closed; the result arrives
                // later on the main thread, after d.dismiss().
                ApiHolder.api.queryUsersByNick(nick)
                        .subscribeOn(Schedulers.io())
                        .map(new QueryUserResponseMapper(ApiHolder.api))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QueryUserObserver(presenter, progress));
                d.dismiss();
            }
        };
        dialog.show2();
    }
}
