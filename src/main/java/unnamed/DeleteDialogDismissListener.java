/*
 * Keeps the settings screen only so it can write that screen's countdownSeconds field when the
 * dialog it is attached to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingsActivity;

/**
 * The delete dialog closed, by any path: the countdown starts again for the next time it opens.
 */
public class DeleteDialogDismissListener implements DialogInterface.OnDismissListener {
    public final AccountSettingsActivity activity;

    public DeleteDialogDismissListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Five is the value the countdown starts from again on the next opening.
        activity.countdownSeconds = 5;
    }
}
