/*
 * Dialog button handler on the widget design screen that dismisses the alert and then opens
 * LoginActivity with an explicit intent built from the design activity. It uses startActivity
 * rather than a result request, so nothing comes back to the design screen when login ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class LoginRedirectListener implements CommAlertDialog.DialogClickListener {
    public final WidgetDesignActivity activity;

    public LoginRedirectListener(WidgetDesignActivity widgetDesignActivity) {
        this.activity = widgetDesignActivity;
    }

    @Override // com.jalnezo.comm.widget.global.dialog.CommAlertDialog.DialogClickListener
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        Activity activity = this.activity;
        commAlertDialog.dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
