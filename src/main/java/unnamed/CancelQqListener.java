/*
 * Shared stateless handler that only dismisses its dialog; the single INSTANCE serves every
 * dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 加入反馈QQ群提示的取消按钮：只关闭对话框
 */
public final class CancelQqListener implements CommAlertDialog.DialogClickListener {
    public static final CancelQqListener INSTANCE = new CancelQqListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
    }
}
