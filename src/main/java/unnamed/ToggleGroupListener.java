/*
 * Moves the quick start screen's pager when a toggle button is checked: the quick start button
 * shows page 0, the mini program button page 1, and any other id leaves the pager alone.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

/**
 * Turns the pager to the page of the toggle button that was checked.
 */
public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final QuickStartActivity activity;

    public ToggleGroupListener(QuickStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports buttons being unchecked; ignoring those calls leaves only the
        // newly checked button driving the pager.
        if (!isChecked) {
            return;
        }
        if (checkedId == R.id.btn_quick_start) {
            activity.binding.viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.btn_alipay_miniapp) {
            activity.binding.viewPager.setCurrentItem(1);
        }
    }
}
