/*
 * Adds nothing to RemoteViewsWrapper beyond a distinct type for this view.
 */
package unnamed;

/**
 * 布局中一个视图的包装
 */
public class AnalogClockView extends RemoteViewsWrapper {

    public AnalogClockView(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
