/*
 * Observer that shows or hides the double-click tip text in the added-widgets fragment together
 * with its divider line, driven by a Boolean value.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding;
import androidx.lifecycle.Observer;

public final class DoubleClickTipObserver implements Observer<Object> {
    public final MainAddedFragment fragment;

    public DoubleClickTipObserver(MainAddedFragment mainAddedFragment) {
        this.fragment = mainAddedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainAddedFragment mainAddedFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        // A null value leaves both views unchanged; true sets both to 0 (VISIBLE) and false sets
        // both to 8 (GONE).
        if (bool != null) {
            ((FragmentMainAddedBinding) mainAddedFragment.binding).doubleClickTipTv.setVisibility(bool.booleanValue() ? 0 : 8);
            ((FragmentMainAddedBinding) mainAddedFragment.binding).line.setVisibility(!bool.booleanValue() ? 8 : 0);
        }
    }
}
