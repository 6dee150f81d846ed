/*
 * Wraps an image view by id, adding nothing to WidgetBackgroundView.
 */
package unnamed;

/**
 * 图片视图的包装
 */
public class ImageHolder extends WidgetBackgroundView {

    public ImageHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
