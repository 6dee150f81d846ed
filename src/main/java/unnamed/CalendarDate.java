/*
 * Holds a calendar date and time as six int fields plus a backing Calendar. It can be built from
 * the current time, from explicit fields, from a Julian Day number, from a Date or from an
 * existing Calendar. The Date and Calendar forms read the fields back from a Calendar with
 * milliseconds cleared. The other forms pass their values to CalendarFactory.create. The string
 * methods format from the int fields only, so they do not depend on the Calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class CalendarDate {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    public final Calendar calendar;

    public CalendarDate() {
        this(new Date());
    }

    public CalendarDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = CalendarFactory.create(year, month, day, hour, minute, second);
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public CalendarDate(double jd) {
        // Julian days begin at noon, so adding 0.5 moves the day boundary to midnight; Z is then
        // the whole day count and F the fraction of the day past midnight.
        jd += 0.5;
        int Z = (int) jd;
        double F = jd - Z;
        int A = Z;
        // From day 2299161 on, alpha adds back the century leap days the Gregorian calendar skips;
        // earlier days are left as Julian calendar dates.
        if (Z >= 2299161) {
            int alpha = (int) ((Z - 1867216.25) / 36524.25);
            A = Z + alpha + 1 - (int) (alpha * 1.0 / 4.0);
        }
        // Worked example: JD 2451545.0 gives Z=2451545, F=0.5, alpha=15, A=2451558, B=2453082,
        // C=6715, D=2452653, E=14, day=1, so month 1, year 2000, time 12:00:00.
        int B = A + 1524;
        int C = (int) ((B - 122.1) / 365.25);
        int D = (int) (C * 365.25);
        int E = (int) ((B - D) * 1.0 / 30.601);
        int day = B - D - (int) (E * 30.601);

        // get month and year
        int month;
        int year;
        // The algorithm counts January and February as months 14 and 15 of the previous year; E
        // above 13 marks them, and they take a year one higher.
        if (E > 13) {
            month = E - 13;
            year = C - 4715;
        } else {
            month = E - 1;
            year = C - 4716;
        }

        // The day fraction is scaled into hours, then the leftover into minutes and seconds, so
        // each unit keeps the remainder of the one before it.
        double hours = F * 24.0;
        int h = (int) hours;
        double minutes = (hours - h) * 60.0;
        int m = (int) minutes;
        int s = (int) Math.round((minutes - m) * 60.0);

        // Seconds are rounded, so a remainder worth 59.6 s becomes 60; it is carried into the
        // minute, and a minute that reaches 60 is then carried into the hour.
        if (s > 59) {
            s -= 60;
            m++;
        }
        if (m > 59) {
            m -= 60;
            h++;
        }

        this.calendar = CalendarFactory.create(year, month, day, h, m, s);
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = h;
        this.minute = m;
        this.second = s;
    }

    public CalendarDate(Date date) {
        Calendar calendar = Calendar.getInstance(CalendarFactory.TIME_ZONE);
        calendar.setTime(date);
        // Clearing milliseconds keeps the Calendar at whole seconds, matching the int fields.
        calendar.set(Calendar.MILLISECOND, 0);
        this.calendar = calendar;
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to store months as 1 to 12.
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
    }

    public CalendarDate(Calendar calendar) {
        // The caller's Calendar has its milliseconds cleared in place and is stored as this
        // object's calendar.
        calendar.set(Calendar.MILLISECOND, 0);
        this.calendar = calendar;
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
    }

    @Override
    public String toString() {
        return toDateString();
    }

    public int getDayOfWeek() {
        // 日->六 对应 0->6
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public String toDateString() {
        // Zero-padded year-month-day, e.g. 2000-01-01; toString returns this form.
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    public String toDateTimeString() {
        // Appends zero-padded hours, minutes and seconds after a space, e.g. 2000-01-01 12:00:00.
        return toDateString() + " " + String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
