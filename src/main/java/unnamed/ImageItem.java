/*
 * Wraps an image view in a widget's remote views, adding a colour filter and an image alpha.
 */
package unnamed;

/**
 * 图片视图的包装
 */
public class ImageItem extends WidgetBackgroundView {

    public ImageItem(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setColorFilter(int color) {
        // Calls the ImageView's setColorFilter(int) by name through the remote views.
        remoteViews.setInt(viewId, "setColorFilter", color);
    }

    public void setImageAlpha(int alpha) {
        setAlpha(alpha);
    }
}
