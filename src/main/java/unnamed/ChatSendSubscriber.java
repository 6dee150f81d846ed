/*
 * Observes one chat-send request, opening the progress dialog on subscribe and closing it on
 * completion or error; onNext leaves it open. Each item is cast to PickUserResponseBody. The other
 * party's message and nickname are written into the presenter's widget info under two keys. The
 * presenter is then rebound with its settings, and the response message is shown as a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.PickUserResponseBody;
import com.xxxlin.core.utils.ToastUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class ChatSendSubscriber implements Observer {

    public final ChatPresenter presenter;
    public final ProgressDialog progressDialog;

    public ChatSendSubscriber(ChatPresenter presenter, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        progressDialog.show();
    }

    @Override
    public void onNext(Object t) {
        // Observer is used raw, so an item of any other type throws ClassCastException here.
        PickUserResponseBody pickUserResponseBody = (PickUserResponseBody) t;
        ChatSendMsgBody info = pickUserResponseBody.getData();
        presenter.buildWidgetInfo().putString("chat_left_content", info.getOtherMsg());
        presenter.buildWidgetInfo().putString("chat_left_nick", info.getOtherNick());
        presenter.bind(presenter.getSettings());

        ToastUtils.show(pickUserResponseBody.getMsg(),Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        progressDialog.dismiss();

        ToastUtils.show(e.getMessage(),Toast.LENGTH_SHORT);
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }

}
