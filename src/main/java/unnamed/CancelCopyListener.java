/*
 * Shared stateless dialog button handler that only dismisses its dialog; the single INSTANCE
 * serves every dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 复制公众号名提示的取消按钮：只关闭对话框
 */
public final class CancelCopyListener implements CommAlertDialog.DialogClickListener {
    public static final CancelCopyListener INSTANCE = new CancelCopyListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
    }
}
