/*
 * RecyclerView decoration that adds fixed pixel gaps before items, one value for the top edge and
 * one for the left edge.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap between list items: vertical space above and horizontal space before every item
 * except the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpace;
    public final int horizontalSpace;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Item 0, and views with no adapter position (NO_POSITION is -1), get no offset. For
        // example, verticalSpace 8 puts 8 px above every later item.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }
}
