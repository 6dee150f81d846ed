/*
 * Shared stateless handler that only dismisses its dialog; the single INSTANCE serves every
 * dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 常见问题提示的取消按钮：只关闭对话框
 */
public final class CancelFaqListener implements CommAlertDialog.DialogClickListener {
    public static final CancelFaqListener INSTANCE = new CancelFaqListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
    }
}
