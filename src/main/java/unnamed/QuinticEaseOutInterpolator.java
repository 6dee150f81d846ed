package unnamed;

import android.view.animation.Interpolator;


/**
 * Ease-out curve (f−1)^5 + 1: at 0 it gives 0, at 0.5 it gives 0.96875, and at 1 it gives 1.
 */
public final class QuinticEaseOutInterpolator implements Interpolator {
    public static final QuinticEaseOutInterpolator INSTANCE = new QuinticEaseOutInterpolator();

    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return f2 * f2 * f2 * f2 * f2 + 1.0f;
    }
}
