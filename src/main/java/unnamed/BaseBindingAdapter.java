/*
 * Generic RecyclerView adapter that owns a list of items and inflates a binding for each holder.
 * It hands each position's binding and item to the subclass's bindItem. When click or long-click
 * listeners are set, they are wrapped for each bound item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T, VB extends BindingHolder>
        extends RecyclerView.Adapter {

    public OnItemClickListener<T> clickListener;
    public ItemClickListener<T> longClickListener;
    /**
     * A list of its own: setItems copies into it rather than keeping the caller's list.
     */
    public final ArrayList<T> items = new ArrayList<>();

    /**
     * The context argument is not stored.
     */
    public BaseBindingAdapter(Context context) {
    }

    /**
     * 绑定数据到 Adapter
     *
     * @param items 数据
     */
    public void setItems(List<T> items) {
        // Clear-then-add replaces the whole content, and notifyDataSetChanged redraws every row
        // because no finer change is known.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The layout is resolved from the runtime adapter class, so each concrete subclass gets
        // its own binding type.
        BindingHolder binding = BindingHolder.inflate(getClass(), layoutInflater, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    /**
     * 将数据绑定到 ViewBinding
     *
     * @param position 位置
     * @param binding  ViewBinding
     * @param item     数据
     */
    public abstract void bindItem(int position, VB binding, T item);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<VB> holder1 = (BindingViewHolder<VB>) holder;
        T item = items.get(position);
        bindItem(position, holder1.binding, item);

        // The wrappers capture the holder and the item at bind time; with no listener set, no
        // click handler is attached here.
        if (clickListener != null) {
            // 代理 ItemView 点击事件
            holder1.itemView.setOnClickListener(new ItemClickWrapper(this, holder1, item));
        }

        if (longClickListener != null) {
            holder1.itemView.setOnLongClickListener(new ItemLongClickWrapper(this, holder1, item));
        }
    }
}
