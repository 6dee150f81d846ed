/*
 * Every public lookup calls queryTodayUsage afresh. That method asks UsageStatsManager for the
 * buckets from local midnight to now and sums foreground time per package. The other methods then
 * pick one package, the longest-used package, or the packages from a given list, and attach a
 * label. A missing service or a null result gives an empty map, so the lookups return null or an
 * empty list.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今天（0 点起）各应用的前台使用时长，来自 UsageStatsManager（需要使用情况访问权限）
 */
public class AppInfoUtils {

    public static class AppInfo {
        /**
         * 今天的前台使用时长 (ms)
         */
        public long timestamp;
        public String packageName;
        public String label;

        public AppInfo(long timestamp, String packageName, String label) {
            this.timestamp = timestamp;
            this.packageName = packageName;
            this.label = label;
        }
    }

    /**
     * 今天各包的前台时长之和（一天可能有多条记录）
     */
    public static Map<String, Long> queryTodayUsage(Context context) {
        Map<String, Long> usage = new HashMap<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Without the service the map stays empty, and callers see no usage.
        if (manager == null) {
            return usage;
        }
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // Clearing hour, minute, second and millisecond moves the calendar to the start of today
        // in the device time zone; now was captured first and serves as the end of the query.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        List<UsageStats> statsList = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, calendar.getTimeInMillis(), now);
        if (statsList == null) {
            return usage;
        }
        for (UsageStats stats : statsList) {
            // A package can appear in several buckets, so its times add up; for example, 60000 ms
            // and 30000 ms give 90000 ms.
            Long old = usage.get(stats.getPackageName());
            usage.put(stats.getPackageName(), (old == null ? 0 : old) + stats.getTotalTimeInForeground());
        }
        return usage;
    }

    /**
     * 单个应用今天的使用情况；今天没有记录时为 null
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        Long time = queryTodayUsage(context).get(packageName);
        if (time == null) {
            return null;
        }
        return new AppInfo(time, packageName, AppUtils.getAppLabel(context, packageName));
    }

    /**
     * 今天使用最久的应用；没有记录时为 null
     */
    public static AppInfo getTopAppInfo(Context context) {
        String top = null;
        // Starting at -1 lets a package with 0 ms still win when it is the only entry; on a tie,
        // the first entry met in map iteration order is kept.
        long topTime = -1;
        for (Map.Entry<String, Long> entry : queryTodayUsage(context).entrySet()) {
            if (entry.getValue() > topTime) {
                top = entry.getKey();
                topTime = entry.getValue();
            }
        }
        return top == null ? null : new AppInfo(topTime, top, AppUtils.getAppLabel(context, top));
    }

    /**
     * apps 中今天有使用记录的应用
     */
    public static List<AppInfo> getAppInfos(Context context, List<ResolveInfo> apps) {
        Map<String, Long> usage = queryTodayUsage(context);
        List<AppInfo> infos = new ArrayList<>();
        for (ResolveInfo app : apps) {
            // The order of apps is kept; packages missing from today's map are skipped, and a
            // package listed twice is added twice.
            String packageName = app.activityInfo.applicationInfo.packageName;
            Long time = usage.get(packageName);
            if (time != null) {
                infos.add(new AppInfo(time, packageName, String.valueOf(app.loadLabel(context.getPackageManager()))));
            }
        }
        return infos;
    }

    public static AppInfo findAppInfo(List<AppInfo> infos, String packageName) {
        // Linear scan that returns the first match, or null when there is none.
        for (AppInfo info : infos) {
            if (info.packageName.equals(packageName)) {
                return info;
            }
        }
        return null;
    }
}
