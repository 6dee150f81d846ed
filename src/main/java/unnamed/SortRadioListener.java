/*
 * Maps the ascending or descending radio choice to the comm_sort setting, storing true for
 * ascending and false for descending.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class SortRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final TimeViewSortFeature feature;

    public SortRadioListener(TimeViewSortFeature timeViewSortFeature) {
        this.feature = timeViewSortFeature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BaseFeature it = this.feature;
        if (checkedId == R.id.asc) {
            it.setSetting("comm_sort", Boolean.TRUE);
            return;
        }
        // Other ids, such as -1 after the group is cleared, change nothing.
        if (checkedId == R.id.desc) {
            it.setSetting("comm_sort", Boolean.FALSE);
        }
    }
}
