/*
 * Click listener that forwards to action with the host dialog and its secondlyBtn view, whichever
 * view was actually clicked.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class SecondlyBtnClickListener implements View.OnClickListener {
    public final CommAlertDialog host;
    public final CommAlertDialog.DialogClickListener action;

    public SecondlyBtnClickListener(CommAlertDialog host, CommAlertDialog.DialogClickListener action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.onClick(host, host.binding.secondlyBtn);
    }
}
