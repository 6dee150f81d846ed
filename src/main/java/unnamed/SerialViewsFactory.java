/*
 * Base for list-widget row factories tied to one serialId. On each data change it builds a
 * WidgetContext from a running widget with that serialId and its saved style, then asks the
 * subclass for the items. Later getViewAt and getLoadingView calls use that stored context and
 * list. With no matching widget, the list is empty and no views are produced.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 serialId 对应的小部件和样式生成列表行：onDataSetChanged 时取数据，getViewAt 时生成行
 */
public abstract class SerialViewsFactory<T> extends TabPage {

    /**
     * 首次由 SDKRemoteViewsService 交出时记下 serialId
     */
    public boolean initialized;
    public String serialId;
    public List<T> items = new ArrayList<>();
    public WidgetContext widgetContext;

    /**
     * Called only with a non-null context; a null return is treated as an empty list.
     */
    public abstract List<T> getItems(WidgetContext context);

    public abstract RemoteViews createItemView(WidgetContext context, int position, T item);

    /**
     * Returning null here lets the host show its default loading view.
     */
    public RemoteViews createLoadingView(WidgetContext context) {
        return null;
    }

    /**
     * 由运行中的同一 serialId 小部件和已保存的样式生成参数
     */
    public WidgetContext createContext() {
        AppWidgetCenter center = AppWidgetCenter.instance;
        SparseArray<WidgetEntry> widgets = center.activeWidgets;
        // The scan runs from the end, so when several running widgets share the serialId, the one
        // at the highest index is used.
        for (int i = widgets.size() - 1; i >= 0; i--) {
            WidgetBase widget = widgets.valueAt(i).widget;
            if (widget.serialId.equals(serialId)) {
                WidgetContext context = new WidgetContext(widget.context, widget.widgetId, serialId,
                        center.getStyle(serialId), widget.size, false);
                return context;
            }
        }
        return null;
    }

    @Override
    public void onDataSetChanged() {
        // The context is recreated on every data change, so a style saved since the last refresh
        // is picked up.
        widgetContext = createContext();
        List<T> list = widgetContext == null ? null : getItems(widgetContext);
        items = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // An out-of-range position returns null instead of throwing. This can happen when the host
        // asks for a row after the list has shrunk.
        if (widgetContext == null || position < 0 || position >= items.size()) {
            return null;
        }
        return createItemView(widgetContext, position, items.get(position));
    }

    @Override
    public RemoteViews getLoadingView() {
        return widgetContext == null ? null : createLoadingView(widgetContext);
    }
}
