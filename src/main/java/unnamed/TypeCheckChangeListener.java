/*
 * Whenever any type checkbox on a HitokotoTypePage changes, rebuilds the whole selection from
 * scratch and stores it as the comma-joined "hitokoto" setting.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureHitokotoTypeBinding;

import java.util.ArrayList;
import java.util.Objects;

public final class TypeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final HitokotoTypePage hitokotoTypePage;

    public TypeCheckChangeListener(HitokotoTypePage hitokotoTypePage) {
        this.hitokotoTypePage = hitokotoTypePage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Objects.requireNonNull(hitokotoTypePage);
        ArrayList<String> types = new ArrayList<>();
        // Children are scanned from last to first, so tags end up in reverse layout order. With
        // boxes a, b and c, and a and c checked, the saved value is "c,a".
        int childCount = ((AppwidgetSentenceViewFeatureHitokotoTypeBinding) hitokotoTypePage.binding).flowLayout.getChildCount();
        while (true) {
            childCount--;
            if (childCount >= 0) {
                View childAt = ((AppwidgetSentenceViewFeatureHitokotoTypeBinding) hitokotoTypePage.binding).flowLayout.getChildAt(childCount);
                // Children that are not checkboxes are skipped. A checked box must carry a tag,
                // which is the type code saved for it.
                if (childAt instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) childAt;
                    if (checkBox.isChecked()) {
                        types.add(checkBox.getTag().toString());
                    }
                }
            } else {
                // With nothing checked the list is empty and an empty string is saved.
                hitokotoTypePage.setSetting("hitokoto", android.text.TextUtils.join(",", types));
                return;
            }
        }
    }
}
