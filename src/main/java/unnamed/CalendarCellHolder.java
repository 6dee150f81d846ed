/*
 * Wraps one inflated calendar cell layout and exposes its day text, lunar text and today
 * background as holders bound to that same remote view tree.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 月历中一个日期格子的视图（appwidget_calendar_cell）：日期、农历和“今天”背景
 */
public class CalendarCellHolder {
    public final WidgetRemoteViews root;
    public final TextHolder dayText;
    public final TextHolder subText;
    public final ImageItem todayBg;

    public CalendarCellHolder(WidgetRemoteViews root) {
        this.root = root;
        this.dayText = new TextHolder(root, R.id.calendar_day_tv);
        this.subText = new TextHolder(root, R.id.calendar_lunar_tv);
        this.todayBg = new ImageItem(root, R.id.calendar_day_bg_img);
    }

    /**
     * Each call inflates a fresh cell, so every grid position needs its own holder.
     */
    public static CalendarCellHolder create(WidgetBase widget) {
        return new CalendarCellHolder(new WidgetRemoteViews(widget, R.layout.appwidget_calendar_cell));
    }
}
