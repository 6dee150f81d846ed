/*
 * Runnable that appends one child view to a parent ViewGroup and then tells the adapter its data
 * changed, in that order.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AddViewTask implements Runnable {
    public final ConfigListAdapter adapter;
    public final ViewGroup parent;
    public final View child;

    public AddViewTask(ConfigListAdapter adapter, ViewGroup parent, View child) {
        this.adapter = adapter;
        this.parent = parent;
        this.child = child;
    }

    @Override
    public final void run() {
        parent.addView(child);
        adapter.notifyDataSetChanged();
    }
}
