/*
 * When run, builds and shows the privacy dialog, unless the screen is finishing or already gone.
 * Only its two buttons can close it. Disagree dismisses the dialog and finishes the screen. Agree
 * passes the dialog and the button view to the screen's onAgreePrivacyPolicy; this listener does
 * not dismiss the dialog itself.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 未同意隐私政策时弹出的隐私政策对话框：同意后进入主界面，不同意则退出
 */
public final class DelayedShowTask implements Runnable {
    public final MainActivity activity;

    public DelayedShowTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CommAlertDialog dialog = new CommAlertDialog(activity);
        dialog.setTitle(R.string.privacy_policy_title);
        dialog.setMessage(R.string.privacy_policy_msg);
        // Without this, back or an outside touch could close the dialog with neither choice made.
        dialog.alertDialog.setCancelable(false);
        dialog.setFirstButton(R.string.privacy_policy_disagree, new CommAlertDialog.DialogClickListener() {
            @Override
            public void onClick(CommAlertDialog dialog, View view) {
                dialog.alertDialog.dismiss();
                activity.finish();
            }
        });
        dialog.setSecondButton(R.string.privacy_policy_agree, new CommAlertDialog.DialogClickListener() {
            @Override
            public void onClick(CommAlertDialog dialog, View view) {
                activity.onAgreePrivacyPolicy(dialog, view);
            }
        });
        dialog.alertDialog.show();
    }
}
