/*
 * Wraps one view of a widget layout by id, adding nothing to RemoteViewsWrapper.
 */
package unnamed;

/**
 * 布局中一个视图的包装
 */
public class IndexedWrapper extends RemoteViewsWrapper {

    public IndexedWrapper(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
