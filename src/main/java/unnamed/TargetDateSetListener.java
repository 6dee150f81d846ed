/*
 * Stores the picked target date, and the day count derived from it, in the widget settings.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Objects;

public final class TargetDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TargetDateWidget host;

    public TargetDateSetListener(TargetDateWidget host) {
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        BaseFeature fragment = this.host;
        Objects.requireNonNull(fragment);
        Calendar calendar = Calendar.getInstance();
        // Hours, minutes and seconds are zeroed here and milliseconds on the next line, so the
        // stored time is local midnight of the picked day. Without clearing the milliseconds, the
        // value left over from getInstance would shift the time by up to a second.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        fragment.setSetting("target_date", calendar.getTime().getTime());
        // total_day is computed from that same midnight timestamp.
        fragment.setSetting("total_day", AppUtils.daysSince(calendar.getTime().getTime()));
    }
}
