/*
 * Answers two capability questions by calling an external content provider through the app
 * context, and caches each answer in a static Boolean. The cache is set to false before the query,
 * so a thrown exception or a null Bundle leaves false cached for later calls. Only a returned
 * Bundle can make the answer true.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public class MiuiWidgetSupport {

    public static Boolean widgetSupported;
    public static Boolean detailPageSupported;

    public static boolean isDetailPageSupported() {
        if (detailPageSupported != null) return detailPageSupported;
        detailPageSupported = false;
        Uri uri = Uri.parse("content://com.miui.personalassistant.widget.external");
        try {
            Bundle response = UsageStatsUtils.getAppContext().getContentResolver().call(uri,
                    "isMiuiWidgetDetailPageSupported", null, null);
            if (response != null) {
                // Bundle.getBoolean yields false when the key is missing from the reply.
                detailPageSupported = response.getBoolean("isMiuiWidgetDetailPageSupported");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailPageSupported;
    }

    /**
     * 获取是否支持小米的小组件
     */
    public static boolean isWidgetSupported() {
        if (widgetSupported != null) return widgetSupported;
        widgetSupported = false;
        Uri uri = Uri.parse("content://com.miui.personalassistant.widget.external");
        try {
            Bundle response = UsageStatsUtils.getAppContext().getContentResolver().call(uri,
                    "isMiuiWidgetSupported", null, null);
            if (response != null) {
                widgetSupported = response.getBoolean("isMiuiWidgetSupported");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return widgetSupported;

    }
}
