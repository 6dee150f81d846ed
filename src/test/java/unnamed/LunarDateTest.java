/*
 * Checks LunarDate against known lunar dates: the year's stem, branch and zodiac, the month and
 * day names, leap months, and the time zone the day is taken in. Its index fields count from zero
 * and are read one place further on in LunarUtil's tables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.nlf.calendar.util.LunarUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class LunarDateTest {

    /**
     * Builds the moment in the default time zone, which the last test changes.
     */
    private static Date date(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0, 0);
        return calendar.getTime();
    }

    @Test
    public void newYearDayStartsTheNewGanZhiYear() {
        // 2024-02-10 is 正月初一 of 甲辰 (dragon); the day before is still 癸卯 (rabbit), 腊月三十
        LunarDate newYear = new LunarDate(date(2024, 2, 10, 12));
        assertEquals("甲辰", LunarUtil.GAN[newYear.yearStemIndex + 1] + LunarUtil.ZHI[newYear.yearBranchIndex + 1]);
        assertEquals("龙", LunarUtil.SHENGXIAO[newYear.zodiacIndex + 1]);
        assertEquals("正", newYear.getMonth());
        assertEquals("初一", newYear.getDay());
        // Noon is half of the day: 12 of 24 hours.
        assertEquals(0.5, newYear.fraction, 1e-9);

        LunarDate eve = new LunarDate(date(2024, 2, 9, 0));
        assertEquals("癸卯", LunarUtil.GAN[eve.yearStemIndex + 1] + LunarUtil.ZHI[eve.yearBranchIndex + 1]);
        assertEquals("兔", LunarUtil.SHENGXIAO[eve.zodiacIndex + 1]);
        assertEquals("腊", eve.getMonth());
        assertEquals("三十", eve.getDay());
    }

    @Test
    public void leapMonthIsNegativeAndPrintedWithLeapMarker() {
        // 2023-03-22 is the first day of the leap second month (闰二月) of 2023
        LunarDate leap = new LunarDate(date(2023, 3, 22, 8));
        assertEquals(2023, leap.year);
        // A leap month is kept as the negative of its month number.
        assertEquals(-2, leap.month);
        assertEquals(1, leap.day);
        assertEquals("闰二", leap.getMonth());
        assertEquals("2023年闰二月(1天)", leap.toString());
    }

    @Test
    public void theLunarDayIsThePhonesLocalDay() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed for this test only and restored in finally, so later tests
        // keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 20:00 on 2024-02-09 in New York is 02-10 in China; the phone's day is still 腊月三十
            assertEquals("三十", new LunarDate(date(2024, 2, 9, 20)).getDay());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
