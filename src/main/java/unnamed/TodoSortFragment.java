package unnamed;

import android.content.Intent;

import com.jalnezo.widget.todo.databinding.AppwidgetTodoFeatureViewFeatureListSortBinding;

public class TodoSortFragment extends BaseFeature2<AppwidgetTodoFeatureViewFeatureListSortBinding> {
    @Override
    public void bind(PrefStore newPref) {
        // Tapping sort is handled by SortClickListener, which holds this fragment.
        binding.sortBtn.setOnClickListener(new SortClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the sort screen: save the style again so the widget redraws in the new order.
        if (requestCode == SortClickListener.REQUEST_SORT) {
            new LaunchResultListener(this).onResult(resultCode, data);
        }
    }
}
