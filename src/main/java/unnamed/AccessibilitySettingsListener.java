/*
 * Sends the user to the system accessibility settings page when the dialog button it is attached
 * to is clicked, then closes that dialog. It holds the permission fragment only so it can launch
 * the settings activity from it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class AccessibilitySettingsListener implements CommAlertDialog.DialogClickListener {
    public final AccessibilityPermissionFragment host;

    public AccessibilitySettingsListener(AccessibilityPermissionFragment permissionFragment) {
        this.host = permissionFragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        Fragment fragment = this.host;
        // Any exception from the first launch, such as no activity handling the accessibility
        // settings action on this device, falls back to the general settings screen so the user
        // still lands somewhere useful.
        try {
            fragment.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(268435456));
        } catch (Exception e) {
            fragment.startActivity((new Intent("android.settings.SETTINGS")).addFlags(268435456));
            e.printStackTrace();
        }
        // Dismissal comes after the launch attempts, so the dialog closes whichever settings
        // screen was opened.
        dialog.dialog.dismiss();
    }
}
