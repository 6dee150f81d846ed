/*
 * Orders SortItems by the position of their labels in the activity's selectedApps list, so
 * selected apps come first in that order and unselected ones follow them.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;

import java.util.Comparator;

public final class AppSortComparator implements Comparator {
    public final SortMultipleAppActivity activity;

    public AppSortComparator(SortMultipleAppActivity sortMultipleAppActivity) {
        this.activity = sortMultipleAppActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SortMultipleAppActivity sortMultipleAppActivity = this.activity;
        SortMultipleAppActivity.SortItem sortItem = (SortMultipleAppActivity.SortItem) obj;
        SortMultipleAppActivity.SortItem sortItem2 = (SortMultipleAppActivity.SortItem) obj2;
        // A label that is not in the list maps to Integer.MAX_VALUE, so it sorts after every
        // selected one, and two such labels compare as 0. Labels at positions 2 and 5 give 2 - 5 =
        // -3, so the first item goes earlier.
        int index = sortMultipleAppActivity.selectedApps.indexOf(sortItem.label);
        if (index == -1) {
            index = Integer.MAX_VALUE;
        }
        int otherIndex = sortMultipleAppActivity.selectedApps.indexOf(sortItem2.label);
        if (otherIndex == -1) {
            otherIndex = Integer.MAX_VALUE;
        }
        return index - otherIndex;
    }
}
