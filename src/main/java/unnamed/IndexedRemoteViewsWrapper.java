/*
 * Adds no behaviour; it passes the remote views and index straight to RemoteViewsWrapper.
 */
package unnamed;

public class IndexedRemoteViewsWrapper extends RemoteViewsWrapper {

    public IndexedRemoteViewsWrapper(WidgetRemoteViews remoteViews, int index) {
        super(remoteViews, index);
    }

}
