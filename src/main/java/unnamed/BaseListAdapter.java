/*
 * List adapter base that keeps its rows in its own ArrayList and builds row views through a
 * view-binding holder. setItems replaces the whole list and tells the view to redraw. getView
 * inflates a binding for the subclass and hands it, with the row item, to bindItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VB extends BindingHolder> extends BaseAdapter {
    public final ArrayList<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Items are copied into the internal list rather than keeping the caller's list, so later
     * changes to newItems do not reach the adapter; an empty list clears all rows.
     */
    public void setItems(List<T> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VB vb;
        // A recycled view is reused only when it carries a tag, which is cast to the binding type.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // inflateBinding receives the runtime adapter class rather than a fixed binding class,
            // and inflates without a parent and without attaching.
            VB binding = (VB) UsageStatsUtils.inflateBinding(getClass(), inflater, null, false);
            bindItem(position, this.items.get(position), binding);
            vb = binding;
        } else {
            Object tag = convertView.getTag();
            vb = (VB) tag;
        }
        return vb.getRoot();
    }

    public abstract void bindItem(int i, T t, VB vb);
}
