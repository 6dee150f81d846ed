package unnamed;

import com.jalnezo.widget.todo.databinding.AppwidgetTodoFeatureViewFeatureListSortBinding;

public class TodoSortFragment extends BaseFeature2<AppwidgetTodoFeatureViewFeatureListSortBinding> {
    @Override
    public void bindEvents(PrefStore newPref) {
        // Tapping sort is handled by SortClickListener, which holds this fragment.
        binding.sortBtn.setOnClickListener(new SortClickListener(this));
    }
}
