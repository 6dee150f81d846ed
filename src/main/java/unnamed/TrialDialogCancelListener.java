/*
 * Closes the dialog, then adds the widget to the home screen through the design activity; no login
 * check is made here.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 未登录时会员小部件的“试用”：直接添加到桌面
 */
public final class TrialDialogCancelListener implements CommAlertDialog.DialogClickListener {
    public final WidgetDesignActivity activity;

    public TrialDialogCancelListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // Dismissed first, so the dialog is closed before adding begins.
        dialog.alertDialog.dismiss();
        activity.addWidgetToDesktop();
    }
}
