/*
 * Turns any click on the view it is attached to into a click on the dialog's first button. The
 * action receives the owning dialog and binding.firstBtn, not the view that was actually clicked.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 第一个按钮点击监听器
 */
public final class ClickPositionListener implements View.OnClickListener {
    public final CommAlertDialog owner;
    public final CommAlertDialog.DialogClickListener action;

    public ClickPositionListener(CommAlertDialog host, CommAlertDialog.DialogClickListener action) {
        this.owner = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        CommAlertDialog fragment = this.owner;
        action.onClick(fragment, fragment.binding.firstBtn);
    }
}
