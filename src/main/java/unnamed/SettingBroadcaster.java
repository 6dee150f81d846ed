/*
 * Keeps one process-wide broadcaster on the application context. Its send delivers intents only to
 * receivers in this app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 向本应用的所有进程发送设置变更广播（限定本应用包名，其它应用收不到）
 */
public final class SettingBroadcaster {
    private static SettingBroadcaster instance;

    public final Context context;

    private SettingBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized SettingBroadcaster getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the static field never holds the Activity a
            // caller passed. Later calls ignore their context argument and reuse this instance.
            instance = new SettingBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public void send(Intent intent) {
        // setPackage changes the caller's own Intent object and limits delivery to components of
        // this package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
