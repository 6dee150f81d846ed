package unnamed;

import android.content.pm.ResolveInfo;

import java.util.Comparator;
import java.util.List;

// Orders resolve infos by the position of their package in the given list; unlisted packages last
public final class PackageOrderComparator2 implements Comparator {

  public final List packageOrder;

  public PackageOrderComparator2(List packageOrder) {
    this.packageOrder = packageOrder;
  }

  @Override public final int compare(Object lhs, Object rhs) {
    ResolveInfo left = (ResolveInfo) lhs;
    ResolveInfo right = (ResolveInfo) rhs;
    int i = packageOrder.indexOf(left.activityInfo.packageName);
    // indexOf returns -1 for an unlisted package. Mapping -1 to MAX_VALUE sorts that package after
    // every listed one.
    if (i == -1) {
      i = Integer.MAX_VALUE;
    }
    int j = packageOrder.indexOf(right.activityInfo.packageName);
    if (j == -1) {
      j = Integer.MAX_VALUE;
    }
    // Both values lie between 0 and MAX_VALUE, so the subtraction cannot overflow. Two unlisted
    // packages compare equal.
    return i - j;
  }
}
