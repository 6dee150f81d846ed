/*
 * Base for design pages built on a view binding: onCreateView inflates it through
 * BindingHolder.inflate with this page's runtime class, then onViewCreated calls onInitView. The
 * style comes from a StateHolderBase view model scoped to the activity, so all pages of one design
 * screen see one state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

/**
 * A design page whose view is the binding named by its type argument. onInitView runs once the
 * view exists; the state is saved into savedState when the view goes, and cleared when the
 * design screen finishes.
 */
public abstract class TabBinding<VB extends BindingHolder> extends DesignPage {
    public VB binding;

    public abstract void onInitView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingHolder.inflate(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    @Override
    public void onDestroyView() {
        // The state is saved first, before the base class tears the view down.
        onSaveState(savedState);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroy during a configuration change keeps the state; only a finishing activity
        // clears it.
        if (getActivity() != null && getActivity().isFinishing()) {
            onClearState();
        }
    }

    /**
     * View models of the design screen, shared by this page and its tabs.
     */
    public <T extends BaseViewModel> T getViewModel(Class<T> modelClass) {
        // NewInstanceFactory builds a missing model with its no-argument constructor.
        // requireActivity throws if the page isn't attached.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    @Override
    public PrefStore getStore() {
        return getViewModel(StateHolderBase.class).state.getValue();
    }
}
