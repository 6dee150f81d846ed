/*
 * Handles a tap in the list of found users by sending the tapped row's user id to the backend,
 * which picks that user as chat partner. The request runs on an IO thread, and a missing body
 * becomes an error. ChatSendSubscriber receives the result on the main thread, together with a
 * progress dialog that cannot be cancelled.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.jalnezo.comm.widget.global.app.bean.QueryUserResp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The user picked in the found-users list becomes the chat partner (ChatSendSubscriber stores the
 * chat state the backend answers).
 */
public final class UserSelectListener implements DialogInterface.OnClickListener {
    public final ChatPresenter presenter;
    public final QueryUserResp resp;

    public UserSelectListener(ChatPresenter presenter, QueryUserResp resp) {
        this.presenter = presenter;
        this.resp = resp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped position, so the list must show resp's rows in the same order.
        QueryUserResp.RowsBean row = resp.getRows().get(which);
        ProgressDialog progress = new ProgressDialog(presenter.getHostContext());
        progress.setCancelable(false);
        progress.setMessage("正在选取...");
        ApiHolder.api.pickChatUser(String.valueOf(row.getUserId()))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (response.body == null) {
                        // Turns an empty body into an error carrying the response message, so the
                        // subscriber gets onError instead of a null item.
                        throw new RuntimeException(response.message());
                    }
                    return response.body;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatSendSubscriber(presenter, progress));
        // The picker closes at once; the request keeps running and reports through the subscriber.
        dialog.dismiss();
    }
}
