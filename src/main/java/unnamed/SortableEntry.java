/*
 * Entry with a key, label and timestamp that sorts newest first.
 */
package unnamed;

public class SortableEntry implements Comparable {
    public String key;
    public String label;
    public long timestamp;

    public SortableEntry(String key, String label, long timestamp) {
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Object o) {
        // Arguments are swapped, giving descending order: timestamps 200 and 100 put the 200 entry
        // first. Comparing with a non-SortableEntry throws ClassCastException.
        return Long.compare(((SortableEntry)o).timestamp, this.timestamp);
    }
}
