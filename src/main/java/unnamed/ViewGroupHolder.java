/*
 * Adds nothing to ParentLayoutHolder; it only passes the remote views and view id up.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class ViewGroupHolder extends ParentLayoutHolder {

    public ViewGroupHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
