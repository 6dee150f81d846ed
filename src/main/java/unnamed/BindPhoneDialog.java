/*
 * Opens BindActivity from whatever context it was given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.login.BindActivity;

/**
 * The bind-phone window: BindActivity, which shows over the screen like a dialog.
 */
public class BindPhoneDialog {
    public final Context context;

    public BindPhoneDialog(Context context) {
        this.context = context;
    }

    public void show() {
        Intent intent = new Intent(context, BindActivity.class);
        // NEW_TASK is added only for non-activity contexts, which cannot start an activity without
        // it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
