package unnamed;

/**
 * 日历日程#1、农历#1 的设计页：同 CalendarDesignPage，形状页为 square、square_gravity，没有月份数字大小
 */
public class Calendar2x2DesignPage extends CalendarDesignPage {

    @Override
    public boolean monthGrid() {
        return false;
    }
}
