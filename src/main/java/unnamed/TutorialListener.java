/*
 * Dismisses the dialog, then opens the tutorial page in a browser through SettingsLauncher, using
 * the fragment's context.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 在浏览器打开使用教程
 */
public final class TutorialListener implements CommAlertDialog.DialogClickListener {
    public final HomeFragment fragment;

    public TutorialListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        // getContext returns null once the fragment is detached from its host, and that null is
        // passed on to openUrl.
        SettingsLauncher.openUrl(fragment.getContext(), "https://support.example/products/app/blog/tutorial");
    }
}
