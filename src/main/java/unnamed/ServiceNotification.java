/*
 * Mutable holder for everything needed to build a foreground service notification. It holds text,
 * intent, group, color, action and person lists, and a base Notification for the low-level fields.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 前台服务通知的内容；AppCoreService.showForegroundNotification 按这些字段构建通知
 */
public class ServiceNotification {
    public final Context context;
    public final String channelId;
    /**
     * 图标、声音、振动、标志位等基础字段
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String group;
    public int color;
    /**
     * The timestamp is shown by default, and system-suggested actions are allowed by default.
     */
    public boolean showWhen = true;
    public boolean allowSystemGeneratedContextualActions = true;
    public Bundle extras;
    public final ArrayList<NotifAction> actions = new ArrayList<>();
    public final ArrayList<NotifAction> invisibleActions = new ArrayList<>();
    public final ArrayList<PersonEntry> persons = new ArrayList<>();
    public ArrayList<String> people = new ArrayList<>();

    public ServiceNotification(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The notification time is fixed when this object is created, not when the notification is
        // later posted.
        notification.when = System.currentTimeMillis();
        // The default audio stream is set so the base Notification starts with the platform's
        // default sound routing.
        notification.audioStreamType = Notification.STREAM_DEFAULT;
    }
}
