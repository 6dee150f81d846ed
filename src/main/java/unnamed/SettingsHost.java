/*
 * Shows and edits the clock #1 face style as a two-button radio group. refresh checks the button
 * that matches the stored flag. bind attaches ClockStyleChangeListener only after that, so showing
 * the stored value writes nothing back.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureAnalog1111StyleBinding;

/**
 * 时钟#1 的表盘样式（浅色/深色），存为 "analog_1111_style"
 */
public class SettingsHost extends BaseFeature2<AppwidgetClockFeatureAnalog1111StyleBinding> {

    /**
     * 时钟#1 是否用浅色表盘，未设置时为深色
     */
    public static boolean isLightTheme(ExtrasJson store) {
        return store.get("analog_1111_style", boolean.class, Boolean.FALSE);
    }

    /**
     * 时钟#2 是否用深色表盘（AnalogStylePage 写入的 "analog_2222_style" 为 false 或未设置）
     */
    public static boolean isNight(ExtrasJson store) {
        // Inverted read: an unset or false analog_2222_style gives true, and a stored true gives
        // false.
        return !store.get("analog_2222_style", boolean.class, Boolean.FALSE);
    }

    @Override
    public void refresh(PrefStore prefStore) {
        // A stored true checks the show button; false or unset checks the hide button.
        if (isLightTheme(prefStore)) {
            binding.clockStyle1111.check(R.id.clock_style_1111_show_rb);
        } else {
            binding.clockStyle1111.check(R.id.clock_style_1111_hide_rb);
        }
    }

    @Override
    public void bind(PrefStore prefStore) {
        // 回显时不触发监听，免得写回样式
        binding.clockStyle1111.setOnCheckedChangeListener(null);
        refresh(prefStore);
        binding.clockStyle1111.setOnCheckedChangeListener(new ClockStyleChangeListener(this, prefStore));
    }
}
