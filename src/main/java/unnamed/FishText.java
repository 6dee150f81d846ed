/*
 * Builds a Chinese "slacker's calendar" text for a fixed day. Each count comes from daysUntil,
 * which measures whole days from today's midnight to a target date. Yearly holidays roll over to
 * next year once they have passed, and the Spring Festival date is found through the lunar
 * calendar. toString joins the counts with html bold tags and a line break.
 */
package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * 摸鱼人日历: today's date and the days left to the weekend and the next holidays, as html text.
 */
public class FishText {

    /**
     * 摸鱼语录, one shown at random on the card.
     */
    public static final String[] phrases = new String[]{
            "工作再累，一定不要忘记摸鱼哦！",
            "有事没事起身去茶水间、去厕所、去廊道走走，别老在工位上坐着。",
            "钱是老板的，但命是自己的。",
            "上班是帮老板赚钱，摸鱼是赚老板的钱。",
            "最后，祝愿天下所有摸鱼人，都能愉快地渡过每一天！"
    };

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to the first entry.
     */
    private static final String[] WEEK = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    public final Calendar today;

    public FishText() {
        this(Calendar.getInstance());
    }

    public FishText(Calendar today) {
        this.today = today;
    }

    /**
     * Days from today to the given date (0 on the day itself).
     */
    public int daysUntil(int year, int month, int day) {
        // Only copies of today are changed, so the shared today field keeps its time of day.
        Calendar start = (Calendar) today.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        // month is 1-based here and shifted down for Calendar, and end keeps start's zeroed time.
        end.set(year, month - 1, day);
        // Rounding absorbs daylight-saving hours: a 23-hour span gives 0.96, which rounds to 1
        // day.
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Days to the next fixed-date holiday (month/day), this year or next.
     */
    public int daysUntilYearly(int month, int day) {
        int year = today.get(Calendar.YEAR);
        int days = daysUntil(year, month, day);
        // For example, on 30 December, 1 January of this year is -363 days away, so next year's
        // gives 2.
        return days >= 0 ? days : daysUntil(year + 1, month, day);
    }

    /**
     * Days to the next Spring Festival (lunar 1/1).
     */
    public int daysUntilSpringFestival() {
        int year = today.get(Calendar.YEAR);
        // Candidates are tried in order and the first one not yet past wins; 0 is returned if none
        // is found.
        for (int y = year - 1; y <= year + 1; y++) {
            Solar solar = Lunar.fromYmd(y, 1, 1).getSolar();
            int days = daysUntil(solar.getYear(), solar.getMonth(), solar.getDay());
            if (days >= 0) {
                return days;
            }
        }
        return 0;
    }

    /**
     * Days to Saturday; 0 on the weekend.
     */
    public int daysUntilWeekend() {
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            return 0;
        }
        // Saturday is 7, so a Monday (2) gives 5.
        return Calendar.SATURDAY - dayOfWeek;
    }

    @Override
    public String toString() {
        int weekend = daysUntilWeekend();
        return "【摸鱼办】提醒您：今天是" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH)
                + "日，星期" + WEEK[today.get(Calendar.DAY_OF_WEEK) - 1] + "。<br>"
                + (weekend == 0 ? "今天是周末，好好休息！" : "距离周末还有<b>" + weekend + "</b>天")
                + "，距离元旦还有<b>" + daysUntilYearly(1, 1) + "</b>天"
                + "，距离春节还有<b>" + daysUntilSpringFestival() + "</b>天"
                + "，距离劳动节还有<b>" + daysUntilYearly(5, 1) + "</b>天"
                + "，距离国庆节还有<b>" + daysUntilYearly(10, 1) + "</b>天。";
    }
}
