/*
 * Opens the app picker for usage statistics once usage access has been granted, and asks for that
 * permission otherwise. A granted check launches AppListActivity for a result; a missing
 * permission shows an explanatory dialog instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public final class UsageAccessClickListener2 implements View.OnClickListener {
    public final StatsTypeBinder page;

    public UsageAccessClickListener2(StatsTypeBinder statsTypeBinder) {
        this.page = statsTypeBinder;
    }

    @Override
    public final void onClick(View view) {
        StatsTypeBinder binder = this.page;
        if (UsageStatsUtils.hasUsagePermission(binder.getHostContext())) {
            Intent intent = new Intent(binder.getHostContext(), AppListActivity.class);
            // Launching through the fragment sends the picked app back to that fragment's result
            // handler under REQUEST_PICK_APP.
            binder.fragment.startActivityForResult(intent,
                    StatsTypeBinder.REQUEST_PICK_APP);
            // The early return keeps the permission dialog from appearing once access exists.
            return;
        }
        CommAlertDialog dialog = new CommAlertDialog(binder.getHostContext());
        dialog.setTitle("权限申请");
        dialog.setMessage("该功能需要【使用情况访问权限】才可正常使用，获取权限只用于统计app使用情况");
        // Cancelable both by back press and by an outside touch, so the user can back out without
        // choosing.
        dialog.dialog.setCancelable(true);
        dialog.dialog.setCanceledOnTouchOutside(true);
        // The authorize button hands the binder to UsageAccessGrantListener; the cancel button has
        // a null listener, so it does nothing beyond what the dialog does by default.
        dialog.setSecondButton("进入授权界面", new UsageAccessGrantListener(binder));
        dialog.setFirstButton("取消", null);
        dialog.dialog.show();
    }
}
