/*
 * Observer for a nickname update request that drives a progress dialog. On success it pushes the
 * new nick to the feature title, the native layer and the account data. onSubscribe shows the
 * dialog, and onComplete or onError dismisses it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatUpdateNickBinding;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class NickUpdateListener implements Observer<Object> {

    public final FriendSortItem parent;
    public final ProgressDialog progressDialog;
    public final String nick;

    public NickUpdateListener(FriendSortItem featureView, ProgressDialog progressDialog, String nick) {
        this.parent = featureView;
        this.progressDialog = progressDialog;
        this.nick = nick;
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Failures are logged and shown as a short toast with the exception message.
        e.printStackTrace();
        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
        progressDialog.dismiss();
    }

    @Override
    public void onNext(Object o) {
        AppwidgetFeatureChatUpdateNickBinding binding = (AppwidgetFeatureChatUpdateNickBinding) parent.binding;
        // The title is rebuilt from a fixed prefix, the new nick and a closing bracket.
        binding.featureTitleTv.setText(TextBuilder.of("修改昵称（当前昵称：").append(nick).append("）").toString());
        RaccoonComm.updateNick(nick);
        // Reloads the account through the app's shared view model, then refreshes the feature with
        // its current settings.
        BaseApp.instance.getViewModel(AccountViewModel.class).loadAccount();
        parent.refresh(parent.getSettings());
    }

    @Override
    public void onSubscribe(Disposable d) {
        progressDialog.show();
    }
}
