/*
 * Checks HolidayRepository.loadHolidays for one year seen from a given day. It returns the
 * holidays still ahead or in progress, in order, each with its title, date range and days left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HolidayRepositoryTest {

    private static Date day(int year, int month, int dayOfMonth) {
        // Days are built at midnight in AppTimeZone.zone, so day boundaries follow that zone
        // rather than the default one.
        Calendar calendar = Calendar.getInstance(AppTimeZone.zone);
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTime();
    }

    @Test
    public void restDaysOfOneHolidayFormOnePeriodAndPastOnesAreDropped() {
        List<HolidayItem> items = new HolidayRepository().loadHolidays(2023, day(2023, 4, 1));
        HolidayItem qingming = items.get(0);
        assertEquals("清明节", qingming.title);
        assertEquals("04.05", qingming.range);
        // From the first of April to the fifth is 4 days.
        assertEquals(4, qingming.daysLeft);
        // the make-up work day 04-23 is not part of the Labour Day break
        HolidayItem labour = items.get(1);
        assertEquals("劳动节", labour.title);
        assertEquals("04.29 - 05.03", labour.range);
        // From the first of April to the 29th, the first day of the break, is 28 days.
        assertEquals(28, labour.daysLeft);
        // a holiday in progress stays with 0 days left; all of them are over by year end
        assertEquals(0, new HolidayRepository().loadHolidays(2023, day(2023, 5, 2)).get(0).daysLeft);
        assertTrue(new HolidayRepository().loadHolidays(2023, day(2023, 12, 31)).isEmpty());
    }
}
