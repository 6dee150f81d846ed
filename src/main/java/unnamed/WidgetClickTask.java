/*
 * Receives the single-or-double-click verdict for a tap on a placed widget and routes it: a double
 * tap opens the editing screen, anything else reaches the widget's onBroadcast with the stored
 * intent and view id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 小部件点击：双击打开编辑界面，单击交给小部件的 onBroadcast
 */
public final class WidgetClickTask implements ValueCallback<Boolean> {

    public final AppWidgetCenter center;
    public final int widgetId;
    public final Context context;
    public final int systemWidgetId;
    public final Intent intent;
    public final int viewId;

    public WidgetClickTask(AppWidgetCenter center, int widgetId, Context context, int systemWidgetId, Intent intent, int viewId) {
        this.center = center;
        this.widgetId = widgetId;
        this.context = context;
        this.systemWidgetId = systemWidgetId;
        this.intent = intent;
        this.viewId = viewId;
    }

    @Override
    public void onValue(Boolean isDoubleClick) {
        try {
            Logger.d("invokeWidgetClick call isDoubleClick=" + isDoubleClick);
            // 默认小部件和隐私提示小部件没有编辑界面，双击按单击处理
            if (isDoubleClick && widgetId != center.defaultWidgetInfo.widgetId
                    && widgetId != center.fallbackWidgetInfo.widgetId) {
                center.openWidgetActivity(context, systemWidgetId, null);
                return;
            }
            // ensureWidget supplies the running entry for the system id before the broadcast is
            // delivered.
            WidgetEntry entry = center.ensureWidget(systemWidgetId);
            if (widgetId == center.fallbackWidgetInfo.widgetId) {
                // The fallback widget is created on the first click and kept in the entry, so
                // later clicks reuse it.
                if (entry.sdkWidget == null) {
                    entry.sdkWidget = center.instantiateWidget(systemWidgetId, entry.serialId, center.fallbackWidgetInfo.widgetClass);
                }
                entry.sdkWidget.onBroadcast(context, intent, viewId);
            } else {
                entry.widget.onBroadcast(context, intent, viewId);
            }
        } catch (Throwable e) {
            // Every failure is logged and swallowed, so a broken widget never throws back into the
            // click dispatch.
            e.printStackTrace();
            Logger.e("invokeWidgetClick error:" + e.getMessage());
        }
    }
}
