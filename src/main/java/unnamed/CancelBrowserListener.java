/*
 * Shared stateless dialog button handler that only dismisses its dialog; the single INSTANCE
 * serves every dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 使用教程提示的取消按钮：只关闭对话框
 */
public final class CancelBrowserListener implements CommAlertDialog.DialogClickListener {
    public static final CancelBrowserListener INSTANCE = new CancelBrowserListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
    }
}
