/*
 * Mutable holder for a widget id, its extras store and a serial id.
 */
package unnamed;

public class PendingEntry {
    public int widgetId;
    public PrefStore extras;
    public String serialId;
}
