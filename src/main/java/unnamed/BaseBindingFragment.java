/*
 * Base fragment on ViewModelFragment. onCreateView fills binding, onViewCreated calls the setup
 * hooks, and onPause calls onInvisible, so subclasses override those hooks instead of lifecycle
 * methods. View models come from application scope through getViewModel.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


/**
 * Fragment whose view is the binding named by its type argument. initView runs once the view
 * exists, then observeViewModel; onInvisible runs when the fragment is paused.
 */
public abstract class BaseBindingFragment<VB extends BindingHolder> extends ViewModelFragment {

    /**
     * Null before onCreateView.
     */
    public VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() is the concrete subclass, whose binding type argument chooses what to
        // inflate.
        binding = BindingHolder.inflate(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the views exist before any observer that updates them is
        // registered.
        initView();
        observeViewModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    public abstract void initView();

    public void observeViewModel() {
    }

    public void onInvisible() {
    }

    /**
     * View models shared by the whole app (account, config), the same instances the activities
     * get from getSharedViewModel.
     */
    public <T extends BaseViewModel> T getViewModel(Class<T> modelClass) {
        return getApplicationViewModel(modelClass);
    }
}
