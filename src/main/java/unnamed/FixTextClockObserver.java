/*
 * ContentObserver that, on each change notification, makes the FixTextClock refresh its text and
 * update its time; the callbacks are delivered through the given Handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.xxxlin.core.widget.FixTextClock;

public class FixTextClockObserver extends ContentObserver {
    public final FixTextClock clock;

    public FixTextClockObserver(FixTextClock clock, Handler handler) {
        super(handler);
        this.clock = clock;
    }

    @Override
    public void onChange(boolean selfChange) {
        FixTextClock textClock = clock;
        textClock.refreshText(true);
        clock.updateTime();
    }

    /**
     * Both overloads do the same work, so the result does not depend on which one the platform
     * calls.
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        FixTextClock textClock = this.clock;
        textClock.refreshText(true);
        clock.updateTime();
    }
}
