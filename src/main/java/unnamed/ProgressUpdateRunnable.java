/*
 * Runs a value from the seekbar's - / + buttons, clearing the seekbar's pending-update mark before
 * calling its listener.
 */
package unnamed;

import com.jalnezo.comm.widget.global.view.ControlSeekbar;

/**
 * Delivers a value set with the seekbar's - / + buttons to its listener.
 */
public final class ProgressUpdateRunnable extends ValueRunnable<Integer> {
    public final ControlSeekbar seekbar;

    public ProgressUpdateRunnable(ControlSeekbar seekbar, Integer value) {
        super(value);
        this.seekbar = seekbar;
    }

    @Override
    public void execute(Integer value) {
        // pendingUpdate is cleared only if it still points to this runnable, so a newer pending
        // update stays marked.
        if (seekbar.pendingUpdate == this) {
            seekbar.pendingUpdate = null;
        }
        // Without a listener the value is dropped.
        if (seekbar.listener != null) {
            seekbar.listener.onProgressChanged(value);
        }
    }
}
