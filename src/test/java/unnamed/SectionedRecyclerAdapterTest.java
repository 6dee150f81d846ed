package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerAdapterTest {

    /**
     * Sections of 2, 0 and 3 items; every section has a header, only the last a footer.
     */
    static class Adapter extends SectionedRecyclerAdapter {
        final int[] counts = {2, 0, 3};

        @Override
        public int getSectionCount() {
            return counts.length;
        }

        @Override
        public int getSectionItemCount(int section) {
            return counts[section];
        }

        @Override
        public boolean hasHeader(int section) {
            return true;
        }

        @Override
        public boolean hasFooter(int section) {
            return section == 2;
        }

        RecyclerView.ViewHolder holder() {
            return new ItemViewHolder(new View(RuntimeEnvironment.getApplication()));
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(int viewType) {
            return holder();
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType) {
            return holder();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(int viewType) {
            return holder();
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        }
    }

    @Test
    public void rowsRunHeaderItemsFooterSectionBySection() {
        Adapter adapter = new Adapter();

        assertEquals(9, adapter.getItemCount());
        assertArrayEquals(new int[]{0, SectionedRecyclerAdapter.TYPE_HEADER, -1}, adapter.locate(0));
        assertArrayEquals(new int[]{0, SectionedRecyclerAdapter.TYPE_ITEM, 1}, adapter.locate(2));
        // The empty section still shows its header.
        assertArrayEquals(new int[]{1, SectionedRecyclerAdapter.TYPE_HEADER, -1}, adapter.locate(3));
        assertArrayEquals(new int[]{2, SectionedRecyclerAdapter.TYPE_ITEM, 2}, adapter.locate(7));
        assertArrayEquals(new int[]{2, SectionedRecyclerAdapter.TYPE_FOOTER, -1}, adapter.locate(8));
        // Where a section starts: the rows of all sections before it.
        assertEquals(4, adapter.sectionOffset(0, 2));
    }

    @Test
    public void aTapOnAnItemRowReportsItsSectionAndPosition() {
        Adapter adapter = new Adapter();
        int[] tapped = new int[2];
        adapter.itemClickListener = (a, holder, section, position) -> {
            tapped[0] = section;
            tapped[1] = position;
        };
        RecyclerView.ViewHolder holder = adapter.holder();
        adapter.getItemCount();
        adapter.onBindViewHolder(holder, 6);
        holder.itemView.performClick();

        assertArrayEquals(new int[]{2, 1}, tapped);
    }
}
