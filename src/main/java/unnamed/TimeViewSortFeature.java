/*
 * Shows the stored sort direction and sort field as checked toggle buttons, then attaches
 * listeners that react to user changes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureSortBinding;

public class TimeViewSortFeature extends BaseFeature2<AppwidgetTimeViewFeatureSortBinding> {
    public TimeViewSortFeature(boolean noClickEvent, String tag) {
    }

    @Override
    public void refresh(PrefStore pref) {
        // The listeners are detached first so that the check calls made by applyState do not reach
        // them as if the user had tapped.
        binding.sortToggleGroup.setOnCheckedChangeListener(null);
        binding.fieldToggleGroup.setOnCheckedChangeListener(null);

        applyState(pref);

        binding.sortToggleGroup.setOnCheckedChangeListener(new SortRadioListener(this));
        binding.fieldToggleGroup.setOnCheckedChangeListener(new SortFieldCheckListener(this));
    }

    public void applyState(PrefStore prefStore) {
        // With no stored value, the default false selects the descending button.
        boolean asc = prefStore.get("comm_sort", boolean.class, Boolean.FALSE);
        if (asc) {
            binding.sortToggleGroup.check(R.id.asc);
        } else {
            binding.sortToggleGroup.check(R.id.desc);
        }
        String field = prefStore.get("sort_field", String.class, "create_time");
        // Any other field value, including an unknown one, selects the count button.
        if (field.equals("create_time")) {
            binding.fieldToggleGroup.check(R.id.create_time);
        } else {
            binding.fieldToggleGroup.check(R.id.count);
        }
    }
}
