/*
 * Relays each frame of a value animation to an OffsetTarget as an offset; the layout argument is
 * not kept.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener
{
    public final OffsetTarget callback;

    public AppBarOffsetListener(AppBarLayout layout, OffsetTarget callback)
    {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Float values, for example one made with ofFloat; any other
        // value type fails this cast.
        callback.setOffset((float) animation.getAnimatedValue());
    }
}
