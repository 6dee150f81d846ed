package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public final class VolumeShortcutListener implements View.OnClickListener {
	public final ClickActionSetting host;
	public final AlertDialog dialog;

	public VolumeShortcutListener(ClickActionSetting host, AlertDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		ClickActionSetting volumeShortcutPage = host;
		AlertDialog alertDialog = dialog;
		Objects.requireNonNull(volumeShortcutPage);
		// The dialog closes before the setting is written. The action string is stored as given
		// under the host's launch key.
		alertDialog.dismiss();
		volumeShortcutPage.setSetting(volumeShortcutPage.launchKey, "volume_up://adjust");
	}
}
