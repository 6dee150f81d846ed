package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public final class VolumeShortcutListener implements View.OnClickListener {
	public final VolumeShortcutPage host;
	public final AlertDialog dialog;

	public VolumeShortcutListener(VolumeShortcutPage host, AlertDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		VolumeShortcutPage volumeShortcutPage = host;
		AlertDialog alertDialog = dialog;
		Objects.requireNonNull(volumeShortcutPage);
		// The dialog closes before the setting is written. The action string is stored as given
		// under launch_0.
		alertDialog.dismiss();
		volumeShortcutPage.setSetting("launch_0", "volume_up://adjust");
	}
}
