package unnamed;

/**
 * 图片视图的包装
 */
public class ImageViewBinder extends WidgetBackgroundView {

    public ImageViewBinder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
