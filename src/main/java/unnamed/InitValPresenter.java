/*
 * Shows the counter's start value and lets a tap change it: refresh prints the stored value, and
 * bind hands taps to CounterInitClickListener.
 */
package unnamed;

import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureInitValBinding;

/**
 * 计数器初始值 "init_val"（默认 0）：计数器从它开始，重置时回到它
 */
public class InitValPresenter extends BaseFeature2<AppwidgetCountToolViewFeatureInitValBinding> {

    public static int readInitVal(ExtrasJson store) {
        return store.get("init_val", int.class, 0);
    }

    @Override
    public void refresh(PrefStore store) {
        binding.textContent.setText(String.valueOf(readInitVal(store)));
    }

    @Override
    public void bind(PrefStore store) {
        binding.textContent.setOnClickListener(new CounterInitClickListener(this));
    }

    /**
     * 新的初始值同时成为当前计数
     */
    public void putInt(String key, int value) {
        // Both keys go in one setSettings call, so they are saved together, e.g.
        // putInt("init_val", 5) also sets "count_value" to 5.
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        values.put(key, value);
        values.put("count_value", value);
        setSettings(values);
    }
}
