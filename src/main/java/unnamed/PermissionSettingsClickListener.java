/*
 * Click handler for the camera permission dialog. It opens the app's system details settings and
 * sets isEnterSetting on the activity to record that the user was sent there.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.permissions.PermissionChecker;

public final class PermissionSettingsClickListener implements View.OnClickListener {
    public final PictureCustomCameraActivity activity;
    public final PictureCustomDialog dialog;

    public PermissionSettingsClickListener(PictureCustomCameraActivity pictureCustomCameraActivity, PictureCustomDialog pictureCustomDialog) {
        this.activity = pictureCustomCameraActivity;
        this.dialog = pictureCustomDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // When the activity is finishing, the dismiss is skipped, but the settings page still
        // opens and the flag is still set.
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
        PermissionChecker.launchAppDetailsSettings(activity.getContext());
        activity.isEnterSetting = true;
    }
}
