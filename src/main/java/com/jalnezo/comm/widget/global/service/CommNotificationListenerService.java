/*
 * Runs as the notification listener, which grants access to active media sessions and posted
 * notifications. Once connected it subscribes to changes in the session list and to each session's
 * playback and metadata callbacks. Every such event redraws the serialIds in observedSerialIds
 * through AppWidgetCenter. Posted notifications are copied into every box in notificationGroups,
 * and those boxes are redrawn. The static helpers findController and sendMediaKey let widget code
 * control a player without holding the service.
 */
package com.jalnezo.comm.widget.global.service;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Logger;

/**
 * 通知监听服务: with notification access granted, the app may read the active media sessions.
 * The music widgets register their serialId in observedSerialIds and are redrawn whenever a
 * session, its track or its play state changes.
 */
public class CommNotificationListenerService extends NotificationListenerService {

    /**
     * serialIds of the placed music widgets (added in onSave, removed in onDestroy)
     */
    public static final Set<String> observedSerialIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Callbacks currently registered, keyed by controller, so that watch can unregister all of
     * them before registering a new set.
     */
    public final Map<MediaController, MediaController.Callback> callbacks = new HashMap<>();
    public MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;

    /**
     * The active session of the app, or null when it has none or access is not granted.
     */
    public static MediaController findController(Context context, String packageName) {
        MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (manager == null || packageName == null) {
            return null;
        }
        try {
            // Passing this service's component is what lets getActiveSessions succeed; without
            // notification access it throws SecurityException, which is logged and ends in null.
            List<MediaController> controllers = manager.getActiveSessions(
                    new ComponentName(context, CommNotificationListenerService.class));
            // The first session whose package matches wins; for an app with several sessions, this
            // is whichever one the list gives first.
            for (MediaController controller : controllers) {
                if (packageName.equals(controller.getPackageName())) {
                    return controller;
                }
            }
        } catch (SecurityException e) {
            Logger.log("findController " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends a media button press (down, then up) to the session.
     */
    public static void sendMediaKey(MediaController controller, int keyCode) {
        // Down and then up form one complete press, as a hardware media key would send it.
        controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Redraws every observed music widget.
     */
    public static void refreshObserved() {
        List<String> ids;
        synchronized (observedSerialIds) {
            // Copying under the set's own lock lets the loop run without it, so a widget adding or
            // removing its id during a refresh does not break the iteration.
            ids = new ArrayList<>(observedSerialIds);
        }
        for (String serialId : ids) {
            AppWidgetCenter.instance.refreshWidgetBySerialId(serialId);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        // Each change in the active session list re-registers callbacks on the new list and
        // redraws the widgets, so a newly started player shows up.
        sessionsListener = controllers -> {
            watch(controllers);
            refreshObserved();
        };
        try {
            ComponentName name = new ComponentName(this, CommNotificationListenerService.class);
            manager.addOnActiveSessionsChangedListener(sessionsListener, name);
            // The sessions already active at connect time are watched at once, because the
            // listener reports only later changes.
            watch(manager.getActiveSessions(name));
        } catch (SecurityException e) {
            Logger.log("onListenerConnected " + e.getMessage());
        }
        // Runs even when the calls above threw, so the widgets redraw once on every connection.
        refreshObserved();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (sessionsListener != null) {
            manager.removeOnActiveSessionsChangedListener(sessionsListener);
        }
        watch(null);
    }

    /**
     * Follows track and play-state changes of the given sessions.
     */
    public void watch(List<MediaController> controllers) {
        // Old callbacks are removed first so that a controller listed again is not registered
        // twice and sessions that have ended stop reporting; null input stops after this step.
        for (Map.Entry<MediaController, MediaController.Callback> entry : callbacks.entrySet()) {
            entry.getKey().unregisterCallback(entry.getValue());
        }
        callbacks.clear();
        if (controllers == null) {
            return;
        }
        for (MediaController controller : controllers) {
            MediaController.Callback callback = new MediaController.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackState state) {
                    refreshObserved();
                }

                @Override
                public void onMetadataChanged(MediaMetadata metadata) {
                    refreshObserved();
                }
            };
            // Callbacks are delivered on the main looper, so refreshObserved runs on the main
            // thread.
            controller.registerCallback(callback, new Handler(Looper.getMainLooper()));
            callbacks.put(controller, callback);
        }
    }

    // ---- notification box (NotificationBoxWidget): each box (by serialId) collects the posted
    // notifications until it is cleared

    /**
     * One notification as the box shows it
     */
    public static class NotificationInfo {
        public String key;
        public String packageName;
        public String title;
        public String content;
        public long postTime;
    }

    /**
     * The notifications one box holds, by notification key (a re-posted notification replaces
     * its older version)
     */
    public static class PackageNotifications {
        /**
         * A concurrent map lets sorted() copy the values while collect is putting new ones.
         */
        public Map<String, NotificationInfo> notifications = new java.util.concurrent.ConcurrentHashMap<>();

        /**
         * Newest first
         */
        public List<NotificationInfo> sorted() {
            List<NotificationInfo> list = new ArrayList<>(notifications.values());
            // Sorted by descending postTime: for times 100 and 200 the comparator puts 200 first.
            list.sort((a, b) -> Long.compare(b.postTime, a.postTime));
            return list;
        }
    }

    /**
     * Maps a box serialId to its notifications. collect fills only boxes already present here, so
     * with no entry a notification is stored nowhere.
     */
    public static final Map<String, PackageNotifications> notificationGroups = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Adds the notification to every box and redraws them
     */
    public static void collect(android.service.notification.StatusBarNotification sbn) {
        android.os.Bundle extras = sbn.getNotification().extras;
        NotificationInfo info = new NotificationInfo();
        info.key = sbn.getKey();
        info.packageName = sbn.getPackageName();
        CharSequence title = extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
        // A missing title or text becomes an empty string, so the box never has null fields to
        // draw.
        info.title = title == null ? "" : title.toString();
        info.content = text == null ? "" : text.toString();
        info.postTime = sbn.getPostTime();
        for (Map.Entry<String, PackageNotifications> group : notificationGroups.entrySet()) {
            // The same NotificationInfo object is shared by all boxes, and putting it under its
            // key replaces an earlier version in each box.
            group.getValue().notifications.put(info.key, info);
            AppWidgetCenter.instance.refreshWidgetBySerialId(group.getKey());
        }
    }

    @Override
    public void onNotificationPosted(android.service.notification.StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        collect(sbn);
    }
}
