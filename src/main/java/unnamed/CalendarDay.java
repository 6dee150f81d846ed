/*
 * Immutable value for one cell of the check-in detail month grid, holding display texts, the day's
 * timestamp and its signed-in, started and today flags.
 */
package unnamed;

/**
 * 打卡详情月历的一个格子；不属于本月的格子各字段为空
 */
public class CalendarDay {
    public final String dayText;
    public final String lunarText;
    public final long time;
    /* 这天已打卡 */
    public final boolean signedIn;
    /* 这天开始打卡 */
    public final boolean started;
    public final boolean today;

    public CalendarDay(String dayText, String lunarText, long time, boolean signedIn, boolean started, boolean today) {
        this.dayText = dayText;
        this.lunarText = lunarText;
        this.time = time;
        this.signedIn = signedIn;
        this.started = started;
        this.today = today;
    }
}
