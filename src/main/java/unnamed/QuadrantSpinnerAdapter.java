/*
 * Adapts quadrant options for a spinner. The closed view comes from this class's getView, which
 * inflates the second item layout and tints both the title and the allow view with the quadrant's
 * colour. Drop-down rows come from the base adapter, which has bindItem to fill the plain item
 * binding with label and colour. The owning fragment's layout inflater is used for inflation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItem2Binding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItemBinding;

public class QuadrantSpinnerAdapter extends BaseListAdapter<QuadrantEditDialogFragment.QuadrantOption, AppwidgetTodoQuadrantSpinnerItemBinding> {
    public final Fragment owner;

    public QuadrantSpinnerAdapter(Fragment quadrantEditDialogFragment) {
        this.owner = quadrantEditDialogFragment;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // super.getView is BaseListAdapter's method, not the override below, so drop-down rows use
        // the base adapter's layout rather than the one with the allow view.
        return super.getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the option at position from the adapter's items. A fresh view is inflated on each
        // call.
        QuadrantEditDialogFragment.QuadrantOption option = (QuadrantEditDialogFragment.QuadrantOption) getItem(position);
        AppwidgetTodoQuadrantSpinnerItem2Binding binding = AppwidgetTodoQuadrantSpinnerItem2Binding.inflate(owner.getLayoutInflater());
        binding.title.setText(option.label);
        // The same colour from QuadrantWidget.getQuadrantColor tints the title text and the allow
        // view, so a row's colour always matches its quadrant.
        binding.title.setTextColor(QuadrantWidget.getQuadrantColor(option.quadrant));
        binding.allow.setColorFilter(QuadrantWidget.getQuadrantColor(option.quadrant));
        return binding.getRoot();
    }

    @Override
    public void bindItem(int position, QuadrantEditDialogFragment.QuadrantOption item, AppwidgetTodoQuadrantSpinnerItemBinding holder) {
        QuadrantEditDialogFragment.QuadrantOption quadrantOption = (QuadrantEditDialogFragment.QuadrantOption) item;
        AppwidgetTodoQuadrantSpinnerItemBinding binding = (AppwidgetTodoQuadrantSpinnerItemBinding) holder;
        // Plain rows get the label and the quadrant colour on the title only.
        binding.title.setText(quadrantOption.label);
        binding.title.setTextColor(QuadrantWidget.getQuadrantColor(quadrantOption.quadrant));
    }
}
