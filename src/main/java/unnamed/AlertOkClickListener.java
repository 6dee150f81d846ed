/*
 * Forwards a click on the update dialog's confirm button to the stored DialogButtonListener,
 * passing the owning dialog along with the clicked view.
 */
package unnamed;

import android.view.View;

/**
 * 更新对话框的“更新”按钮
 */
public final class AlertOkClickListener implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.DialogButtonListener listener;

    public AlertOkClickListener(CommAlertDialog dialog, CommAlertDialog.DialogButtonListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(dialog, view);
    }
}
