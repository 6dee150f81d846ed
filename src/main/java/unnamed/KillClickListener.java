/*
 * Shared click listener that kills the app's own process by its pid at once, with no cleanup or
 * confirmation.
 */
package unnamed;

import android.os.Process;
import android.view.View;

/**
 * 调试: ends the app's process at once.
 */
public final class KillClickListener implements View.OnClickListener {
    public static final KillClickListener INSTANCE = new KillClickListener();

    @Override
    public void onClick(View v) {
        Process.killProcess(Process.myPid());
    }
}
