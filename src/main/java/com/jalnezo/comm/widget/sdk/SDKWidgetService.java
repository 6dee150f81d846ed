/*
 * Background service that tracks screen on and off broadcasts and forwards start commands to the
 * widget center's SDK config. The receiver registered in onCreate sets or clears bit 1 of each
 * active widget's state flags. It calls onPause or onResume only when that bit change flips
 * whether the widget has any flags, then notifies the static listener list. The screenOff field
 * and the listener list are static and shared by every instance.
 */
package com.jalnezo.comm.widget.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.WidgetBase;
import unnamed.WidgetEntry;

/**
 * <pre>
 * SDK后台Service
 *
 * </pre>
 */
public abstract class SDKWidgetService extends Service {

    /**
     * Last screen state seen by the receiver; it stays false until the first screen-off broadcast.
     */
    public static boolean screenOff;
    /**
     * dispatchScreenState iterates this list directly, so listeners must not be added or removed
     * from inside a callback.
     */
    public static final List<ScreenStateListener> listeners = new ArrayList<>();
    public ScreenStateReceiver screenReceiver;

    public static void dispatchScreenState(boolean off) {
        for (ScreenStateListener listener : listeners) {
            listener.onScreenStateChanged(off);
        }
    }

    /**
     * 监听屏幕亮灭事件
     */
    @SuppressWarnings("unused")
    public static abstract class ScreenStateListener {
        public void onScreenStateChanged(boolean off) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 注册屏幕亮灭广播
        {
            IntentFilter screenStateFilter = new IntentFilter();
            screenStateFilter.addAction("android.intent.action.SCREEN_OFF");
            screenStateFilter.addAction("android.intent.action.SCREEN_ON");
            screenReceiver = new ScreenStateReceiver();
            // Registered at runtime because screen on and off actions reach only dynamically
            // registered receivers; onDestroy unregisters this same instance.
            registerReceiver(screenReceiver, screenStateFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            AppWidgetCenter appWidgetCenter = AppWidgetCenter.instance;
            try {
                // Exceptions from the command handler are printed and swallowed, so one bad
                // command does not stop the service.
                appWidgetCenter.sdkConfig.handleServiceCommand(appWidgetCenter,this,intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                // A null action becomes empty because a string switch throws on null; an empty
                // action matches neither case.
                action = "";
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON: {
                    screenOff = false;
                    AppWidgetCenter center = AppWidgetCenter.instance;
                    Logger.d("");
                    // 清除熄屏暂停标记，恢复由此暂停的小部件
                    int size = center.activeWidgets.size();
                    // Walks the active widgets from the last index down to 0.
                    while (--size >= 0) {
                        WidgetEntry entry = center.activeWidgets.valueAt(size);
                        WidgetBase widget = entry.widget;
                        // Bit 1 marks the screen-off pause. onResume fires only if hasStateFlags
                        // was true before bit 1 is cleared and false after, so a widget still held
                        // by another flag stays paused.
                        boolean paused = widget.hasStateFlags();
                        widget.stateFlags &= ~1;
                        if (paused && !widget.hasStateFlags()) {
                            Logger.d("sdk widget onResume " + entry.info.widgetName);
                            widget.onResume();
                        }
                    }
                    SDKWidgetService.dispatchScreenState(false);
                    break;
                }
                case Intent.ACTION_SCREEN_OFF: {
                    screenOff = true;
                    AppWidgetCenter center = AppWidgetCenter.instance;
                    Logger.d("");
                    // 设置熄屏暂停标记，暂停正在运行的小部件
                    int size = center.activeWidgets.size();
                    while (--size >= 0) {
                        WidgetEntry entry = center.activeWidgets.valueAt(size);
                        WidgetBase widget = entry.widget;
                        boolean paused = widget.hasStateFlags();
                        widget.stateFlags |= 1;
                        // This mirrors screen-on: onPause fires only when setting bit 1 turns
                        // hasStateFlags from false to true. A widget already paused for another
                        // reason is not paused twice.
                        if (!paused && widget.hasStateFlags()) {
                            Logger.d("sdk widget onPause " + entry.info.widgetName);
                            widget.onPause();
                        }
                    }
                    SDKWidgetService.dispatchScreenState(true);
                    break;
                }
            }
        }
    }
}
