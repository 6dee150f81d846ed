/*
 * Wraps the widget's root layout view by id, adding nothing to RemoteViewsWrapper.
 */
package unnamed;

/**
 * 小部件根布局(parent_layout)的包装
 */
public class ParentLayoutHolder extends RemoteViewsWrapper {

    public ParentLayoutHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
