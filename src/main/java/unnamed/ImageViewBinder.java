/*
 * Wraps an image view and sets its square size in pixels through the remote views.
 */
package unnamed;

/**
 * 图片视图的包装
 */
public class ImageViewBinder extends WidgetBackgroundView {

    public ImageViewBinder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /**
     * 图标边长（px）：API 31 起设置布局宽高，更早的系统限制最大宽高
     */
    public void setSize(int sizePx) {
        // Guards setViewLayoutWidth/Height, which exist only from API 31, with a version check so
        // older systems take the max-size path.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            remoteViews.setViewLayoutWidth(viewId, sizePx, android.util.TypedValue.COMPLEX_UNIT_PX);
            remoteViews.setViewLayoutHeight(viewId, sizePx, android.util.TypedValue.COMPLEX_UNIT_PX);
        } else {
            remoteViews.setInt(viewId, "setMaxWidth", sizePx);
            remoteViews.setInt(viewId, "setMaxHeight", sizePx);
        }
    }
}
