/*
 * Orders quick-start app entries by section ascending, then by name within the same section.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

import java.util.Comparator;

public final class QuickStartComparator implements Comparator<QuickStartActivity.AppEntry> {
    public static final QuickStartComparator INSTANCE = new QuickStartComparator();

    @Override
    public final int compare(QuickStartActivity.AppEntry lhs, QuickStartActivity.AppEntry rhs) {
        // Sections 2 and 5 give -1, so section 2 sorts first; equal sections fall back to
        // String.compareTo, which is case-sensitive.
        return lhs.section == rhs.section ? lhs.name.compareTo(rhs.name) : rhs.section < lhs.section ? 1 : -1;
    }
}
