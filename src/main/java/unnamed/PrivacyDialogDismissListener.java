/*
 * Closes the design screen once the privacy notice is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 未同意隐私政策时设计页不可用：提示关闭后退出设计页
 */
public final class PrivacyDialogDismissListener implements DialogInterface.OnDismissListener {
    public final WidgetDesignActivity activity;

    public PrivacyDialogDismissListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any dismissal finishes the activity and removes its task, so the design screen cannot be
        // used without consent.
        activity.finishAndRemoveTask();
    }
}
