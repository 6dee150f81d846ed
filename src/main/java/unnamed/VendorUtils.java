/*
 * Device checks against Build.MANUFACTURER, lowercased once at class load, plus a check of an
 * activity's configuration text for a magic-window marker.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

public class VendorUtils {

    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    public static boolean isHuawei() {
        return manufacturer.contains("huawei");
    }

    public static boolean isHuaweiMagicWindow(Activity activity) {
        // The marker is matched in the configuration's string form.
        return activity.getResources().getConfiguration().toString().contains("hw-magic-windows");
    }

    public static boolean isXiaomi() {
        return manufacturer.contains("xiaomi");
    }
}
