/*
 * Wraps a layout view, by id, inside a widget's RemoteViews, adding nothing to ParentLayoutHolder.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class AreaLayoutHolder extends ParentLayoutHolder {

    public AreaLayoutHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
