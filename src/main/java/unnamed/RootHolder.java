/*
 * Wraps a widget's root layout, passing the remote views and view id straight to
 * ParentLayoutHolder.
 */
package unnamed;

/**
 * 小部件根布局的包装(与 {@link ParentLayoutHolder} 相同)
 */
public class RootHolder extends ParentLayoutHolder {

    public RootHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
