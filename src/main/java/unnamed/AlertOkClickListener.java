package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 更新对话框的“更新”按钮
 */
public final class AlertOkClickListener implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.DialogClickListener listener;

    public AlertOkClickListener(CommAlertDialog dialog, CommAlertDialog.DialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(dialog, view);
    }
}
