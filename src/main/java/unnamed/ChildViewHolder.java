/*
 * Wraps one layout view of a widget's remote views and adds nothing to ParentLayoutHolder.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class ChildViewHolder extends ParentLayoutHolder {

    public ChildViewHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
