/*
 * Orders AppInfo objects by versionCode ascending, then by height ascending, then newest first by
 * a timestamp: lastUpdateTime when versionCode is 0 or 1, and firstInstallTime otherwise.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public static final SortKeyComparator INSTANCE = new SortKeyComparator();

    @Override
    public final int compare(Object obj0, Object obj1) {
        // The raw Comparator type means that passing anything other than AppInfo throws
        // ClassCastException.
        final AppInfo a = (AppInfo) obj0;
        final AppInfo b = (AppInfo) obj1;
        final int sortA = a.versionCode;
        final int sortB = b.versionCode;
        if (sortA != sortB) {
            if (sortA > sortB) {
                return 1;
            }
            return -1;
        }
        final int hA = a.height;
        final int hB = b.height;
        if (hA != hB) {
            return Integer.compare(hA, hB);
        }
        if (sortA == 0) {
            // The arguments go in as b, a, so later times sort first; a=5 against b=3 gives a
            // negative result.
            return Long.compare(b.lastUpdateTime, a.lastUpdateTime);
        } else if (sortB == 1) {
            return Long.compare(b.lastUpdateTime, a.lastUpdateTime);
        } else {
            {
                return Long.compare(b.firstInstallTime, a.firstInstallTime);
            }
        }
    }
}
