/*
 * Uses the calendar design page with monthGrid returning false.
 */
package unnamed;

/**
 * 日历日程#1、农历#1 的设计页：背景、字体颜色、日历数据源、形状（square、square_gravity）、点击日历
 */
public class Calendar2x2DesignPage extends CalendarDesignPage {

    @Override
    public boolean monthGrid() {
        return false;
    }
}
