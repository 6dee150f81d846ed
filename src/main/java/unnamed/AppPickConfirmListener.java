/*
 * Handles a tap on an app entry in AppListActivity by asking the user to confirm the pick in a
 * CommAlertDialog; the done button passes the activity and the AppInfo on to
 * AppPickConfirmListener2.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class AppPickConfirmListener implements View.OnClickListener {
    public final AppListActivity.ActivityHolder activityRef;
    public final AppListActivity.AppInfo appInfo;

    public AppPickConfirmListener(AppListActivity.ActivityHolder activityHolder, AppListActivity.AppInfo appInfo) {
        this.activityRef = activityHolder;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        AppListActivity.ActivityHolder activityHolder = this.activityRef;
        AppListActivity appListActivity = activityHolder.activity;
        // Throws NullPointerException if the holder no longer has an activity, before any dialog
        // is built.
        Objects.requireNonNull(appListActivity);
        CommAlertDialog commAlertDialog = new CommAlertDialog(appListActivity);
        commAlertDialog.setTitle(appInfo.label);
        commAlertDialog.setMessage(String.format(appListActivity.getString(R.string.sure_pick_app_format), appInfo.label));
        // Back press and outside taps close the dialog, which takes the place of a cancel button
        // since only the done button is set.
        commAlertDialog.dialog.setCancelable(true);
        commAlertDialog.dialog.setCanceledOnTouchOutside(true);
        commAlertDialog.setSecondButton(R.string.done, new AppPickConfirmListener2(appListActivity, appInfo));
        commAlertDialog.dialog.show();
        // Style 1 equals Typeface.BOLD, so the confirmation message is drawn in bold.
        commAlertDialog.binding.msg.setTypeface(null, 1);
    }
}
