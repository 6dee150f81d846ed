/*
 * Turns the checked button of an alignment radio group into an integer and stores it in the
 * feature's "author_gravity" setting.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class AuthorGravityListener implements RadioGroup.OnCheckedChangeListener {
    public final AuthorGravityFeature feature;

    public AuthorGravityListener(AuthorGravityFeature feature) {
        this.feature = feature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseFeature baseFeature = feature;
        Objects.requireNonNull(baseFeature);
        // The stored numbers match Android Gravity constants: LEFT is 3, CENTER is 17 (horizontal
        // plus vertical centering) and RIGHT is 5. Any other checked id, including -1 when the
        // group is cleared, writes nothing.
        if (checkedId == R.id.left) {
            baseFeature.setSetting("author_gravity", 3);
        } else if (checkedId == R.id.center) {
            baseFeature.setSetting("author_gravity", 17);
        } else if (checkedId == R.id.right) {
            baseFeature.setSetting("author_gravity", 5);
        }
    }
}
