/*
 * Handles the rating dialog's confirm button by closing the dialog and opening this app's store
 * page through a market URI.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 五星好评对话框的“去评分”：打开应用市场的本应用页面
 */
public final class GoRatingListener implements CommAlertDialog.DialogClickListener {
    public final MainProfileFragment fragment;

    public GoRatingListener(MainProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // The dialog is dismissed first, so it is already gone when the store opens.
        dialog.alertDialog.dismiss();
        // requireContext throws if the fragment is detached. The id is the running package name,
        // so the link always points at the installed app.
        SettingsLauncher.openUrl(fragment.getContext(), "market://details?id=" + fragment.requireContext().getPackageName());
    }
}
