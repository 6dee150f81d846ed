/*
 * Keeps a show/hide toggle group in step with the "show_head" flag and installs ShowHeadListener
 * to record user changes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowTitleBinding;

/**
 * 头像显示或隐藏 "show_head"（ShowHeadListener 写入），默认显示
 */
public class HeadStyleFeature extends BaseFeature2<AppwidgetAppBoxViewFeatureShowTitleBinding> {

    public static boolean isShowHead(ExtrasJson store) {
        // Passes true as the fallback, so a store without the key reports the avatar as shown.
        return store.get("show_head", boolean.class, true);
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(R.string.design_head);
    }

    @Override
    public void refresh(PrefStore store) {
        // The listener is removed while check runs, so the programmatic selection is not written
        // back as a user change.
        binding.appTitleToggleGroup.setOnCheckedChangeListener(null);
        binding.appTitleToggleGroup.check(isShowHead(store) ? R.id.show_rb : R.id.hide_rb);
        binding.appTitleToggleGroup.setOnCheckedChangeListener(new ShowHeadListener(this));
    }
}
