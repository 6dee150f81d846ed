/*
 * Shows and edits the calendar first-day preference as a two-button toggle group.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureCalendarFirstDayBinding;

public class CalendarFirstDayFeature extends BaseFeature2<AppwidgetTodoViewFeatureCalendarFirstDayBinding> {

    @Override
    public void refresh(PrefStore prefStore) {
        String firstDay = prefStore.get("calendar_first_day", String.class, "sunday");
        // Only the exact value "sunday", which is also the default when nothing is stored, checks
        // Sunday; any other stored value checks Monday.
        if ("sunday".equals(firstDay)) {
            binding.toggleGroup.check(R.id.sunday_btn);
        } else {
            binding.toggleGroup.check(R.id.monday_btn);
        }
    }

    @Override
    public void bind(PrefStore prefStore) {
        // The listener is detached while refresh checks a button, so that this programmatic check
        // does not reach FirstDayCheckListener.
        binding.toggleGroup.setOnCheckedChangeListener(null);
        refresh(prefStore);
        binding.toggleGroup.setOnCheckedChangeListener(new FirstDayCheckListener(this));
    }
}
