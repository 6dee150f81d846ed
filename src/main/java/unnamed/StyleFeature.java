/*
 * Switch feature for the dark panel style. On every toggle, its listener writes the style flag
 * together with preset colors in one setSettings call.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSwitchBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 面板风格：深色/浅色。切换时一并写入背景色、底板颜色和字体颜色（面板小部件的默认值：
 * 浅色 0xeeeeee / 0xffffff / 0x000000，深色 0x212121 / 0x424242 / 0xffffff），之后仍可单独修改。
 */
public class StyleFeature extends BaseFeature2<CommViewFeatureSwitchBinding> {

    public static final String KEY = "panel_style_dark";

    public static boolean isDark(ExtrasJson store) {
        return store.get(KEY, boolean.class, false);
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(R.string.design_panel_style_dark);
        binding.featureSwitch.setOnCheckedChangeListener((button, checked) -> applyStyle(checked));
    }

    @Override
    public void refresh(PrefStore store) {
        // The listener is removed while the switch is set from the store. Otherwise showing the
        // stored style would rerun applyStyle and overwrite colors the user changed afterwards.
        binding.featureSwitch.setOnCheckedChangeListener(null);
        binding.featureSwitch.setChecked(isDark(store));
        binding.featureSwitch.setOnCheckedChangeListener((button, checked) -> applyStyle(checked));
    }

    public void applyStyle(boolean dark) {
        // Scratch store: the color helpers write their keys into it, then every key it holds is
        // copied into values. All the changes therefore go out together with KEY.
        PrefStore preset = new PrefStore();
        BgColorFeature.putColor(preset, dark ? 0x212121 : 0xeeeeee);
        BubbleLeftColorItem.saveColor(preset, dark ? 0x424242 : 0xffffff, 255);
        FontFamilyPage.putFontColor(preset, dark ? 0xffffff : 0x000000);
        Map<String, Object> values = new HashMap<>();
        values.put(KEY, dark);
        for (java.util.Iterator<String> it = preset.keys(); it.hasNext(); ) {
            String key = it.next();
            values.put(key, preset.get(key, Object.class, null));
        }
        setSettings(values);
    }
}
