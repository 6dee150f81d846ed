/*
 * Hides the sticky header of a DiscoverStickyHeaderLayout as soon as its list scrolls.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

public class DiscoverScrollListener extends RecyclerView.OnScrollListener {
    public final DiscoverStickyHeaderLayout layout;

    public DiscoverScrollListener(DiscoverStickyHeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs for any scroll distance or direction; the flag check skips repeated hide calls
        // while the header is already hidden.
        if (this.layout.headerShown) {
            this.layout.setHeaderShown(false);
        }
    }
}
