/*
 * Wraps a binding object as a RecyclerView holder, using the binding's root as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<VB extends BindingHolder> extends RecyclerView.ViewHolder {
    public final VB binding;

    public BindingViewHolder(VB binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
