/*
 * Binds two radio buttons to one boolean: refresh checks show or hide from the stored value, and
 * any change stores whether the show button is now the checked one.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowTitleBinding;

/**
 * 应用图标显示或隐藏 "app_icon_visible"，默认显示
 */
public class AppIconVisibilitySetting extends BaseFeature2<AppwidgetAppBoxViewFeatureShowTitleBinding> {

    public static boolean isVisible(ExtrasJson store) {
        return store.get("app_icon_visible", boolean.class, true);
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText("应用图标");
    }

    @Override
    public void refresh(PrefStore store) {
        // Detached so the programmatic check below does not store the same value again.
        binding.appTitleToggleGroup.setOnCheckedChangeListener(null);
        binding.appTitleToggleGroup.check(isVisible(store) ? R.id.show_rb : R.id.hide_rb);
        binding.appTitleToggleGroup.setOnCheckedChangeListener((group, checkedId) ->
                setSetting("app_icon_visible", checkedId == R.id.show_rb));
    }
}
