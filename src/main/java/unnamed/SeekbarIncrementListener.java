/*
 * Click handler that raises a ControlSeekbar's progress by one step, up to its max. It schedules a
 * ProgressUpdateRunnable with the new value 334 ms later on the main thread, replacing any update
 * still waiting, so rapid clicks lead to a single delayed update.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.xxxlin.core.BaseApplication;

public final class SeekbarIncrementListener implements View.OnClickListener {
    public final ControlSeekbar seekbar;

    public SeekbarIncrementListener(ControlSeekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens when the seekbar has no listener.
        if (seekbar.listener != null) {
            int seekbarIncrement = seekbar.binding.indicatorSeekBar.getProgress() + 1;
            // At the limit, for example progress 10 with max 10, the click does nothing.
            if (seekbarIncrement <= seekbar.max) {
                seekbar.binding.indicatorSeekBar.setProgress(seekbarIncrement);
                ValueRunnable<Integer> pending = seekbar.pendingUpdate;
                if (pending != null) {
                    BaseApplication.mainHandler.removeCallbacks(pending);
                }

                ValueRunnable<Integer> update = new ProgressUpdateRunnable(seekbar, seekbarIncrement);
                seekbar.pendingUpdate = update;
                BaseApplication.postToMainThread(update, 334L);
            }
        }
    }
}
