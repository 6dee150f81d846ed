/*
 * Acts as an RxJava source that computes a check-in item's statistics and month calendar, writes
 * them into fields of the fragment, and then completes without emitting any value. It loads every
 * log of the item, totals check-ins over all years, and derives missed days from the item's
 * lifetime. It then counts the chosen month's check-ins and builds one CalendarDay for each cell
 * of that month's grid. Subscribers should read checkInDetailSummary, checkMonthInDetailSummary
 * and calendarDays only after onComplete.
 */
package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CheckInStatsLoader implements ObservableOnSubscribe<Object> {
    public final CheckInDetailFragment fragment;
    public final int year;
    public final int index;

    public CheckInStatsLoader(CheckInDetailFragment fragment, int year, int index) {
        this.fragment = fragment;
        this.year = year;
        this.index = index;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        final int year = this.year;
        final int index = this.index;

        long totalCheckInNum = 0;
        Objects.requireNonNull(fragment);
        List<CheckInLog> logs = CheckInDatabase.getInstance()
                .getCheckInDao()
                .getLogsByGuid(fragment.checkInItem.uid);
        // Starting from CheckInLog.initLog means a year with no stored log still has a string to
        // split. If several logs share the year, the last one in the list wins.
        String yearOfLog = CheckInLog.initLog;
        for (CheckInLog log : logs) {
            if (log.year == year) {
                yearOfLog = log.log;
            }
            // The total spans every log of the item, not just the selected year.
            long checkInNum = UsageStatsUtils.countCheckIns(log.log);
            totalCheckInNum += checkInNum;
        }
        long endSpanTime = fragment.checkInItem.finishTime;
        // A finishTime of 0 measures the span up to the current time.
        if (endSpanTime == 0) {
            endSpanTime = System.currentTimeMillis();
        }
        //打卡开始日期与结束日期相差天数
        long spanNum = AppUtils.daysBetween(
                fragment.checkInItem.createTime,
                endSpanTime) + 1;
        // Missed count is the span's day count, made inclusive by the +1, minus all check-ins. If
        // daysBetween returns 10 and there were 7 check-ins, this gives 11 - 7 = 4.
        long missRegisterNum = spanNum - totalCheckInNum;

        fragment.checkInDetailSummary = String.format("打卡：%d次 ｜ 缺卡：%d次", totalCheckInNum, missRegisterNum);

        long currentMonthCheckInNum = 0;
        // The year's log is split on commas and index picks one segment. Each '1' in that segment
        // counts as one check-in for the month.
        String currentMonthLog = yearOfLog.split(",")[index];
        Matcher matcher = Pattern.compile("1", Pattern.CASE_INSENSITIVE)
                .matcher(currentMonthLog);
        while (matcher.find()) {
            currentMonthCheckInNum++;
        }
        fragment.checkMonthInDetailSummary = String.format("打卡：%d次 ", currentMonthCheckInNum);

        // This is the same month segment, now as characters, indexed below by day of month.
        final char[] monthArray = yearOfLog
                .split(",")[index]
                .toCharArray();

        //创建日历详情面板
        fragment.calendarDays = new ArrayList<>();
        final CalendarHelper calendarBuilder = new CalendarHelper();

        // buildMonth takes a one-based month, hence index + 1.
        List<DateInfo> calendarDates = calendarBuilder.buildMonth(year, index + 1, 1);
        //日历面板的日历item.
        for (int i = 0; i < calendarDates.size(); i++) {
            // The grid comes from buildMonth for a one-based month. Its null entries are cells
            // outside the month.
            DateInfo date = calendarDates.get(i);
            CalendarDay calendarDay;
            // Padding cells get empty texts, time 0 and every flag false.
            if (date == null) {
                calendarDay = new CalendarDay(
                        "",
                        "",
                        0,
                        false,
                        false,
                        false);
            } else {
                String formatText = calendarBuilder.lunarText(date.year, date.month, date.day);

                // date.day is used directly as the index, so the month segment must have at least
                // day + 1 characters.
                char isCheckInFlag = monthArray[date.day];
                String dayOfMonthNumText = String.valueOf(date.day);
                // The day is checked in when its character equals CHECK_IN. The other two flags
                // mark the cell matching the item's creation day and today.
                calendarDay = new CalendarDay(
                        dayOfMonthNumText,
                        formatText,
                        date.calendar.getTimeInMillis(),
                        isCheckInFlag == CheckInLog.CHECK_IN,
                        CheckInDetailFragment.isSameDay(date.calendar.getTimeInMillis(), fragment.checkInItem.createTime),
                        CheckInDetailFragment.isSameDay(date.calendar.getTimeInMillis(), new Date().getTime()));
            }

            fragment.calendarDays.add(calendarDay);
        }

        // Only completion is signalled; the results travel through the fragment's fields.
        emitter.onComplete();
    }
}
