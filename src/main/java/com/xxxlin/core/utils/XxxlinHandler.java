/*
 * Handler that records the elapsedRealtime time each time it handles a message.
 */
package com.xxxlin.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 主线程 Handler，记录最近一次心跳时间
 */
public class XxxlinHandler extends Handler {

    /**
     * 最近一次心跳（elapsedRealtime）
     */
    public static long lastHeartbeat;

    public XxxlinHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs after the default handling; messages posted as Runnables go to that Runnable
        // instead of to handleMessage, so they do not update this time.
        lastHeartbeat = SystemClock.elapsedRealtime();
    }
}
