/*
 * Orders clipboard items newest first by swapping the operands. For example, create times 200 and
 * 100 give Long.compare(100, 200) = -1, so the item with 200 sorts first.
 */
package unnamed;

import com.jalnezo.widget.clipboard.data.ClipboardItem;

import java.util.Comparator;

public final class CreateTimeComparator implements Comparator {
    public static final CreateTimeComparator instance = new CreateTimeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        return ((ClipboardItem) o1).getCreateTime() == ((ClipboardItem) o2).getCreateTime() ? 0 : Long.compare(((ClipboardItem) o2).getCreateTime(), ((ClipboardItem) o1).getCreateTime());
    }
}
