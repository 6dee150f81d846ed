/*
 * Menu action that closes the popup, resets the saved style of the activity's current widget entry
 * through WidgetRefreshHelper, and redraws the design screen.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 菜单“恢复默认”：清除小部件保存的样式，重新加载设计页和预览
 */
public final class RestClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    public final PopupWindow popupWindow;

    public RestClickListener(WidgetDesignActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the menu closes even when there is no widget entry to reset.
        popupWindow.dismiss();
        if (activity.widgetEntry == null) {
            return;
        }
        WidgetRefreshHelper.resetStyle(activity.widgetEntry.value);
        // Reapplied after the reset so the design page and preview show the default style.
        activity.updateWidgetViews();
    }
}
