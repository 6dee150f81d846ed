/*
 * Feature base that builds its view by inflating the binding named by the subclass's type argument
 * and keeps it in binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A feature whose view is the binding named by its type argument.
 */
public abstract class BaseFeature2<VB extends BindingHolder> extends BaseFeature {
    /**
     * Null until the tab builds the view.
     */
    public VB binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        binding = BindingHolder.inflate(getClass(), inflater, parent, false);
        return binding.getRoot();
    }
}
