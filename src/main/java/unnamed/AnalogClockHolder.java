/*
 * Adds nothing to RemoteViewsWrapper and only gives the wrapped view a type of its own.
 */
package unnamed;

/**
 * 布局中一个视图的包装
 */
public class AnalogClockHolder extends RemoteViewsWrapper {

    public AnalogClockHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
