/*
 * Binds the show-head radio group to the "is_app_head" option, checking either the app-icon or the
 * custom-head button.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureShowHeadTypeBinding;

public class ShowHeadTypeBinder extends BaseFeature2<AppwidgetUsageStatsViewFeatureShowHeadTypeBinding> {

    public void applyState(ExtrasJson options) {
        if (isAppHead(options)) {
            binding.showHeadGroup.check(R.id.rb_app_icon);
        } else {
            binding.showHeadGroup.check(R.id.rb_custom_head);
        }
    }

    @Override
    public void refresh(PrefStore extras) {
        // The listener is detached during the programmatic check so restoring state does not fire
        // HeadTypeCheckListener, then re-attached for user changes.
        binding.showHeadGroup.setOnCheckedChangeListener(null);
        applyState(extras);
        binding.showHeadGroup.setOnCheckedChangeListener(new HeadTypeCheckListener(this));
    }

    public static boolean isAppHead(ExtrasJson options) {
        return options.get("is_app_head", boolean.class, Boolean.TRUE);
    }
}
