/*
 * Gives every view wrapper in a group the WidgetRemoteViews they share.
 */
package unnamed;

/**
 * 一组视图包装，它们都写入同一个 WidgetRemoteViews
 */
public interface ViewBinder {
    WidgetRemoteViews getHost();
}
