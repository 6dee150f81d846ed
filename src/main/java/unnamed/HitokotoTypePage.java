/*
 * Restores each type checkbox from the comma-separated "hitokoto" value and attaches a
 * TypeCheckChangeListener to every box inside the flow layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureHitokotoTypeBinding;

import java.util.Arrays;
import java.util.List;

/**
 * 句子类型: the checked types (each box's tag) under "hitokoto", comma separated; none checked
 * means every type.
 */
public class HitokotoTypePage extends BaseFeature2<AppwidgetSentenceViewFeatureHitokotoTypeBinding> {

    @Override
    public void bind(PrefStore store) {
        // bind has no setup of its own; it only performs the first refresh.
        refresh(store);
    }

    @Override
    public void refresh(PrefStore store) {
        String value = store.get("hitokoto", String.class, "");
        // An empty value gives an empty list, which unchecks every box. split does not trim, so
        // "a, b" yields "a" and " b".
        List<String> types = TextUtils.isEmpty(value) ? Arrays.<String>asList() : Arrays.asList(value.split(","));
        for (int i = 0; i < binding.flowLayout.getChildCount(); i++) {
            View child = binding.flowLayout.getChildAt(i);
            // Children that are not CheckBox instances are skipped.
            if (child instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) child;
                // The detach, set, reattach order keeps setChecked from reporting a change.
                checkBox.setOnCheckedChangeListener(null);
                // Tags are compared as text. With the value "1,3", the boxes tagged 1 and 3 are
                // checked, and a box without a tag compares as "null".
                checkBox.setChecked(types.contains(String.valueOf(checkBox.getTag())));
                checkBox.setOnCheckedChangeListener(new TypeCheckChangeListener(this));
            }
        }
    }
}
