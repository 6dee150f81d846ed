/*
 * Builds FishText for fixed local days and checks its day counts and the start of its text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/**
 * Days to the weekend and to the holidays, counted from the given day.
 */
public class FishTextTest {

    private static FishText on(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are zero-based, hence month - 1. clear and a fixed 10:30 keep the
        // current time out of the counts.
        c.set(year, month - 1, day, 10, 30);
        return new FishText(c);
    }

    @Test
    public void countsDaysToTheWeekendAndTheNextHolidays() {
        // Wednesday
        FishText wednesday = on(2026, 1, 14);
        // A Wednesday is three days from Saturday, and Saturday and Sunday both count as 0. From
        // the 14th, 17 days to the end of January plus 17 into February give the 34 checked below.
        assertEquals(3, wednesday.daysUntilWeekend());
        assertEquals(0, on(2026, 1, 17).daysUntilWeekend());
        assertEquals(0, on(2026, 1, 18).daysUntilWeekend());
        // 2026 Spring Festival: 17 February
        assertEquals(34, wednesday.daysUntilSpringFestival());
        assertEquals(0, on(2026, 2, 17).daysUntilSpringFestival());
        // past the day this year: next year's
        assertEquals(1, on(2026, 12, 31).daysUntilYearly(1, 1));
        assertEquals(0, on(2026, 10, 1).daysUntilYearly(10, 1));
        // One day past the date, the count runs to next year's date: 365 days less 1 gives 364.
        assertEquals(364, on(2026, 10, 2).daysUntilYearly(10, 1));
        String text = wednesday.toString();
        assertTrue(text, text.startsWith("【摸鱼办】提醒您：今天是1月14日，星期三。"));
        assertTrue(text, text.contains("距离周末还有<b>3</b>天"));
    }
}
