/*
 * Menu entry in a popup: it closes the popup, then opens the design activity's export panel.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 菜单“导出图片”：打开导出面板
 */
public final class ViewExportMenuListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    public final PopupWindow popupWindow;

    public ViewExportMenuListener(WidgetDesignActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // The popup is closed before the panel opens, so only one of them is on screen.
        popupWindow.dismiss();
        activity.showExportPanel();
    }
}
