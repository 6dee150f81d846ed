package unnamed;

import com.nlf.calendar.util.LunarUtil;

public class LunarDate {
    public final int year;
    // negative for a leap month
    public final int month;
    public final int day;
    public final double fraction;

    public LunarDate(int year, int month, int dayOfMonth, double dayFraction) {
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        this.fraction = dayFraction;
    }

    @Override
    public String toString() {
        // A negative month prints the leap marker and indexes MONTH by its absolute value; month
        // -4 prints 闰 and then MONTH[4]. The fraction is not printed.
        return TextBuilder.appendAndBuild(new StringBuilder().append(year).append("年").append((month < 0) ? "闰" : "")
                .append(LunarUtil.MONTH[Math.abs(month)]).append("月("), day, "天)");
    }

}
