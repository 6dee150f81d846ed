/*
 * Plain record pairing a check-in item with a time and a checked flag.
 */
package unnamed;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

public class CheckInEntry {
    public long time;
    public boolean checked;
    public CheckInItem item;
}
