package unnamed;

import com.jalnezo.widget.express.databinding.AppwidgetExpressViewFeatureListSortBinding;

public class SortButtonPage extends BaseFeature2<AppwidgetExpressViewFeatureListSortBinding> {

    @Override
    public void bindEvents(ExtrasJson setting) {
        // Sort button clicks are handled by SortButtonClickListener holding this page.
        binding.sortBtn.setOnClickListener(new SortButtonClickListener(this));
    }
}
