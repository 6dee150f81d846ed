/*
 * Click handler for a seekbar's minus button.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.xxxlin.core.BaseApplication;

/**
 * The minus button lowers the seekbar by one step and delays the listener update.
 */
public final class SeekbarDecrementListener implements View.OnClickListener {
    public final ControlSeekbar seekbar;

    public SeekbarDecrementListener(ControlSeekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public final void onClick(View view) {
        // Without a listener, clicks do nothing.
        if (seekbar.listener != null) {
            // Example: with progress 5 and a min of 3, the new value is 4 and is applied. At
            // progress 3 the value 2 is below min, so nothing happens.
            int seekbarDecrement = seekbar.binding.indicatorSeekBar.getProgress() - 1;
            // At min the click is ignored.
            if (seekbarDecrement >= seekbar.min) {
                // The bar moves at once, but the listener is told only through the delayed
                // runnable below.
                seekbar.binding.indicatorSeekBar.setProgress(seekbarDecrement);
                // Rapid taps deliver only the last value, 334 ms after the final tap.
                ValueRunnable<Integer> pending = seekbar.pendingUpdate;
                if (pending != null) {
                    // Cancelling the previous runnable before posting the new one leaves only one
                    // pending update at any time.
                    BaseApplication.mainHandler.removeCallbacks(pending);
                }

                ValueRunnable<Integer> update = new ProgressUpdateRunnable(seekbar, seekbarDecrement);
                seekbar.pendingUpdate = update;
                BaseApplication.postToMainThread(update, 334L);
            }
        }
    }
}
