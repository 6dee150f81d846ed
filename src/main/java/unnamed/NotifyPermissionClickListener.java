/*
 * On click, shows a dialog on the music permission page asking the user to grant notification
 * access. It offers a cancel button and a button that leads to enabling that access.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class NotifyPermissionClickListener implements View.OnClickListener {
    public final MusicPermissionPage host;

    public NotifyPermissionClickListener(MusicPermissionPage musicPermissionPage) {
        this.host = musicPermissionPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicPermissionPage musicPermissionPage = this.host;
        CommAlertDialog commAlertDialog = new CommAlertDialog(musicPermissionPage.getHostContext());
        commAlertDialog.setTitle(R.string.submit_notify_permissions);
        commAlertDialog.setMessage(R.string.submit_notify_permissions_tip);
        // Both the back key and a tap outside close the dialog, so the user does not have to pick
        // a button.
        commAlertDialog.dialog.setCancelable(true);
        commAlertDialog.dialog.setCanceledOnTouchOutside(true);
        commAlertDialog.setFirstButton(R.string.cancel, DismissDialogListener2.INSTANCE);
        // The confirm button gets a listener that holds the page, while cancel uses a shared
        // singleton listener.
        commAlertDialog.setSecondButton(R.string.go_to_open, new DismissConfirmListener(musicPermissionPage));
        commAlertDialog.dialog.show();
    }
}
