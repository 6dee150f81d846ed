/*
 * Two-option radio row for a boolean style value under "boolean_1", used for the calendar's first
 * day of the week. Checking the first button writes true and the second writes false. refresh
 * shows the stored value, or defValue when nothing is stored. isMondayFirst reads the same key for
 * widget code, so it and getKey must name the same key.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureCalendarFirstDayBinding;

/**
 * 二选一的样式开关，选第一项存 true；日历的一周首日存为 "boolean_1"（true：周一开始）
 */
public class FirstDayOfWeekSetting extends BaseFeature2<AppwidgetTodoViewFeatureCalendarFirstDayBinding> {
    public boolean requiresPurchase;
    public String title;
    public boolean defValue;
    public String firstLabel;
    public String secondLabel;

    public FirstDayOfWeekSetting(boolean requiresPurchase, String title, boolean defValue, String firstLabel, String secondLabel) {
        this.requiresPurchase = requiresPurchase;
        this.title = title;
        this.defValue = defValue;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * 是否从周一开始；未设置时返回 def
     */
    public static boolean isMondayFirst(ExtrasJson store, boolean def) {
        return store.get("boolean_1", boolean.class, def);
    }

    public String getKey() {
        // Changing this key alone would leave isMondayFirst reading the old one.
        return "boolean_1";
    }

    /**
     * A single shared listener instance lets refresh detach and reattach it. It is created before
     * the constructor body runs.
     */
    public final RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
        if (checkedId == R.id.monday_btn) {
            setSetting(getKey(), true);
        } else if (checkedId == R.id.sunday_btn) {
            setSetting(getKey(), false);
        }
    };

    @Override
    public void bind(PrefStore store) {
        // Custom labels replace the layout's button text only when given; null or empty keeps the
        // layout text.
        if (!TextUtils.isEmpty(firstLabel)) {
            ((RadioButton) binding.toggleGroup.findViewById(R.id.monday_btn)).setText(firstLabel);
        }
        if (!TextUtils.isEmpty(secondLabel)) {
            ((RadioButton) binding.toggleGroup.findViewById(R.id.sunday_btn)).setText(secondLabel);
        }
        binding.toggleGroup.setOnCheckedChangeListener(listener);
    }

    @Override
    public void refresh(PrefStore store) {
        // 回显时摘掉监听，免得写回
        binding.toggleGroup.setOnCheckedChangeListener(null);
        // With nothing stored, defValue decides, and true checks the first button.
        binding.toggleGroup.check(store.get(getKey(), boolean.class, defValue) ? R.id.monday_btn : R.id.sunday_btn);
        binding.toggleGroup.setOnCheckedChangeListener(listener);
    }
}
