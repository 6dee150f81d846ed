/*
 * Two refresh paths: redrawing every widget that shares a serialId through AppWidgetCenter, and a
 * broadcast telling the app's own components that settings changed.
 */
package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 小部件事件刷新：按 serialId 重画小部件
 */
public class WidgetUpdater {

    public void refresh(WidgetBase widget) {
        // Works by serialId, so every placed widget sharing the style is redrawn, not just this
        // one.
        AppWidgetCenter.instance.refreshWidgetBySerialId(widget.serialId);
    }

    /**
     * Tells the app's other processes (widget service) that the settings changed; they re-read them
     * (App.refreshSettings).
     */
    public void sendUpdateSettingBroadcast() {
        Intent intent = new Intent("action_update_setting");
        // Setting the package keeps the broadcast within this app's package.
        intent.setPackage(UsageStatsUtils.getAppContext().getPackageName());
        UsageStatsUtils.getAppContext().sendBroadcast(intent);
    }
}
