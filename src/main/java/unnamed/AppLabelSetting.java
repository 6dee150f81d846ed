/*
 * Maps three radio buttons to modes 0, 1 and 2. refresh checks the button for the stored mode, and
 * AppBoxTypeListener writes changes back through putInt, which hands them to setSetting.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureShowTypeBinding;

/**
 * 显示的应用 "app_box_show_type"：0 已安装应用，1 系统应用，2 全部（已安装在前，默认）
 */
public class AppLabelSetting extends BaseFeature2<AppwidgetUsageStatsViewFeatureShowTypeBinding> {

    public static int getMode(ExtrasJson store) {
        return store.get("app_box_show_type", int.class, 2);
    }

    public static int sortMode(ExtrasJson store) {
        return getMode(store);
    }

    @Override
    public void refresh(PrefStore store) {
        binding.showTypeGroup.setOnCheckedChangeListener(null);
        int mode = getMode(store);
        // Any value other than 0 or 1, such as 5, checks the "all" button, the same as the
        // default.
        binding.showTypeGroup.check(mode == 0 ? R.id.install_rb : mode == 1 ? R.id.system_rb : R.id.all_rb);
        binding.showTypeGroup.setOnCheckedChangeListener(new AppBoxTypeListener(this));
    }

    public void putInt(String key, int value) {
        setSetting(key, value);
    }
}
