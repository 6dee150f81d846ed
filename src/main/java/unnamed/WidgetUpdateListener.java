/*
 * Result callback that refreshes the widget whose serial id belongs to the check page's host,
 * whatever result code and data it receives.
 */
package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public class WidgetUpdateListener implements ResultCallback2 {
    public final CheckPage checkPage;

    public WidgetUpdateListener(CheckPage checkPage) {
        this.checkPage = checkPage;
    }

    @Override
    public void onResult(Object obj, Object obj2) {
        // Both arguments are cast but not otherwise used.
        Integer num = (Integer) obj;
        Intent intent = (Intent) obj2;
        AppWidgetCenter.instance.refreshWidgetBySerialId(this.checkPage.host.serialId);
    }
}
