package unnamed;

/**
 * 日历一周的第一天，由 CalendarFirstDayFeature 写入 "calendar_first_day"（"sunday" 或 "monday"）
 */
public class FirstDayOfWeekSetting {

    /**
     * 是否从周一开始；未设置时返回 def
     */
    public static boolean isMondayFirst(ExtrasJson store, boolean def) {
        String firstDay = store.get("calendar_first_day", String.class, null);
        if (firstDay == null) {
            return def;
        }
        return "monday".equals(firstDay);
    }
}
