/*
 * Raw Comparator that orders TimeListItem objects by getDayNum in ascending order. Any other
 * element type fails the cast with a ClassCastException.
 */
package unnamed;

import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.Comparator;

// 按天数升序排列
public final class TimeListItemDayComparator implements Comparator {
    public static final TimeListItemDayComparator INSTANCE =
            new TimeListItemDayComparator();

    @Override
    public final int compare(Object first, Object second) {
        TimeListItem item = (TimeListItem) first;
        TimeListItem other = (TimeListItem) second;
        int result;
        // Only the sign of the difference is returned, because a long difference cannot be
        // returned as an int. For example, day numbers 5 and 2 give 1.
        if (item.getDayNum() - other.getDayNum() > 0L) {
            result = 1;
        } else if (item.getDayNum() - other.getDayNum() < 0L) {
            result = -1;
        } else {
            result = 0;
        }

        return result;
    }
}
