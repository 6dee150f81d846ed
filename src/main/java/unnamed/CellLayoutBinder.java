/*
 * A ParentLayoutHolder over one view of a widget's remote views, with no behaviour added.
 */
package unnamed;

/**
 * 布局视图的包装
 */
public class CellLayoutBinder extends ParentLayoutHolder {

    public CellLayoutBinder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
