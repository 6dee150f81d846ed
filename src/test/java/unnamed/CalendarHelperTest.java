/*
 * Checks how CalendarHelper lays a month out as a flat list of DateInfo cells, with null cells
 * padding it to whole weeks from the chosen first weekday, and which lunar label it gives a day.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarHelperTest {

    @Test
    public void monthGridPadsToWholeWeeksFromTheChosenFirstDay() {
        CalendarHelper helper = new CalendarHelper();
        // 2026-03-01 是周日
        List<DateInfo> sundayFirst = helper.buildMonth(2026, 3, 0);
        // With Sunday first, Sunday 1 March sits in column 0. The 31 days fill cells 0-30 and four
        // nulls pad the list to 35 cells, five whole weeks.
        assertEquals(35, sundayFirst.size());
        assertEquals(1, sundayFirst.get(0).day);
        assertEquals(31, sundayFirst.get(30).day);
        assertNull(sundayFirst.get(31));

        List<DateInfo> mondayFirst = helper.buildMonth(2026, 3, 1);
        // With Monday first, Sunday 1 March moves to column 6 after six nulls. That makes 6 + 31 =
        // 37 cells, which round up to six weeks, 42 cells.
        assertEquals(42, mondayFirst.size());
        assertNull(mondayFirst.get(5));
        assertEquals(1, mondayFirst.get(6).day);
        assertEquals(3, mondayFirst.get(6).month);
    }

    @Test
    public void lunarTextShowsTheMonthOnItsFirstDayAndTheDayOtherwise() {
        CalendarHelper helper = new CalendarHelper();
        // 17 February 2026 starts a lunar month, so the month name is shown. 3 March is fourteen
        // days later, the fifteenth day of that month, so the day name is shown.
        assertEquals("正月", helper.lunarText(2026, 2, 17));
        assertEquals("十五", helper.lunarText(2026, 3, 3));
    }
}
