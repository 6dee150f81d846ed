/*
 * Keeps a show/hide toggle group in step with the "author_show" preference, which counts as shown
 * when the key is absent. bind removes the change listener, lets refresh check the matching
 * button, then attaches AuthorShowCheckListener, so the check made during refresh never reaches
 * that listener.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureAuthorShowBinding;

public class AuthorShowPage extends BaseFeature2<AppwidgetSentenceViewFeatureAuthorShowBinding> {

    @Override
    public void refresh(PrefStore extras) {
        if (isAuthorShown(extras)) {
            binding.showToggleGroup.check(R.id.show);
        } else {
            binding.showToggleGroup.check(R.id.hide);
        }
    }

    public static boolean isAuthorShown(ExtrasJson extras) {
        return extras.get("author_show", boolean.class, Boolean.TRUE).booleanValue();
    }

    @Override
    public void bind(PrefStore setting) {
        binding.showToggleGroup.setOnCheckedChangeListener(null);
        refresh(setting);
        binding.showToggleGroup.setOnCheckedChangeListener(new AuthorShowCheckListener(this));
    }
}
