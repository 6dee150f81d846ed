package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 更新对话框的“关闭”按钮
 */
public final class AlertCloseClickListener implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.DialogClickListener listener;

    public AlertCloseClickListener(CommAlertDialog dialog, CommAlertDialog.DialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(dialog, view);
    }
}
