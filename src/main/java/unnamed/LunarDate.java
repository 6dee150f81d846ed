/*
 * Holds a Chinese lunisolar date, built either from given numbers or from a Date through the
 * lunar-calendar library. The Date constructor also fills the stem, branch and zodiac indexes and
 * the Chinese month and day names. getMonth and getDay return these names, so they are null after
 * the numeric constructor.
 */
package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.Calendar;
import java.util.Date;

public class LunarDate {
    public final int year;
    // negative for a leap month
    public final int month;
    public final int day;
    public final double fraction;
    /**
     * 年干、年支（生肖）下标，从 0 开始，以正月初一为年界
     */
    public int yearStemIndex;
    public int yearBranchIndex;
    public int zodiacIndex;
    public String monthText;
    public String dayText;

    public LunarDate(int year, int month, int dayOfMonth, double dayFraction) {
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        this.fraction = dayFraction;
    }

    /**
     * 公历时刻对应的农历日期
     */
    public LunarDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Lunar lunar = Solar.fromCalendar(calendar).getLunar();
        this.year = lunar.getYear();
        this.month = lunar.getMonth();
        this.day = lunar.getDay();
        // The fraction is seconds since local midnight divided by 86400; for example, 18:00:00
        // gives 64800 / 86400 = 0.75.
        this.fraction = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND)) / 86400.0;
        this.yearStemIndex = lunar.getYearGanIndex();
        this.yearBranchIndex = lunar.getYearZhiIndex();
        // The zodiac index reuses the year branch index, because each earthly branch pairs with
        // one animal.
        this.zodiacIndex = lunar.getYearZhiIndex();
        this.monthText = lunar.getMonthInChinese();
        this.dayText = lunar.getDayInChinese();
    }

    /**
     * 农历月名，如 正、闰四
     */
    public String getMonth() {
        return monthText;
    }

    /**
     * 农历日名，如 初一、廿三
     */
    public String getDay() {
        return dayText;
    }

    @Override
    public String toString() {
        // A negative month adds 闰 and indexes LunarUtil.MONTH by its absolute value; the day is
        // printed as a plain number.
        return new StringBuilder().append(year).append("年").append((month < 0) ? "闰" : "")
                .append(LunarUtil.MONTH[Math.abs(month)]).append("月(").append(day).append("天)").toString();
    }

}
