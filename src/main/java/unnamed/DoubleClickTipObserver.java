package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding;

public final class DoubleClickTipObserver implements ValueListener {
    public final MainAddedFragment fragment;

    public DoubleClickTipObserver(MainAddedFragment mainAddedFragment) {
        this.fragment = mainAddedFragment;
    }

    @Override
    public final void onTipVisibilityChanged(Object obj) {
        MainAddedFragment mainAddedFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            ((FragmentMainAddedBinding) mainAddedFragment.binding).doubleClickTipTv.setVisibility(bool.booleanValue() ? 0 : 8);
            ((FragmentMainAddedBinding) mainAddedFragment.binding).line.setVisibility(!bool.booleanValue() ? 8 : 0);
        }
    }
}
