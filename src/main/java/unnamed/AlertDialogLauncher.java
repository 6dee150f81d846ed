/*
 * Wraps a CommAlertDialog built for the given activity, so callers can show its inner dialog and
 * keep chaining calls on the launcher.
 */
package unnamed;

import android.app.Activity;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class AlertDialogLauncher {
    public final Activity activity;
    public final CommAlertDialog dialog;

    public AlertDialogLauncher(Activity activity) {
        this.activity = activity;
        this.dialog = new CommAlertDialog(activity);
    }

    public AlertDialogLauncher show() {
        dialog.dialog.show();
        return this;
    }
}
