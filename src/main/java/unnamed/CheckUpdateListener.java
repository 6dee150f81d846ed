/*
 * Dismisses the dialog, then opens the app's store details page by building a market URI from the
 * package name.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * “版本过低”提示的检查更新：打开应用详情页去更新
 */
public final class CheckUpdateListener implements CommAlertDialog.DialogClickListener {
    public final HomeFragment fragment;

    public CheckUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        SettingsLauncher.openUrl(fragment.getContext(), "market://details?id=" + fragment.requireContext().getPackageName());
    }
}
