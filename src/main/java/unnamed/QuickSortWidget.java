package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureQuickItemSortBinding;

/**
 * Opens the screen that orders the quick items and handles its result. getQuickIds reads the
 * stored order, and onActivityResult passes only results for REQUEST_QUICK_IDS on to
 * QuickIdsResultCallback.
 */
public class QuickSortWidget extends BaseFeature2<AppwidgetQuickStartViewFeatureQuickItemSortBinding> {
    public static final int REQUEST_QUICK_IDS = 0x51;

    public static String getQuickIds(ExtrasJson extrasJson) {
        String quickIds = extrasJson.get("quick_ids", String.class, null);
        // A missing or empty value (both count as empty for TextUtils.isEmpty) falls back to the
        // repository's default ids.
        if (TextUtils.isEmpty(quickIds)) {
            quickIds = AppRepository.getDefaultQuickIds();
        }
        return quickIds;
    }

    @Override
    public void bind(PrefStore extrasJson) {
        binding.itemSortLayout.setOnClickListener(
                new QuickSortClickListener(this, extrasJson)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_QUICK_IDS) {
            new QuickIdsResultCallback(this).onResult(resultCode, data);
        }
    }
}
