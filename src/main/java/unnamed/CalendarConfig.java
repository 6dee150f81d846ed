/*
 * Carries an optional time zone and fixed current time for calendar computations, where a null
 * field means the system default is used.
 */
package unnamed;

import java.util.TimeZone;

/**
 * 日历计算用的时区和“当前时间”；字段为 null 时使用系统默认时区和当前时间
 */
public class CalendarConfig {

    public static final CalendarConfig DEFAULT = new CalendarConfig(null, null);

    /**
     * 月历格子计算星期所用的时区
     */
    public static TimeZone zone = TimeZone.getDefault();

    public final TimeZone timeZone;
    /**
     * Boxed so that null can mean "use the current time".
     */
    public final Long timeMillis;

    public CalendarConfig(TimeZone timeZone, Long timeMillis) {
        this.timeZone = timeZone;
        this.timeMillis = timeMillis;
    }
}
