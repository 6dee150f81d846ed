/*
 * Shared stateless dialog button handler that only dismisses its dialog; the single INSTANCE
 * serves every dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 五星好评对话框的“残忍拒绝”：只关闭对话框
 */
public final class CancelRefusalListener implements CommAlertDialog.DialogClickListener {
    public static final CancelRefusalListener INSTANCE = new CancelRefusalListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
    }
}
