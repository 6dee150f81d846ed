/*
 * Wraps a ListView or GridView id inside WidgetRemoteViews and adds the empty-view hook on top of
 * RemoteViewsWrapper.
 */
package unnamed;

/**
 * 列表视图(ListView/GridView)的包装
 */
public class ListHolder extends RemoteViewsWrapper {

    public ListHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /**
     * 列表为空时显示 emptyViewId
     */
    public void setEmptyView(int emptyViewId) {
        remoteViews.setEmptyView(viewId, emptyViewId);
    }
}
