/*
 * One app-wide time zone that can be reassigned, set to the device default when the class loads.
 */
package unnamed;

import java.util.TimeZone;

/**
 * 日历小部件显示日期所用的时区
 */
public class AppTimeZone {

    public static TimeZone zone = TimeZone.getDefault();
}
