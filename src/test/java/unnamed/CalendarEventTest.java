/*
 * Checks the display title and the time range text of CalendarEvent, using events built at fixed
 * clock times of the current day so that the "today" clipping applies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventTest {

    /**
     * Returns epoch milliseconds for today at hour:minute in the default time zone. Seconds and
     * milliseconds are cleared so the range text comes out exact.
     */
    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void titleAndTimeRangeText() {
        // The empty title falls back to the placeholder "(无标题)". The all-day flag makes the range
        // text "全天" instead of clock times.
        CalendarEvent allDay = new CalendarEvent(1, "", today(0, 0), today(23, 59), null, null, true);
        assertEquals("(无标题)", allDay.getDisplayTitle());
        assertEquals("全天", allDay.getTimeRangeText());
        assertEquals("会议", new CalendarEvent(2, "会议", today(9, 30), today(10, 0), null, null, false).getDisplayTitle());
    }

    @Test
    public void eventSpanningTodayShowsWholeDay() {
        long day = 24 * 3600 * 1000L;
        // The event starts one second before today's midnight and ends two hours into tomorrow.
        // Both ends lie outside today, so the shown range is clipped to 00:00 - 24:00.
        CalendarEvent intoTomorrow = new CalendarEvent(4, "航班", today(0, 0) - 1000, today(2, 0) + day, null, null, false);
        assertEquals("00:00 - 24:00", intoTomorrow.getTimeRangeText());
    }
}
