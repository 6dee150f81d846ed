/*
 * Stores the first-day-of-week choice from a radio group. A check on the Monday or Sunday button
 * writes "monday" or "sunday" under the key "calendar_first_day" through the feature.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class FirstDayCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CalendarFirstDayFeature feature;

    public FirstDayCheckListener(CalendarFirstDayFeature calendarFirstDayFeature) {
        this.feature = calendarFirstDayFeature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        CalendarFirstDayFeature calendarFirstDayFeature = this.feature;
        Objects.requireNonNull(calendarFirstDayFeature);
        if (i == R.id.monday_btn) {
            calendarFirstDayFeature.setSetting("calendar_first_day", "monday");
        } else if (i == R.id.sunday_btn) {
            calendarFirstDayFeature.setSetting("calendar_first_day", "sunday");
        }
    }
}
