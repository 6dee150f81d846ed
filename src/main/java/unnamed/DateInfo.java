/*
 * Copies the year, one-based month and day out of the Calendar at construction. The Calendar is
 * kept by reference, so changing it later does not change these fields.
 */
package unnamed;

import java.util.Calendar;

/**
 * 月历里的一天：年、月（1-12）、日和那天 0 点的 Calendar
 */
public class DateInfo {
    public final int year;
    public final int month;
    public final int day;
    public final Calendar calendar;

    public DateInfo(Calendar calendar) {
        this.calendar = calendar;
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
