/*
 * Reads today's device calendar events and watches for changes. The READ_CALENDAR check gates
 * every query, resolveSource picks the address to observe, and queryEvents reads the Instances
 * table for the current local day, from midnight to midnight.
 */
package unnamed;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 读取设备日历中今天的日程
 */
public class CalendarAccess {

    public static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 数据源："mfr" 厂商日历、"android" 系统日历；两者都存放在系统日历提供器中，
     * 日程都从 Instances 表读出，这里给出各自要监听变化的地址
     */
    public static String resolveSource(String source) {
        // Only the exact string "android" maps to the Events address; "mfr", null and any other
        // value map to Instances.
        if ("android".equals(source)) {
            return CalendarContract.Events.CONTENT_URI.toString();
        }
        return CalendarContract.Instances.CONTENT_URI.toString();
    }

    public static void registerObserver(Context context, String source, boolean notifyForDescendants, ContentObserver observer) {
        // The source must be a content address, such as one returned by resolveSource, and the
        // same observer object must be passed to unregisterObserver to stop it.
        context.getContentResolver().registerContentObserver(Uri.parse(source), notifyForDescendants, observer);
    }

    public static void unregisterObserver(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * 今天（0 点到 24 点）与之有交集的日程，按开始时间排序；没有权限时为空
     */
    public static List<CalendarEvent> queryEvents(Context context, String source) {
        List<CalendarEvent> events = new ArrayList<>();
        if (!hasPermission(context)) {
            return events;
        }
        // Midnight in the device's default time zone; adding one day gives the next midnight, so a
        // 23- or 25-hour day around a clock change is still covered exactly.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long end = calendar.getTimeInMillis();

        // Both sources read the Instances table, which holds each occurrence of a repeating event.
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances address takes the range as two path segments, begin then end in
        // milliseconds, and returns the occurrences that overlap it.
        ContentUris.appendId(builder, start);
        ContentUris.appendId(builder, end);
        Cursor cursor = context.getContentResolver().query(builder.build(),
                new String[]{CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN,
                        CalendarContract.Instances.END, CalendarContract.Instances.DESCRIPTION, CalendarContract.Instances.EVENT_LOCATION,
                        CalendarContract.Instances.ALL_DAY},
                null, null, CalendarContract.Instances.BEGIN + " ASC");
        if (cursor == null) {
            return events;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order above; ALL_DAY is 1 for all-day
                // events, so any other value reads as false.
                events.add(new CalendarEvent(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                        cursor.getString(4), cursor.getString(5), cursor.getInt(6) == 1));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
