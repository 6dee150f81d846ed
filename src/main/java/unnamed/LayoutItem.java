/*
 * Like LayoutHolder, a ParentLayoutHolder over one view id that adds nothing of its own.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class LayoutItem extends ParentLayoutHolder {

    public LayoutItem(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
