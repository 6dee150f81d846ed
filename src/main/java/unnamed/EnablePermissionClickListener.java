/*
 * Closes the clicked dialog, then starts the system notification-listener settings screen from the
 * page's host context.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * “去开启”：打开系统的通知访问权限设置
 */
public final class EnablePermissionClickListener implements CommAlertDialog.DialogClickListener {
    public final NotificationOptionPage page;

    public EnablePermissionClickListener(NotificationOptionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
        // NEW_TASK lets the start work from a context that is not an activity.
        page.getHostContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
