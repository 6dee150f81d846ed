package unnamed;

import android.text.TextUtils;

import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureQuickItemSortBinding;

public class QuickSortWidget extends BaseFeature2<AppwidgetQuickStartViewFeatureQuickItemSortBinding> {
    public static String getQuickIds(ExtrasJson extrasJson) {
        // A missing key and a stored empty string are treated the same: both fall back to the
        // default id list.
        String quickIds = extrasJson.get("quick_ids", String.class, null);
        if (TextUtils.isEmpty(quickIds)) {
            quickIds = AppRepository.getDefaultQuickIds();
        }
        return quickIds;
    }

    @Override
    public void setupListeners(ExtrasJson extrasJson) {
        binding.itemSortLayout.setOnClickListener(
                new QuickSortClickListener(this, extrasJson)
        );
    }
}
