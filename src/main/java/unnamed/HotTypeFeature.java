/*
 * Shows the hot_type_flag bit mask as checkboxes in a flow layout. All the checkboxes share one
 * change listener.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeaturePickHotTypeBinding;

public class HotTypeFeature extends BaseFeature2<AppwidgetNewsViewFeaturePickHotTypeBinding> {
    /**
     * A missing flag reads as 0.
     */
    public static int getHotTypeFlag(PrefStore store) {
        return store.get("hot_type_flag", int.class, 0).intValue();
    }

    public final CompoundButton.OnCheckedChangeListener checkListener = new HotTypeCheckListener(this);

    @Override
    public void refresh(PrefStore store) {
        int hotTypeFlag = getHotTypeFlag(store);
        int childCount = this.binding.flowLayout.getChildCount();
        // checkBoxIndex counts only CheckBox children, so bit n maps to the n-th checkbox even
        // when other views sit between them.
        int checkBoxIndex = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = this.binding.flowLayout.getChildAt(i);
            // A box is checked when AppUtils.isBitSet reports its bit as not set, so the flag
            // records the unchecked boxes.
            if (childAt instanceof CheckBox) {
                ((CheckBox) childAt).setChecked(!AppUtils.isBitSet(hotTypeFlag, checkBoxIndex));
                checkBoxIndex++;
            }
        }
    }

    @Override
    public void bind(PrefStore store) {
        // refresh runs before the listeners are attached, so setting the initial checked states
        // does not trigger checkListener.
        refresh(store);
        for (int childCount = this.binding.flowLayout.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = this.binding.flowLayout.getChildAt(childCount);
            if (childAt instanceof CheckBox) {
                ((CheckBox) childAt).setOnCheckedChangeListener(this.checkListener);
            }
        }
    }
}
