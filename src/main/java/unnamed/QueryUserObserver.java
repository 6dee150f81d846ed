/*
 * Observes a user query for a ChatPresenter. The progress dialog is shown on subscription and
 * dismissed on error or completion. A non-zero total lists the users' nicknames in a single-choice
 * dialog, whose selection goes to a UserSelectListener holding the full response. A zero total
 * shows a toast instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.app.bean.QueryUserResp;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class QueryUserObserver implements Observer {
    public final ChatPresenter host;
    public final ProgressDialog progressDialog;

    public QueryUserObserver(ChatPresenter host, ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable u) {
        progressDialog.show();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // An observer receives either onError or onComplete, never both, so the dialog is also
        // dismissed here.
        progressDialog.dismiss();
        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(Object o) {
        QueryUserResp resp = (QueryUserResp) o;
        int total = resp.getTotal();
        // The branch follows the reported total, while the nickname array is sized from the rows
        // actually returned.
        if (total != 0) {
            ChatPresenter chatPresenter = host;
            Objects.requireNonNull(chatPresenter);
            String[] userList = new String[resp.getRows().size()];
            for (int i = 0; i < resp.getRows().size(); i++) {
                userList[i] = ((QueryUserResp.RowsBean) resp.getRows().get(i)).getUserNick();
            }
            UserSelectListener listener = new UserSelectListener(chatPresenter, resp);
            new AlertDialog.Builder(chatPresenter.getHostContext())
                    .setTitle("相关好友")
                    .setSingleChoiceItems(userList, -1, listener)
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            ToastUtils.show("不存在相关用户", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }
}
