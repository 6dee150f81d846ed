/*
 * Handles "close" on the export result dialog.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 导出结果对话框的“关闭”：只关闭对话框，导出面板保留
 */
public final class CloseExportListener implements CommAlertDialog.DialogClickListener {
    public final WidgetDesignActivity activity;

    public CloseExportListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // Dismisses only the dialog; the export panel stays open and exportShown is left
        // unchanged.
        dialog.alertDialog.dismiss();
    }
}
