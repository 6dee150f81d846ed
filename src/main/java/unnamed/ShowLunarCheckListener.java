/*
 * Writes the lunar checkbox state into the host's "show_lunar" setting on every change.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ShowLunarCheckListener implements CompoundButton.OnCheckedChangeListener {

	public final LunarFeatureView host;

	public ShowLunarCheckListener(LunarFeatureView host) {
		this.host = host;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		host.setSetting("show_lunar", isChecked);
	}
}
