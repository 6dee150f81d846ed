/*
 * Dialog button on the home page that closes the dialog and then opens the FAQ page through
 * SettingsLauncher.openUrl with the fragment's context.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 在浏览器打开常见问题
 */
public final class FaqListener implements CommAlertDialog.DialogClickListener {
    public final HomeFragment fragment;

    public FaqListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        SettingsLauncher.openUrl(fragment.getContext(), "https://support.example/product/app/faqs-more");
    }
}
