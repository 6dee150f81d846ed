/*
 * Drag-to-reorder support for a sort list: each move swaps two positions in the activity's items
 * list and notifies the adapter, and swiping is turned off.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.ListSortActivity;

import java.util.Collections;
import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
	public final ListSortActivity activity;
	public final ListAdapter adapter;

	public ItemMoveCallback(ListSortActivity activity,ListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Drag flags of 3 are ItemTouchHelper.UP | DOWN (1|2), and swipe flags of 0 disable
		// swiping, so onSwiped is left empty.
		return makeMovementFlags(3, 0);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		int from = viewHolder.getAdapterPosition();
		int to = target.getAdapterPosition();

		// The data list is changed before the notify call so that the adapter reads the new order.
		Collections.swap((activity).items, from, to);

		adapter.notifyItemMoved(from, to);

		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

	}

}
