/*
 * Closes the CommAlertDialog and starts LoginActivity, using the owning listener's host as the
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity$1;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class LoginPromptDialogListener implements CommAlertDialog.DialogClickListener
{
    public final SearchActivity$1 owner;

    public LoginPromptDialogListener(SearchActivity$1 owner)
    {
        this.owner = owner;
    }

    public final void onClick(CommAlertDialog dialog, View view)
    {
        // The owner is used through its DialogHost.ConfirmListener type, whose host field serves
        // both as the Context for the Intent and as the activity that starts it.
        DialogHost.ConfirmListener listener = this.owner;
        // This check runs before dismissing, so a null owner leaves the dialog showing.
        Objects.requireNonNull(listener);
        dialog.dialog.dismiss();
        listener.host.startActivity(new Intent(listener.host, LoginActivity.class));
    }
}
