/*
 * Built for each bound row with that row's item; a tap passes the item and the holder's current
 * position to the adapter's clickListener.
 */
package unnamed;

import android.view.View;

/**
 * Hands a tap on an item view to the adapter's click listener with the item and its position.
 */
public final class ItemClickWrapper<T> implements View.OnClickListener {
    public final BaseBindingAdapter<T, ?> adapter;
    public final BindingViewHolder<?> holder;
    public final T item;

    public ItemClickWrapper(BaseBindingAdapter<T, ?> adapter, BindingViewHolder<?> holder, T item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so one set after binding still applies; with no
        // listener the tap is ignored.
        if (adapter.clickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            adapter.clickListener.onItemClick(view, item, holder.getAdapterPosition());
        }
    }
}
