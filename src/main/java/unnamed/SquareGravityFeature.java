/*
 * Settings panel for the "square_gravity" choice, using three radio buttons whose order matches
 * the stored index 0, 1 and 2. bind chooses the plain or VIP title and calls refresh with the
 * listener detached. It then attaches a SquareGravityCheckedListener for changes the user makes.
 * refresh shows or hides the panel and checks the button for the stored index. The static readers
 * let other code read the same index without an instance.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSquareGravityBinding;

public class SquareGravityFeature extends BaseFeature2<CommViewFeatureSquareGravityBinding> {

    /**
     * Index 0 is center, 1 is top-left and 2 is bottom-right. This matches the numbering in
     * readGravity and RemoteViewsWrapper.applyGravityPadding.
     */
    public final int[] SQUARE_BUTTON_IDS = new int[]{R.id.center_rb, R.id.top_let_rb, R.id.bottom_right_rb};

    public boolean vip = true;

    public boolean visible = false;

    /**
     * Default index into {@link #SQUARE_BUTTON_IDS}.
     */
    public int defaultGravity = 0;

    /**
     * Reads the stored gravity index and maps it to a Gravity value.
     */
    public static int readGravity(ExtrasJson ts, int defValue) {
        int index = ts.get("square_gravity", int.class, defValue);
        if (index == 0) {
            // Gravity.CENTER
            return 17;
        }
        if (index == 1) {
            // Gravity.TOP | Gravity.LEFT
            return 51;
        }
        if (index == 2) {
            // Gravity.BOTTOM | Gravity.RIGHT
            return 85;
        }
        // Any other stored index falls back to center.
        return 17;
    }

    public static int readGravityIndex(ExtrasJson ts) {
        // Returns the raw index with a default of 0. This ignores any instance's defaultGravity,
        // so an unset value may read differently here than in refresh.
        return ts.get("square_gravity", int.class, 0);
    }

    public SquareGravityFeature() {
    }

    /**
     * Passing a default index also makes the panel visible.
     */
    public SquareGravityFeature(int defaultGravity) {
        this.visible = true;
        this.defaultGravity = defaultGravity;
    }

    public SquareGravityFeature(boolean visible) {
        this.visible = visible;
    }

    public SquareGravityFeature(boolean vip, boolean visible) {
        this.vip = vip;
        this.visible = visible;
    }

    @Override
    public void refresh(PrefStore ts) {
        if (FeatureUtils.isEnabled(ts, visible)) binding.getRoot().setVisibility(View.VISIBLE);
        else binding.getRoot().setVisibility(View.GONE);
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException on the array lookup below.
        int index = ts.get("square_gravity", int.class, defaultGravity);
        if (binding.squareGravityToggleGroup.getCheckedRadioButtonId() != SQUARE_BUTTON_IDS[index])
            binding.squareGravityToggleGroup.check(SQUARE_BUTTON_IDS[index]);
    }

    @Override
    public void bind(PrefStore ts) {
        if (vip) {
            binding.featureTitleTv.setVisibility(View.GONE);
            binding.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            binding.featureTitleTv.setVisibility(View.VISIBLE);
            binding.featureTitleTvVip.setVisibility(View.GONE);
        }
        // Detaching first means the check made by refresh reaches no listener. Only user changes
        // after bind are reported.
        binding.squareGravityToggleGroup.setOnCheckedChangeListener(null);
        refresh(ts);
        binding.squareGravityToggleGroup.setOnCheckedChangeListener(new SquareGravityCheckedListener(this, ts));
    }

}
