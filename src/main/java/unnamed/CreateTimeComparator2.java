/*
 * Orders TimeListItem objects by create time, newest first, through one shared stateless INSTANCE.
 */
package unnamed;

import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.Comparator;

public final class CreateTimeComparator2 implements Comparator {
  public static final CreateTimeComparator2 INSTANCE = new CreateTimeComparator2();

  @Override
  public final int compare(Object first, Object second) {
    TimeListItem firstItem = (TimeListItem) first;
    TimeListItem secondItem = (TimeListItem) second;
    // Only the sign of the difference is returned, giving -1, 0 or 1; a later create time on the
    // second item gives 1, which sorts the first item after it.
    return secondItem.getCreateTime() - firstItem.getCreateTime() > 0 ? 1 : secondItem.getCreateTime() - firstItem.getCreateTime() < 0 ? -1 : 0;
  }
}
