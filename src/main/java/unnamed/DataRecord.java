/*
 * Mutable holder for key and value strings, a long time and an extra string.
 */
package unnamed;

public class DataRecord {
    public String key;
    public String value;
    public long time;
    public String extra;
}
