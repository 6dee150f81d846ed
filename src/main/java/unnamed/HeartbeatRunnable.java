/*
 * Repeatedly stamps a shared heartbeat time on a handler's thread every 3333 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.xxxlin.core.utils.XxxlinHandler;

public class HeartbeatRunnable implements Runnable {
    public final Handler handler;

    public HeartbeatRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Uses the monotonic elapsed-realtime clock, so changes to the wall clock do not shift the
        // stamp.
        XxxlinHandler.lastHeartbeat = SystemClock.elapsedRealtime();
        // Reposting itself keeps the cycle going for as long as it stays queued on the handler.
        handler.postDelayed(this, 3333);
    }
}
