/*
 * Adds no behaviour; the RemoteViews and view id go straight to ParentLayoutHolder.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class RemoteViewItem extends ParentLayoutHolder {

    public RemoteViewItem(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
