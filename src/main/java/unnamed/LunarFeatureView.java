/*
 * Binds a checkbox to the "show_lunar" preference, which is unchecked when the key is absent.
 */
package unnamed;

import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureShowLunarBinding;

// 农历
public class LunarFeatureView extends BaseFeature2<AppwidgetTodoViewFeatureShowLunarBinding> {

    @Override
    public void bind(PrefStore style) {
        // refresh runs before the listener is attached, so setting the initial checked state does
        // not fire ShowLunarCheckListener.
        refresh(style);
        
        binding.lunarCb.setOnCheckedChangeListener(new ShowLunarCheckListener(this));
    }

    @Override
    public void refresh(PrefStore prefStore) {
        boolean b = prefStore.get("show_lunar", boolean.class, Boolean.FALSE);
        binding.lunarCb.setChecked(b);
    }
}
