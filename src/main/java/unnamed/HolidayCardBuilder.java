/*
 * Wraps one inflated holiday-card RemoteViews and exposes holders for its background and four text
 * views, all writing into the same root.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 假期卡片（appwidget_calendar_holiday_item）：名称、日期范围、剩余天数
 */
public class HolidayCardBuilder {
    public final WidgetRemoteViews root;
    public final RemoteViewsWrapper background;
    public final TextHolder title;
    public final TextHolder subtitle;
    public final TextHolder daysLeft;
    public final TextHolder extra;

    public HolidayCardBuilder(WidgetRemoteViews root) {
        this.root = root;
        // Each holder targets one view id inside root. The background uses ParentLayoutHolder and
        // the texts use TextHolder.
        this.background = new ParentLayoutHolder(root, R.id.holiday_bg_layout);
        this.title = new TextHolder(root, R.id.holiday_name_tv);
        this.subtitle = new TextHolder(root, R.id.holiday_range_tv);
        this.daysLeft = new TextHolder(root, R.id.holiday_days_tv);
        this.extra = new TextHolder(root, R.id.holiday_days_unit_tv);
    }

    public static HolidayCardBuilder create(WidgetBase widget) {
        // Inflates appwidget_calendar_holiday_item for the given widget and wraps it.
        return new HolidayCardBuilder(new WidgetRemoteViews(widget, R.layout.appwidget_calendar_holiday_item));
    }
}
