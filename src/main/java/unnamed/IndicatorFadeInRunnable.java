/*
 * Runnable that animates IndicatorSeekBar's ԭ from alpha 0.1 to 1.0 over 180 ms, calls ӻ(), then
 * sets ԭ VISIBLE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.warkiz.widget.IndicatorSeekBar;

public class IndicatorFadeInRunnable implements Runnable {

    public final IndicatorSeekBar seekBar;

    public IndicatorFadeInRunnable(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        // Starting at 0.1 rather than 0 leaves the view faintly visible from the first frame.
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(180);
        seekBar.ԭ.setAnimation(animation);
        seekBar.ӻ();
        seekBar.ԭ.setVisibility(View.VISIBLE);
    }
}
