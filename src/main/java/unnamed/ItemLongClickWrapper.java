/*
 * Built for each bound row; a long press passes the item and the current adapter position to the
 * adapter's longClickListener, which is read at press time.
 */
package unnamed;

import android.view.View;

/**
 * Hands a long press on an item view to the adapter's long click listener; the press is consumed.
 */
public final class ItemLongClickWrapper<T> implements View.OnLongClickListener {
    public final BaseBindingAdapter<T, ?> adapter;
    public final BindingViewHolder<?> holder;
    public final T item;

    public ItemLongClickWrapper(BaseBindingAdapter<T, ?> adapter, BindingViewHolder<?> holder, T item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.longClickListener != null) {
            adapter.longClickListener.onItemClick(view, item, holder.getAdapterPosition());
        }
        // Returning true consumes the press even when there is no listener, so no tap follows the
        // long press.
        return true;
    }
}
