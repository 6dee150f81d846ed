/*
 * Orders app entries by index character in ascending order and breaks ties with the entries' sort
 * keys.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

import java.util.Comparator;

public final class AppSortComparator2 implements Comparator {
    public static final AppSortComparator2 INSTANCE = new AppSortComparator2();

    @Override
    public final int compare(Object o1, Object o2) {
        AppListActivity.AppEntry appEntry = (AppListActivity.AppEntry) o1;
        AppListActivity.AppEntry appEntry2 = (AppListActivity.AppEntry) o2;
        int sortMode = AppListActivity.sortMode;
        char c = appEntry2.indexChar;
        char c2 = appEntry.indexChar;
        // Equal index characters fall back to sortKey's own compareTo, first entry against second.
        if (c == c2) {
            return appEntry.sortKey.compareTo(appEntry2.sortKey);
        }
        // Here the second entry's character is smaller, so the first sorts after it: 'Z' against
        // 'A' gives 1 and 'A' against 'Z' gives -1.
        if (c < c2) {
            return 1;
        }
        return -1;
    }
}
