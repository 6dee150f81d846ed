/*
 * Immutable value for one cell of the to-do calendar; padding cells carry time 0, so inMonth
 * rather than time tells them from real days.
 */
package unnamed;

/**
 * 清单日历的一个格子；不属于本月的格子 inMonth 为 false、time 为 0
 */
public class CalendarDayItem {
    public final String dayText;
    public final String lunarText;
    /* 这天 0 点的时间戳 */
    public final long time;
    /* 这天的待办数 */
    public final int todoCount;
    public final boolean inMonth;

    public CalendarDayItem(String dayText, String lunarText, long time, int todoCount, boolean inMonth) {
        this.dayText = dayText;
        this.lunarText = lunarText;
        this.time = time;
        this.todoCount = todoCount;
        this.inMonth = inMonth;
    }
}
