package unnamed;

import android.view.View;

import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;

/**
 * Moves one entry from the available list to the selected list.
 */
public class RemoveItemClickListener implements View.OnClickListener {
    public final QuickStartEditActivity.ItemHolder owner;
    public final int position;

    // Constructor to pass the ItemHolder and position
    public RemoveItemClickListener(QuickStartEditActivity.ItemHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Add the item to selectedItems and remove
        owner.activity.selectedItems.add(owner.activity.availableItems.get(position));
        owner.activity.availableItems.remove(position);

        // Notify the adapters
        owner.activity.availableAdapter.notifyDataSetChanged();
        owner.activity.selectedAdapter.notifyDataSetChanged();
    }
}
