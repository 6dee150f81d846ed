/*
 * Dismisses the permission explanation dialog and opens the system's usage access settings screen,
 * where the permission is granted.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 权限说明对话框的“进入授权界面”：打开系统的使用情况访问设置
 */
public final class UsageAccessGrantListener implements CommAlertDialog.DialogClickListener {
    public final StatsTypeBinder host;

    public UsageAccessGrantListener(StatsTypeBinder host) {
        this.host = host;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
        // NEW_TASK lets the launch succeed when the host context is not an activity, which Android
        // requires for such contexts.
        host.getHostContext().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
