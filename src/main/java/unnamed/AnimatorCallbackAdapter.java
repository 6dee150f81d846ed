/*
 * Bridges Animator events to an AnimationCallback: onAnimationStart calls onStart and
 * onAnimationEnd calls onEnd, while cancel and repeat events keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallback callback;

    public AnimatorCallbackAdapter(AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.callback.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.onEnd();
    }
}
