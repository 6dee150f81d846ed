/*
 * Wraps one WidgetInfo2 so it can sit in a group's item list.
 */
package unnamed;

/**
 * 发现页分组中的一个小部件
 */
public class DiscoverWidgetItem implements DiscoverItem {
    public final WidgetInfo2 widget;

    public DiscoverWidgetItem(WidgetInfo2 widget) {
        this.widget = widget;
    }
}
