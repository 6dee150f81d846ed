/*
 * Base RemoteViewsFactory with empty lifecycle callbacks and default list settings; subclasses
 * supply the row count and the rows.
 */
package unnamed;

import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

/**
 * 小部件列表的数据工厂，由 {@link WidgetBase#createTab(String)} 按适配器名创建，
 * SDKRemoteViewsService 交给系统填充列表行
 */
public abstract class TabPage implements RemoteViewsService.RemoteViewsFactory {

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the list host show its default loading view.
        return null;
    }

    /**
     * 列表行可以使用多种布局
     */
    @Override
    public int getViewTypeCount() {
        return 10;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and hasStableIds is false, so an id means nothing across data changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
