/*
 * Shows an explanation dialog before the user is sent to grant notification access. The first
 * button only dismisses it; the second hands off to EnablePermissionClickListener with this page.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final NotificationOptionPage page;

    public NotificationPermissionClickListener(NotificationOptionPage page) {
        this.page = page;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final NotificationOptionPage notificationOptionPage = this.page;
        CommAlertDialog commAlertDialog = new CommAlertDialog(notificationOptionPage.getHostContext());
        commAlertDialog.setTitle("申请开启「通知访问权限」权限");
        commAlertDialog.setMessage2("小部件需要该权限来获取和显示专辑、歌曲标题和通知数据，这些数据不会用于其他用途，更不会上传和分析这些数据，可放心开启。");
        // The back key and taps outside both dismiss the dialog, the same as the ignore button, so
        // the permission step is never forced.
        commAlertDialog.dialog.setCancelable(true);
        commAlertDialog.dialog.setCanceledOnTouchOutside(true);
        commAlertDialog.setFirstButton("先忽略", (dialog, v) -> dialog.dialog.dismiss());
        commAlertDialog.setSecondButton("去开启", new EnablePermissionClickListener(notificationOptionPage));
        commAlertDialog.dialog.show();
    }
}
