/*
 * Keeps a StickyHeaderLayout's sticky view in step with its adapter by scheduling a delayed
 * refresh whenever the whole data set or a range of it changes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public class StickyHeaderDataObserver extends RecyclerView.AdapterDataObserver
{
    public final StickyHeaderLayout layout;

    public StickyHeaderDataObserver(StickyHeaderLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onChanged()
    {
        // Every override ignores positions and counts and refreshes the whole sticky view; a range
        // change with a payload also lands in onItemRangeChanged through the base class.
        layout.updateStickyViewDelayed();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount)
    {
        layout.updateStickyViewDelayed();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount)
    {
        layout.updateStickyViewDelayed();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount)
    {
        layout.updateStickyViewDelayed();
    }
}
