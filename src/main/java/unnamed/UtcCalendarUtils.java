/*
 * Date helpers that represent days as UTC calendars at midnight. copyToUtc is the base: it copies
 * an instant into a fresh UTC calendar, or clears that calendar when given null. newUtcCalendar,
 * startOfDay and startOfDayMillis build on it. getTodayCalendar takes its zone and optional fixed
 * time from overrideConfig, falling back to CalendarConfig.DEFAULT.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public class UtcCalendarUtils {
    /**
     * Holds a replacement config that getTodayCalendar reads atomically; null means the default is
     * used, and a non-null value replaces both the zone and the fixed time.
     */
    public static AtomicReference<CalendarConfig> overrideConfig = new AtomicReference<>();

    public static long startOfDayMillis(long j) {
        Calendar newUtcCalendar = newUtcCalendar();
        newUtcCalendar.setTimeInMillis(j);
        return startOfDay(newUtcCalendar).getTimeInMillis();
    }

    public static Calendar startOfDay(Calendar calendar) {
        Calendar copyToUtc = copyToUtc(calendar);
        Calendar newUtcCalendar = newUtcCalendar();
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and the target calendar was cleared,
        // so hours through milliseconds stay zero; for example, an instant 1000 ms past a UTC
        // midnight maps back to that midnight.
        newUtcCalendar.set(copyToUtc.get(1), copyToUtc.get(2), copyToUtc.get(5));
        return newUtcCalendar;
    }

    public static TimeZone utcTimeZone() {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        return timeZone;
    }

    // Midnight of today in the configured zone, then re-labelled as UTC
    public static Calendar getTodayCalendar() {
        CalendarConfig calendarConfig;
        CalendarConfig calendarConfig2 = overrideConfig.get();
        if (calendarConfig2 == null) {
            calendarConfig = CalendarConfig.DEFAULT;
        } else {
            calendarConfig = calendarConfig2;
        }
        TimeZone timeZone = calendarConfig.timeZone;
        // A null zone falls back to the device's default zone.
        Calendar instance = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        Long l = calendarConfig.timeMillis;
        if (l != null) {
            instance.setTimeInMillis(l.longValue());
        }
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time of day is
        // zeroed before the zone is changed.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.setTimeZone(utcTimeZone());
        return instance;
    }

    public static Calendar newUtcCalendar() {
        // With null, the result is a cleared UTC calendar, which holds the epoch instant.
        return copyToUtc((Calendar) null);
    }

    public static Calendar copyToUtc(Calendar calendar) {
        Calendar instance = Calendar.getInstance(utcTimeZone());
        if (calendar == null) {
            instance.clear();
        } else {
            instance.setTimeInMillis(calendar.getTimeInMillis());
        }
        return instance;
    }
}
