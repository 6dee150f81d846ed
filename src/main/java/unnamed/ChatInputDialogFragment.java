/*
 * Shows a text input dialog and posts the trimmed text as a "send" chat message; the fragment
 * finishes when the dialog is dismissed. The request runs on the io scheduler, its response goes
 * through BaseRespMapper, and results arrive on the main thread, where success closes the dialog
 * and failure toasts the error message while leaving the dialog open for another try.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 实时聊天的输入框 (a tap on the right bubble or head): sends the message to the chosen friend
 * through the backend; the chat stream then brings it to both widgets.
 */
public class ChatInputDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommAlertDialog dialog = new CommAlertDialog(getContext());
        dialog.setTitle("发送消息");
        dialog.setInputVisible(true);
        // Tying finish to dismissal means both cancel and a successful send end the host.
        dialog.dialog.setOnDismissListener(d -> finish());
        dialog.setFirstButton("取消", (d, v) -> d.dismiss());
        dialog.setSecondButton(getString(R.string.chat_send), (d, v) -> send(d));
        dialog.show();
        // Returns an empty placeholder view; the dialog shows as its own window.
        return new View(getContext());
    }

    public void send(CommAlertDialog dialog) {
        String msg = dialog.getInputText().trim();
        // Whitespace-only input trims to empty and is refused with a hint, without sending a
        // request.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(R.string.chat_input_hint);
            return;
        }
        ChatSendMsgBody body = new ChatSendMsgBody();
        body.setType("send");
        body.setSelfMsg(msg);
        ApiHolder.api.sendChatMessage(body)
                .subscribeOn(Schedulers.io())
                .map(new BaseRespMapper(ApiHolder.api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        // Dismissing also triggers finish through the dismiss listener.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
