/*
 * Dismisses the dialog, copies a fixed string resource to the clipboard through the fragment's
 * context, then shows a copied toast. The dialog argument is what gets dismissed, so the handler
 * works with whichever CommAlertDialog calls it.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 复制公众号名称到剪贴板
 */
public final class CopyAccountListener implements CommAlertDialog.DialogClickListener {
    public final HomeFragment fragment;

    public CopyAccountListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        AppUtils.copyToClipboard(fragment.getContext(), fragment.getString(R.string.home_fragment_copy_official_account_name));
        fragment.showToast(R.string.copyed);
    }
}
