/*
 * Declares what an extended floating action button animation exposes: listener registration, show
 * and hide, state and reset, running status, its AnimatorSet and a start hook.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public interface FabAnimationCallback {

    void addListener(ExtendedFloatingActionButton.u3e8 listener);

    void hide();

    void show();

    int getState();

    void reset();

    boolean isRunning();

    AnimatorSet getAnimatorSet();

    void onAnimationStart(Animator animation);
}
