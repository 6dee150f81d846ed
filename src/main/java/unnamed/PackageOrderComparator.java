/*
 * Orders resolved apps by the position of their package name in a given list.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import java.util.Comparator;
import java.util.List;

public final class PackageOrderComparator implements Comparator {
   public final List order;

   public PackageOrderComparator(List order) {
      this.order = order;
   }

   @Override
   public final int compare(Object p1, Object p2) {
      List orderList = this.order;
      ResolveInfo first = (ResolveInfo) p1;
      ResolveInfo second = (ResolveInfo) p2;
      int index = orderList.indexOf(first.activityInfo.packageName);
      int rank;
      // Packages missing from the order list sort last
      if (index == -1) {
         rank = Integer.MAX_VALUE;
      } else {
         rank = index;
      }

      index = orderList.indexOf(second.activityInfo.packageName);
      // Both ranks lie between 0 and Integer.MAX_VALUE, so the difference cannot overflow. For
      // example, indexes 2 and 5 give -3, a listed app against an unlisted one gives a negative
      // result, and two unlisted apps compare equal.
      return rank - (index == -1 ? Integer.MAX_VALUE : index);
   }
}
