/*
 * Immutable display data for one holiday card: the name, the range text and the days until the
 * holiday starts.
 */
package unnamed;

/**
 * 一个假期：名称、日期范围和距开始还有几天
 */
public class HolidayItem {
    public final String title;
    public final String range;
    public final int daysLeft;

    public HolidayItem(String title, String range, int daysLeft) {
        this.title = title;
        this.range = range;
        this.daysLeft = daysLeft;
    }
}
