package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

/**
 * Every data-change callback makes the same call on the layout.
 */
public class StickyHeaderDataObserver extends RecyclerView.u3e6
{
    public final StickyHeaderLayout layout;

    public StickyHeaderDataObserver(StickyHeaderLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void Ͱ()
    {
        // The reported positions and counts are ignored; each change leads to the same single
        // call.
        StickyHeaderLayout.Ͱ(layout);
    }

    @Override
    public void ͱ(int positionStart, int itemCount)
    {
        StickyHeaderLayout.Ͱ(layout);
    }

    @Override
    public void ͳ(int positionStart, int itemCount)
    {
        StickyHeaderLayout.Ͱ(layout);
    }

    @Override
    public void ͷ(int positionStart, int itemCount)
    {
        StickyHeaderLayout.Ͱ(layout);
    }
}
