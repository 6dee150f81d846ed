/*
 * Attaches a SortButtonClickListener bound to this page to the sort button each time bind runs.
 */
package unnamed;

import com.jalnezo.widget.express.databinding.AppwidgetExpressViewFeatureListSortBinding;

public class SortButtonPage extends BaseFeature2<AppwidgetExpressViewFeatureListSortBinding> {

    @Override
    public void bind(PrefStore setting) {
        binding.sortBtn.setOnClickListener(new SortButtonClickListener(this));
    }
}
