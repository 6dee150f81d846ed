/*
 * Shows the stored app_box_show_title preference, false by default, as the checked option of a
 * show/hide toggle group.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowTitleBinding;

public class ShowTitleFeature extends BaseFeature2<AppwidgetAppBoxViewFeatureShowTitleBinding> {

    public void applyState(PrefStore fragment) {
        if (fragment.get("app_box_show_title", boolean.class, false)) {
            binding.appTitleToggleGroup.check(R.id.show_rb);
        } else {
            binding.appTitleToggleGroup.check(R.id.hide_rb);
        }
    }

    @Override
    public void refresh(PrefStore fragment) {
        // The listener is detached while the stored state is applied, so setting the check from
        // storage does not reach ShowTitleCheckListener; a new listener is attached afterwards.
        binding.appTitleToggleGroup.setOnCheckedChangeListener(null);
        applyState(fragment);
        binding.appTitleToggleGroup.setOnCheckedChangeListener(new ShowTitleCheckListener(this));
    }
}
