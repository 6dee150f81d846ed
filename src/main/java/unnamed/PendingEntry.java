package unnamed;

/**
 * Plain mutable holder with no defaults beyond Java's zero and null.
 */
public class PendingEntry {
    public int code;
    public PrefStore data;
    public String name;
}
