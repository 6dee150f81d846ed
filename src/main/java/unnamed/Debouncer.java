/*
 * Tells a single press from a double one. The first submit schedules flushTask after delay; a
 * second submit before it runs cancels it and reports true at once, and otherwise flushTask
 * reports false. count, pending and callback are shared by submit and flushTask and are reset
 * after each report.
 */
package unnamed;

import com.xxxlin.core.BaseApplication;

public class Debouncer {

    public int count = 0;
    public boolean pending = false;
    public boolean enabled = true;
    public ValueCallback<Boolean> callback = null;

    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onValue(count > 1);
            }
            count = 0;
            pending = false;
            callback = null;
        }
    };

    public void submit(int delay, ValueCallback<Boolean> callback) {
        // When disabled, every submit reports false at once.
        if (!enabled) {
            callback.onValue(false);
            count = 0;
            pending = false;
            return;
        }
        this.callback = callback;
        count++;
        if (count > 1) {
            // 当前已是双击
            BaseApplication.mainHandler.removeCallbacks(flushTask);
            callback.onValue(true);
            count = 0;
            pending = false;
            this.callback = null;
            return;
        }

        if (!pending) {
            pending = true;
            // 等待下一次点击 以确定是否双击
            BaseApplication.mainHandler.removeCallbacks(flushTask);
            BaseApplication.postDelayed(flushTask, delay);
        }
    }
}
