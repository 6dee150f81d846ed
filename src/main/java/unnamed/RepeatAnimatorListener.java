/*
 * Listener that drives an AnimatedIndicator's cycling. Each repeat moves cycleIndex on through
 * spec.cycleValues and raises cycleChanged. On end, a pending reset restores endless repeating,
 * notifies the host's animation callback and clears the pending flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RepeatAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedIndicator indicator;

    public RepeatAnimatorListener(AnimatedIndicator animatedIndicator) {
        this.indicator = animatedIndicator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimatedIndicator animatedIndicator = this.indicator;
        if (animatedIndicator.resetRepeatPending) {
            // -1 is ValueAnimator.INFINITE, so the next start repeats without end again.
            animatedIndicator.animator.setRepeatCount(-1);
            AnimatedIndicator animatedIndicator2 = this.indicator;
            animatedIndicator2.animationCallback.notifyAnimationEnd(animatedIndicator2.host);
            this.indicator.resetRepeatPending = false;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        AnimatedIndicator animatedIndicator = this.indicator;
        // The index wraps by the number of cycle values; with 4 values, index 3 becomes (3 + 1) %
        // 4 = 0.
        animatedIndicator.cycleIndex = (animatedIndicator.cycleIndex + 1) % animatedIndicator.spec.cycleValues.length;
        // This listener only ever sets cycleChanged to true and never clears it.
        animatedIndicator.cycleChanged = true;
    }
}
