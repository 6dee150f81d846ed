/*
 * Writes TimeViewSortFeature's sort_field setting from the checked radio button: the count button
 * stores "count" and the create_time button stores "create_time".
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class SortFieldCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TimeViewSortFeature feature;

    public SortFieldCheckListener(TimeViewSortFeature feature) {
        this.feature = feature;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BaseFeature baseFeature = this.feature;
        Objects.requireNonNull(baseFeature);
        // Any other id, including -1 from a cleared group, leaves sort_field unchanged.
        if (i == R.id.count) {
            baseFeature.setSetting("sort_field", "count");
        } else if (i == R.id.create_time) {
            baseFeature.setSetting("sort_field", "create_time");
        }
    }
}
