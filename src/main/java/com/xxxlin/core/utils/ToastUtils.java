/*
 * Toast helpers that take either a string resource or text; every path ends in show(text,
 * duration), which moves itself onto the main thread when needed.
 */
package com.xxxlin.core.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.xxxlin.core.BaseApplication;

/**
 * Toast 工具，任意线程可调用
 */
public class ToastUtils {

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        show(context().getString(resId), duration);
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        // Off the main thread, the same call is reposted to mainHandler, and the toast is made
        // there on a later pass of the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BaseApplication.mainHandler.post(() -> show(text, duration));
            return;
        }
        Toast.makeText(context(), text, duration).show();
    }

    /**
     * BaseApplication.instance is only set in onCreate, so toasts must be requested after that.
     */
    private static Context context() {
        return BaseApplication.instance;
    }
}
