/*
 * When run, gives the clock a new format observer tied to a Handler created on the running thread.
 * It therefore has to run on a thread that has a Looper.
 */
package unnamed;

import android.os.Handler;

import com.xxxlin.core.widget.FixTextClock;

import java.util.Objects;

public final class ClockRefreshRunnable implements Runnable {
    public final FixTextClock clock;

    public ClockRefreshRunnable(FixTextClock clock) {
        this.clock = clock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Objects.requireNonNull(clock);
        clock.formatObserver = new FixTextClockObserver(clock, new Handler());
    }
}
