/*
 * Dialog button handler. It builds an explicit intent for the login activity inside the package
 * named by UsageStatsUtils, starts it from the stored context, and then dismisses the stored
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

// 跳转到登录界面，并在跳转后关闭弹窗
public final class LoginRedirectClickListener implements CommAlertDialog.DialogClickListener {
    public final Context context;
    public final CommAlertDialog dialog;

    public LoginRedirectClickListener(Context context, CommAlertDialog commAlertDialog) {
        this.context = context;
        this.dialog = commAlertDialog;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // Uses the dialog captured at construction, not the one passed to onClick.
        CommAlertDialog commAlertDialog = this.dialog;
        Logger.log("to login");
        Intent intent = new Intent();
        intent.setClassName(UsageStatsUtils.getAppPackageName(), "com.example.raccoon.dialogwidget.app.activity.login.LoginActivity");
        // The activity is started before the dismiss, so if startActivity throws, the dialog stays
        // open.
        context.startActivity(intent);
        commAlertDialog.dialog.dismiss();
    }
}
