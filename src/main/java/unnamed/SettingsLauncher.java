package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

/**
 * 打开系统或其他应用的页面
 */
public class SettingsLauncher {

    /**
     * 打开日历应用并定位到今天，没有可打开的日历应用时返回 false
     */
    public static boolean openCalendarApp(Context context) {
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Intent main = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(main);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }
}
