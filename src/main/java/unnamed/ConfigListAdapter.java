/*
 * Keeps the item list and hands each position with its item to the factory. getView ignores
 * convertView and applies a fresh RemoteViews every time, so rows are never recycled.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内预览小部件列表：用小部件的列表工厂生成每一行的 RemoteViews，再展开成普通 View 放进 ListView
 */
public class ConfigListAdapter<T> extends BaseAdapter {
    public final WidgetContext context;
    public final SerialViewsFactory<T> factory;
    public List<T> items = new ArrayList<>();

    public ConfigListAdapter(WidgetContext context, SerialViewsFactory<T> factory) {
        this.context = context;
        this.factory = factory;
    }

    public void setItems(List<T> items) {
        // null is stored as an empty list, so getCount never sees null. A non-null list is kept by
        // reference, so changes made to it later appear only after another setItems or
        // notifyDataSetChanged.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemoteViews row = factory.createItemView(context, position, items.get(position));
        return row.apply(parent.getContext(), parent);
    }
}
