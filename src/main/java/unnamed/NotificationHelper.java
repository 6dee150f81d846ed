/*
 * Looks up the system NotificationManager once, when the helper is built, and keeps it next to the
 * Context it came from.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知管理：持有系统的 NotificationManager
 */
public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        // getSystemService is called on the passed context; the cast holds because
        // NOTIFICATION_SERVICE returns a NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
