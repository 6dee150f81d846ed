/*
 * Lays out a month as a flat list of week rows for a grid and formats lunar day labels with the
 * lunar calendar library.
 */
package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：一个月的日期按周排成格子，前后不属于本月的格子为 null
 */
public class CalendarHelper {

    /**
     * @param year           年
     * @param month          月，1-12
     * @param firstDayOfWeek 0：周日为一周第一天，1：周一为第一天
     * @return 7 的整数倍个格子
     */
    public List<DateInfo> buildMonth(int year, int month, int firstDayOfWeek) {
        List<DateInfo> days = new ArrayList<>();
        // clear() drops the current time fields, so only the date set next counts; this uses the
        // default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // 1 号前面空出的格子数
        int blank = (calendar.get(Calendar.DAY_OF_WEEK) - 1 - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < blank; i++) {
            days.add(null);
        }
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= dayCount; day++) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(year, month - 1, day);
            days.add(new DateInfo(date));
        }
        // Pads the tail to a multiple of 7; 2 leading blanks plus 31 days make 33 cells, padded to
        // 35.
        while (days.size() % 7 != 0) {
            days.add(null);
        }
        return days;
    }

    /**
     * 农历日：初一显示月份（如"三月"），其他日显示日（如"十五"）
     */
    public String lunarText(int year, int month, int day) {
        // Takes the same 1-based month as buildMonth, matching what Solar.fromYmd expects.
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        if (lunar.getDay() == 1) {
            return lunar.getMonthInChinese() + "月";
        }
        return lunar.getDayInChinese();
    }
}
