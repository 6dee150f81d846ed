/*
 * Creates a Calendar in the default zone captured at class load from a 1-based month; e.g. month 3
 * is set as index 2, March, with milliseconds zeroed.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 按年月日时分秒（月份 1-12）创建日历，毫秒清零
 */
public class CalendarFactory {

    public static final TimeZone TIME_ZONE = TimeZone.getDefault();

    public static Calendar create(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(TIME_ZONE);
        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
