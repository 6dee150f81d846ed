/*
 * Closes the given dialog and opens AppListActivity through the host's launcher. The result goes
 * to an AppListResultCallback bound to the same host.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

import java.util.Objects;

public final class OpenAppListClickListener implements View.OnClickListener {
    public final ClickActionSetting host;
    public final AlertDialog dialog;

    public OpenAppListClickListener(ClickActionSetting host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        var dialogHost = this.host;
        var alertDialog = this.dialog;
        Objects.requireNonNull(dialogHost);
        // The dialog is dismissed first so that it is not left showing while the app list is open.
        alertDialog.dismiss();
        var intent = new Intent(dialogHost.getHostContext(), AppListActivity.class);
        dialogHost.launcher.launch(intent, new AppListResultCallback(dialogHost));
    }
}
