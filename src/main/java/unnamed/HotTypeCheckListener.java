/*
 * Reacts to checkbox changes in the hot-type flow layout by updating the local "hot_type_flag"
 * bitmask, and does not let every checkbox end up unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeaturePickHotTypeBinding;

public final class HotTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final HotTypeFeature fragment;

	public HotTypeCheckListener(HotTypeFeature fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final AppwidgetNewsViewFeaturePickHotTypeBinding binding = fragment.binding;
		boolean hasChecked = false;
		// Scans the children from the end and stops at the first checked CheckBox; children that
		// are not CheckBoxes are skipped.
		for (int i = binding.flowLayout.getChildCount() - 1; i >= 0; i--) {
			View view = binding.flowLayout.getChildAt(i);
			if (view instanceof CheckBox && ((CheckBox) view).isChecked()) {
				hasChecked = true;
				break;
			}
		}
		// If no box is left checked, the changed button is checked again. That change fires this
		// listener once more, with isChecked true.
		if (!hasChecked) {
			buttonView.setChecked(true);
		} else {
			// The tag gives the bit position: tag "3" targets 1 << 3, which is 8.
			int type = Integer.parseInt(buttonView.getTag().toString());
			if (isChecked)
				fragment.setSettingLocal("hot_type_flag", HotTypeFeature.getHotTypeFlag(fragment.getSettings()) ^ (1 << type));
			else
				fragment.setSettingLocal("hot_type_flag", HotTypeFeature.getHotTypeFlag(fragment.getSettings()) | (1 << type));
		}
	}
}
