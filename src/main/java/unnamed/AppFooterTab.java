/*
 * A switch feature that stores the icon filter as a string rather than a boolean: checked writes
 * "gray", unchecked writes the empty string, and the switch shows as checked whenever the stored
 * value is non-empty. The three static readers all return that same value.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSwitchBinding;

/**
 * 应用图标样式 "app_icon_filter"（"" 原色，"gray" 灰色）：图标按 包名 + 样式 缓存，换样式即换图
 */
public class AppFooterTab extends BaseFeature2<CommViewFeatureSwitchBinding> {

    public static String getFooterText(ExtrasJson store) {
        return store.get("app_icon_filter", String.class, "");
    }

    public static String fileSuffix(ExtrasJson store) {
        return getFooterText(store);
    }

    public static String getSuffix(ExtrasJson store) {
        return getFooterText(store);
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText("灰色图标");
    }

    @Override
    public void refresh(PrefStore store) {
        // Detaching first keeps setChecked from firing the old listener and writing the setting
        // back.
        binding.featureSwitch.setOnCheckedChangeListener(null);
        binding.featureSwitch.setChecked(!TextUtils.isEmpty(getFooterText(store)));
        binding.featureSwitch.setOnCheckedChangeListener((button, checked) ->
                setSetting("app_icon_filter", checked ? "gray" : ""));
    }
}
