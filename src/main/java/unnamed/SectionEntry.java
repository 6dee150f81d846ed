/*
 * Stores how many rows one section takes in a sectioned list.
 */
package unnamed;

/**
 * Row layout of one section of a SectionedRecyclerAdapter: index is its item count.
 */
public class SectionEntry {
    public int index;
    public boolean hasHeader;
    public boolean hasFooter;

    /**
     * For example, 3 items with a header and no footer give 3 + 1 + 0 = 4 rows.
     */
    public int rowCount() {
        return index + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }
}
