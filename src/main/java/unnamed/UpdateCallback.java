/*
 * Receives the outcome of the about screen's update check. A found update is shown through the
 * activity's update checker, with one dialog path for each kind of version info. Anything else,
 * including a found update whose info has another type, shows the up-to-date toast. A failed check
 * shows the check-failed toast.
 */
package unnamed;

import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AboutActivity;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Result of the update check the about screen starts: a new version opens its dialog, none says
 * the app is up to date.
 */
public final class UpdateCallback implements AppUpdateChecker.UpdateCallback {
    public final AboutActivity activity;

    public UpdateCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasNew, Object info) {
        // The check runs asynchronously; if the user has left in the meantime, no dialog or toast
        // is shown on the closing screen.
        if (activity.isFinishing()) {
            return;
        }
        if (hasNew && info instanceof VersionMeta) {
            // VersionMeta info gets a dialog built and shown here; ApkUpgradeInfo is shown by the
            // checker itself.
            activity.updateChecker.createUpdateDialog(activity, (VersionMeta) info).dialog.show();
        } else if (hasNew && info instanceof ApkUpgradeInfo) {
            activity.updateChecker.showUpdateDialog(activity, (ApkUpgradeInfo) info);
        } else {
            ToastUtils.show(activity.getString(R.string.settings_latest_version), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(activity.getString(R.string.settings_check_update_fail), Toast.LENGTH_SHORT);
    }
}
