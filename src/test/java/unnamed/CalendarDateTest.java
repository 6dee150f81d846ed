/*
 * Checks how CalendarDate turns a fractional Julian day number into a calendar date, a time of day
 * and a weekday, on both sides of the 1582 calendar change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalendarDateTest {

    @Test
    public void julianDayConvertsToGregorianDateAndTime() {
        // Julian days start at noon, so a whole number such as 2451545.0 falls at 12:00, and the
        // .5 values used below fall at midnight.
        CalendarDate noon = new CalendarDate(2451545.0);
        assertEquals("2000-01-01 12:00:00", noon.toDateTimeString());
        // 2000-01-01 was a Saturday (0 = Sunday ... 6 = Saturday)
        assertEquals(6, noon.getDayOfWeek());

        // a quarter day before noon is 06:00 of the same day
        assertEquals("2000-01-01 06:00:00", new CalendarDate(2451544.75).toDateTimeString());
    }

    @Test
    public void julianDaysBeforeTheGregorianReformGiveJulianCalendarDates() {
        // JD 2299160.5 is 1582-10-15 (Gregorian), the day before it is 1582-10-04 (Julian)
        assertEquals("1582-10-15", new CalendarDate(2299160.5).toDateString());
        // One day before the first Gregorian day jumps back ten calendar days, because earlier day
        // numbers are read as Julian calendar dates.
        assertEquals("1582-10-04", new CalendarDate(2299159.5).toDateString());
    }
}
