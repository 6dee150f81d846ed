/*
 * Wraps one view of a widget's remote views so its icon tint can be set through the shared
 * WidgetRemoteViews.
 */
package unnamed;

/**
 * 按钮图标的包装
 */
public class ButtonHolder extends WidgetBackgroundView {

    public ButtonHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setTintColor(int color) {
        remoteViews.setTintColor(viewId, color);
    }
}
