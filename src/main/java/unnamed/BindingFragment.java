/*
 * Inflates the layout from the binding class named as the type argument, keeps it in binding, and
 * calls the subclass's loadData once the view is created, so loadData can use binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 由 SDKFunctionActivity 打开的整页 Fragment，布局由类型参数的绑定类生成；视图建好后调用 loadData
 */
public abstract class BindingFragment<B extends BindingHolder> extends BaseDialogFragment {
    public B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() starts the lookup at the concrete subclass, so the binding type is found on
        // its generic superclass chain.
        binding = BindingHolder.inflate(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public abstract void loadData();
}
