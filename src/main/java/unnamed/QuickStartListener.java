/*
 * Click handler for an option in the host's dialog that opens QuickStartActivity through the
 * host's own startForResult, so the outcome returns to that host.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

import java.util.Objects;

public final class QuickStartListener implements View.OnClickListener {
	public final ClickActionSetting host;
	public final AlertDialog dialog;

	public QuickStartListener(ClickActionSetting host, AlertDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		ClickActionSetting appPickHost = host;
		AlertDialog alertDialog = dialog;
		// A null host throws here before the dialog is touched.
		Objects.requireNonNull(appPickHost);
		// The dialog closes before the activity starts. The result goes to a QuickStartResultListener
		// bound to this host.
		alertDialog.dismiss();
		// The intent is built from the host's context, so the launch comes from the page that owns
		// the dialog.
		Intent intent = new Intent(appPickHost.getContext(), QuickStartActivity.class);
		appPickHost.startForResult(intent, new QuickStartResultListener(appPickHost));
	}
}
