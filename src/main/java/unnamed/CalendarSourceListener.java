/*
 * Stores the calendar data source chosen in a radio group, writing "mfr" or "android" under
 * calendar_data_source on the owner page.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class CalendarSourceListener implements RadioGroup.OnCheckedChangeListener {
	public final CalendarSettingsPage owner;

	public CalendarSourceListener(CalendarSettingsPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		Objects.requireNonNull(owner);
		if (i == R.id.manufacturer_btn) {
			owner.setSetting("calendar_data_source", "mfr");
		} else if (i == R.id.android_btn) {
			owner.setSetting("calendar_data_source", "android");
		}
	}
}
