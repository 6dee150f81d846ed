/*
 * Adds nothing to TextHolder; every call goes to the inherited text methods.
 */
package unnamed;

/**
 * 文字视图的包装
 */
public class TextViewBinder extends TextHolder {

    public TextViewBinder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
