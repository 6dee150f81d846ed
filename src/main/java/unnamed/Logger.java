/*
 * Thin wrapper over android.util.Log.println. Every shortcut uses the DialogWidget tag: d, debug
 * and log write at DEBUG, info at INFO, warn at WARN, and e and error at ERROR.
 */
package unnamed;

import android.util.Log;

/**
 * 应用日志：统一 tag，按级别写到 android.util.Log。
 */
public final class Logger {

    public static final String TAG = "DialogWidget";

    private Logger() {
    }

    public static void log(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void log(String tag, int priority, String msg) {
        // A null message is printed as the text "null", because Log.println rejects a null
        // message.
        Log.println(priority, tag, msg == null ? "null" : msg);
    }

    public static void d(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void debug(String msg) {
        log(TAG, Log.DEBUG, msg);
    }

    public static void info(String msg) {
        log(TAG, Log.INFO, msg);
    }

    public static void warn(String msg) {
        log(TAG, Log.WARN, msg);
    }

    public static void e(String msg) {
        log(TAG, Log.ERROR, msg);
    }

    public static void error(String msg) {
        log(TAG, Log.ERROR, msg);
    }
}
