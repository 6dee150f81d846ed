/*
 * Confirm-button handler for an app-pick dialog: it closes the dialog, then finishes
 * AppListActivity with RESULT_OK and an intent holding the chosen item's package name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

/**
 * Holds the activity that returns the result and the single AppItem whose package becomes that
 * result.
 */
public final class AppPickConfirmListener2 implements CommAlertDialog.DialogClickListener {
    public final AppListActivity activity;
    public final AppListActivity.AppItem item;

    public AppPickConfirmListener2(AppListActivity activity, AppListActivity.AppItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // The dialog is dismissed first, and only then are the result set and the activity
        // finished.
        commAlertDialog.dialog.dismiss();
        // The caller reads the package from the "pkg" extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", item.packageName));
        activity.finish();
    }
}
