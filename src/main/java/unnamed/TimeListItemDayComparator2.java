/*
 * Shared comparator that sorts TimeListItems by getDayNum in descending order, mapping the
 * difference to -1, 0 or 1.
 */
package unnamed;

import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.Comparator;

public final class TimeListItemDayComparator2 implements Comparator {
    public static final TimeListItemDayComparator2 INSTANCE = new TimeListItemDayComparator2();

    @Override
    public final int compare(Object o1, Object o2) {
        TimeListItem timeListItem = (TimeListItem) o1;
        TimeListItem timeListItem2 = (TimeListItem) o2;
        // Day numbers 3 (first) and 7 (second) give 7 - 3 > 0, so the result is 1 and the item
        // with 7 comes first.
        return timeListItem2.getDayNum() - timeListItem.getDayNum() > 0 ? 1 : (timeListItem2.getDayNum() - timeListItem.getDayNum() < 0 ? -1 : 0);
    }
}
