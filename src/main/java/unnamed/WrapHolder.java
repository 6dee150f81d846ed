/*
 * Holder for a layout view in a WidgetRemoteViews, adding nothing to ParentLayoutHolder.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class WrapHolder extends ParentLayoutHolder {

    public WrapHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
