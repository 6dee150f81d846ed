/*
 * Wraps one layout view id inside WidgetRemoteViews; all behaviour comes from ParentLayoutHolder.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class LayoutHolder extends ParentLayoutHolder {

    public LayoutHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
