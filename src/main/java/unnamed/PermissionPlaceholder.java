/*
 * Builds the one-line calendar hint row shown in the schedule area without calendar permission.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 没有日历权限时日程区域显示的一行提示
 */
public class PermissionPlaceholder {
    public final WidgetRemoteViews views;
    public final TextHolder text;

    public PermissionPlaceholder(WidgetRemoteViews views) {
        this.views = views;
        // The hint text goes in item_title1 of the row layout.
        this.text = new TextHolder(views, R.id.item_title1);
    }

    public static PermissionPlaceholder create(WidgetBase widget) {
        // Each call builds new WidgetRemoteViews on the widget's appwidget_calendar_4x2_item_0
        // layout.
        return new PermissionPlaceholder(new WidgetRemoteViews(widget, R.layout.appwidget_calendar_4x2_item_0));
    }
}
