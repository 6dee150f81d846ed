/*
 * Keeps the author-alignment toggle group in step with the stored settings. refresh shows or hides
 * the whole section and checks left, center or right from the stored gravity. bind runs refresh
 * with the change listener detached, then attaches AuthorGravityListener.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureAuthorGravityBinding;

public class AuthorGravityFeature extends BaseFeature2<AppwidgetSentenceViewFeatureAuthorGravityBinding> {

    /**
     * Stored under "author_gravity"; a missing value reads as Gravity.RIGHT.
     */
    public static int readAuthorGravity(ExtrasJson store) {
        return store.get("author_gravity", int.class, Gravity.RIGHT);
    }

    @Override
    public void refresh(PrefStore store) {
        if (AuthorShowPage.isAuthorShown(store)) {
            binding.getRoot().setVisibility(View.VISIBLE);
            
            // Values other than LEFT, CENTER and RIGHT leave the toggle group's checked button as
            // it was.
            int authorGravity = readAuthorGravity(store);
            if (authorGravity == Gravity.LEFT) {
                binding.gravityToggleGroup.check(R.id.left);
            } else if (authorGravity == Gravity.CENTER) {
                binding.gravityToggleGroup.check(R.id.center);
            } else if (authorGravity == Gravity.RIGHT) {
                binding.gravityToggleGroup.check(R.id.right);
            }
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(PrefStore store) {
        // With no listener attached, the check() calls made by refresh are not passed to
        // AuthorGravityListener.
        binding.gravityToggleGroup.setOnCheckedChangeListener(null);
        refresh(store);
        binding.gravityToggleGroup.setOnCheckedChangeListener(new AuthorGravityListener(this));
    }
}
