/*
 * Turns the refresh-mode radio choice into the boolean "auto_update" setting on the host: the auto
 * button stores true and the click button stores false.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class AutoUpdateRadioListener implements RadioGroup.OnCheckedChangeListener {
	public final AutoUpdateFeatureView host;

	public AutoUpdateRadioListener(AutoUpdateFeatureView host) {
		this.host = host;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		Objects.requireNonNull(host);
		// Any other id, such as -1 when the group is cleared, leaves the setting unchanged.
		if (checkedId == R.id.auto_rb)
			host.setSetting("auto_update", Boolean.TRUE);
		else if (checkedId == R.id.click_rb)
			host.setSetting("auto_update", Boolean.FALSE);

	}
}
