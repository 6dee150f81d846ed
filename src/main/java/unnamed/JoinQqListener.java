/*
 * Dialog button handler: closes the dialog and tries to open the QQ feedback group, and when that
 * fails it copies the group number and shows a toast.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 跳转到QQ加入反馈群，打不开时复制群号
 */
public final class JoinQqListener implements CommAlertDialog.DialogClickListener {
    public final HomeFragment fragment;

    public JoinQqListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // Dismissed first, so the dialog is gone whether or not QQ opens.
        dialog.alertDialog.dismiss();
        String group = fragment.getString(R.string.qq_feedback_group);
        // On a false result the group number is copied to the clipboard instead.
        if (!SettingsLauncher.tryJoinQqGroup(fragment.getContext(), group)) {
            AppUtils.copyToClipboard(fragment.getContext(), group);
            fragment.showToast(R.string.copy_feedback_qq_group_txt);
        }
    }
}
