/*
 * Forwards a click on one adapter row to the adapter's item click listener, passing the row view,
 * the item and the row's position. The adapter, holder and position are captured when the listener
 * is created, and the lookup happens at click time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xxxlin.core.adapter.BaseHolder;

public final class AdapterItemClickListener implements View.OnClickListener {
  public final ItemAdapter adapter;
  public final BaseHolder holder;
  public final int position;

  public AdapterItemClickListener(ItemAdapter adapter, BaseHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    RecyclerView.ViewHolder holder = this.holder;
    int position = this.position;
    // The listener is read on each click, so one that is set or cleared after binding still takes
    // effect; when none is set the click does nothing.
    OnItemClickListener listener = adapter.itemClickListener;
    if (listener != null) {
      // The item is taken at the position captured at bind time, not at the holder's current
      // position.
      listener.onItemClick(holder.itemView, adapter.items.get(position), position);
    }
  }
}
