/*
 * Closes the export panel of the design activity.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 关闭导出面板
 */
public final class CloseExportClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public CloseExportClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The panel's views are removed, not just hidden, so the next opening adds them fresh.
        activity.binding.wrapExport.removeAllViews();
        activity.binding.wrapExport.setVisibility(View.GONE);
        // Resets the flag to match the hidden panel.
        activity.exportShown = false;
    }
}
