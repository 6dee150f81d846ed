/*
 * Turns the library's holiday table for a year into display items, with all dates taken in
 * AppTimeZone. Days are grouped into periods and periods already over are dropped. Each remaining
 * period becomes a HolidayItem with a range text and a countdown.
 */
package unnamed;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 今年还没结束的法定假期（节假日数据来自 cn.6tail lunar）
 */
public class HolidayRepository {

    public List<HolidayItem> loadHolidays() {
        Calendar today = Calendar.getInstance(AppTimeZone.zone);
        // The year and the current instant both come from the same Calendar in AppTimeZone.
        return loadHolidays(today.get(Calendar.YEAR), today.getTime());
    }

    /**
     * 同一假期（同一 target）的休息日合成一段；调休上班日不计入。已结束的假期不返回
     */
    public List<HolidayItem> loadHolidays(int year, Date today) {
        Map<String, List<HolidayInfo>> periods = new LinkedHashMap<>();
        for (Holiday holiday : HolidayUtil.getHolidays(year)) {
            HolidayInfo info = new HolidayInfo(holiday.getDay(), holiday.getName(), holiday.isWork(), holiday.getTarget());
            // Entries whose restDay flag is set join no period.
            if (info.restDay) {
                continue;
            }
            // Entries with the same endDate and name share one list. The LinkedHashMap keeps
            // periods in the order their first entry arrived, and that is also the output order.
            List<HolidayInfo> days = periods.get(info.endDate + info.name);
            if (days == null) {
                days = new ArrayList<>();
                periods.put(info.endDate + info.name, days);
            }
            days.add(info);
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dayFormat.setTimeZone(AppTimeZone.zone);
        SimpleDateFormat rangeFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
        rangeFormat.setTimeZone(AppTimeZone.zone);
        String todayText = dayFormat.format(today);
        List<HolidayItem> items = new ArrayList<>();
        for (List<HolidayInfo> days : periods.values()) {
            HolidayInfo first = days.get(0);
            HolidayInfo last = days.get(days.size() - 1);
            // yyyy-MM-dd text sorts like the date it names. A period whose last entry is before
            // today is dropped, and one ending today is kept.
            if (last.startDate.compareTo(todayText) < 0) {
                continue;
            }
            try {
                Date start = dayFormat.parse(first.startDate);
                Date end = dayFormat.parse(last.startDate);
                // Parsing the formatted text gives midnight of today, so the difference below
                // counts from the start of the day.
                long startOfToday = dayFormat.parse(todayText).getTime();
                // toDays truncates, and the max clamps a period already under way to 0. A start 3
                // days ahead gives 3.
                int daysLeft = (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(start.getTime() - startOfToday));
                // A one-day period shows a single MM.dd. A longer period joins its first and last
                // days with " - ".
                String range = days.size() == 1 ? rangeFormat.format(start) : rangeFormat.format(start) + " - " + rangeFormat.format(end);
                items.add(new HolidayItem(first.name, range, daysLeft));
            } catch (ParseException e) {
                Logger.e(String.valueOf(e));
            }
        }
        return items;
    }
}
