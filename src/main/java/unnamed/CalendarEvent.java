/*
 * Holds one calendar entry's title, start and end times in epoch milliseconds, and all-day flag,
 * and turns them into display text for a title and a time range.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarEvent  {
    /**
     * 标题
     */
    public String title;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     * 是否全天
     */
    public boolean allDay;

    public CalendarEvent() {
        super();
    }

    public CalendarEvent(long id, String title, long startTime, long endTime, String description, String location, boolean allDay) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.allDay = allDay;
    }

    /**
     * 获取标题
     */
    public String getDisplayTitle() {
        // Falls back to a fixed placeholder when the title is null or empty.
        return TextUtils.isEmpty(title) ? "(无标题)" : title;
    }

    /**
     * All-day events get a fixed label; otherwise each end is shown as HH:mm in the default
     * locale, except that a start on an earlier day is clamped to 00:00 and an end on a later day
     * to 24:00, so an event from yesterday 22:00 to today 09:00 reads 00:00 - 09:00.
     */
    public String getTimeRangeText() {
        if (allDay) {
            return "全天";
        }

        String startText = null;
        if (!DateUtils.isToday(startTime) && startTime < System.currentTimeMillis()) {
            startText =  "00:00";
        }
        String endText = null;
        if (!DateUtils.isToday(endTime) && endTime > System.currentTimeMillis()) {
            endText =  "24:00";
        }
        if (startText == null) {
            startText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(startTime));
        }
        if (endText == null) {
            endText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(endTime));
        }
        return startText + " - " + endText;
    }
}
