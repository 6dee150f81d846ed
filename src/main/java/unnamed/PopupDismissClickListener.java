/*
 * Closes the popup window when the tapped view is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 点击弹出菜单的空白处关闭菜单
 */
public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
    }
}
