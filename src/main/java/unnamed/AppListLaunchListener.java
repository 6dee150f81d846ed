/*
 * Closes the choice dialog and opens AppListActivity through the page's activity result launcher.
 * The picked app comes back to AppPickResultCallback, which is given the same page so it can apply
 * the result there.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

import java.util.Objects;

public final class AppListLaunchListener implements View.OnClickListener {
    public final VolumeShortcutPage host;
    public final AlertDialog dialog;

    public AppListLaunchListener(VolumeShortcutPage owner, AlertDialog owner2) {
        this.host = owner;
        this.dialog = owner2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        VolumeShortcutPage page = this.host;
        Objects.requireNonNull(page);
        dialog.dismiss();
        Intent intent = new Intent(page.getHostContext(), AppListActivity.class);
        // The intent is built from the host context, but the launch goes through the page's
        // activity so that the result is delivered back.
        page.activity.launchForResult(intent, new AppPickResultCallback(page));
    }
}
