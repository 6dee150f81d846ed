/*
 * Shared stateless handler that only dismisses its dialog; the single INSTANCE serves every
 * dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * “版本过低”提示的取消按钮：只关闭对话框
 */
public final class CancelListener implements CommAlertDialog.DialogClickListener {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
    }
}
