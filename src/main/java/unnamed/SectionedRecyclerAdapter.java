/*
 * Flattens sections into one row list for a RecyclerView. Subclasses report counts and
 * header/footer presence. refreshSections caches them as SectionEntry rows, and locate maps an
 * adapter position back to a section, a row kind and an item index. Creation and binding dispatch
 * on that kind to the matching subclass hooks. The cache is rebuilt on every item count query, on
 * notifyDataSetChanged, and whenever its size no longer matches the section count.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over sections: each section is an optional header row, its item rows and an
 * optional footer row. Subclasses give the counts and the holders of the three kinds of rows.
 */
public abstract class SectionedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row kinds double as view types, so a subclass that uses more item view types must map
     * them itself.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_ITEM = 3;

    public interface OnItemClickListener {
        void onItemClick(SectionedRecyclerAdapter adapter, RecyclerView.ViewHolder holder, int section, int position);
    }

    public final List<SectionEntry> entries = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public SectionedRecyclerAdapter() {
        // Only the full-change callback is overridden. Range notifications rely on the rebuild
        // that getItemCount performs.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshSections();
            }
        });
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract boolean hasHeader(int section);

    public abstract boolean hasFooter(int section);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(int viewType);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int section);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position);

    /**
     * Rebuilds the row layout of every section from the subclass's counts.
     */
    public void refreshSections() {
        // Rebuilding from scratch means the entries always reflect the subclass's current counts,
        // at the cost of one pass over all sections.
        entries.clear();
        int count = getSectionCount();
        for (int i = 0; i < count; i++) {
            SectionEntry entry = new SectionEntry();
            entry.index = getSectionItemCount(i);
            entry.hasHeader = hasHeader(i);
            entry.hasFooter = hasFooter(i);
            entries.add(entry);
        }
    }

    /**
     * Number of rows taken by the sections from start (inclusive) to end (exclusive).
     */
    public int sectionOffset(int start, int end) {
        // A changed section count is caught here. A changed item count inside a section with the
        // same count is not, so callers need a fresh rebuild first.
        if (entries.size() != getSectionCount()) {
            refreshSections();
        }
        int rows = 0;
        // The bound on entries.size() makes an end past the last section safe; it simply counts
        // fewer sections.
        for (int i = start; i < end && i < entries.size(); i++) {
            rows += entries.get(i).rowCount();
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        // Rebuilding here keeps locate() consistent with the count RecyclerView has just read.
        refreshSections();
        return sectionOffset(0, entries.size());
    }

    /**
     * Finds the section and the row kind of an adapter position: {section, kind, item position}.
     */
    public int[] locate(int position) {
        if (entries.size() != getSectionCount()) {
            refreshSections();
        }
        int start = 0;
        for (int section = 0; section < entries.size(); section++) {
            SectionEntry entry = entries.get(section);
            int rows = entry.rowCount();
            // Example with section 0 = header, 2 items and a footer (4 rows) and section 1 = 2
            // items (2 rows). Position 3 falls in section 0 at offset 3; the header takes one,
            // leaving 2, which is not below 2, so it is the footer. Position 5 falls in section 1
            // at offset 1, which is item 1.
            if (position < start + rows) {
                int offset = position - start;
                // Offset 0 is the header only when the section has one; otherwise offset 0 is
                // already the first item.
                if (entry.hasHeader) {
                    if (offset == 0) {
                        return new int[]{section, TYPE_HEADER, -1};
                    }
                    offset--;
                }
                if (offset < entry.index) {
                    return new int[]{section, TYPE_ITEM, offset};
                }
                // Whatever is left after the items in this section's range can only be the footer
                // row.
                return new int[]{section, TYPE_FOOTER, -1};
            }
            start += rows;
        }
        // This is reached only for a position at or past the total row count.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type passed in comes from getItemViewType, which is always one of the three row
        // kinds.
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(viewType);
        }
        return onCreateItemViewHolder(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        final int section = location[0];
        if (location[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, section);
        } else if (location[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, section);
        } else {
            final int itemPosition = location[2];
            onBindItemViewHolder(holder, section, itemPosition);
            // The click listener is attached only to item rows, and the callback receives the
            // section and the item position captured at bind time.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v ->
                        itemClickListener.onItemClick(this, holder, section, itemPosition));
            }
        }
    }
}
