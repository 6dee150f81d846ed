/*
 * Wraps a layout view in WidgetRemoteViews, adding nothing to ParentLayoutHolder.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class ParentLayoutBinder extends ParentLayoutHolder {

    public ParentLayoutBinder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
