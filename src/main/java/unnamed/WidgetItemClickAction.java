/*
 * Receives a Boolean double-click flag for a widget item click and routes it. A double click on a
 * widget that is neither the default nor the fallback widget opens the widget activity. Anything
 * else goes to onNotify on the entry for appWidgetId: the fallback widget goes through its
 * sdkWidget and all others through widget. Any Throwable is caught and logged, so the callback
 * never throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public final class WidgetItemClickAction implements ValueCallback {

    public final AppWidgetCenter center;
    public final int widgetId;
    public final Context context;
    public final int appWidgetId;
    public final Intent intent;
    public final int position;
    public final int viewId;
    public final int fillInId;

    public WidgetItemClickAction(AppWidgetCenter center, int widgetId, Context context, int appWidgetId, Intent intent, int position, int viewId, int fillInId) {
        this.center = center;
        this.widgetId = widgetId;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.intent = intent;
        this.position = position;
        this.viewId = viewId;
        this.fillInId = fillInId;
    }

    @Override
    public final void onValue(Object obj) {
        Boolean isDoubleClick = (Boolean) obj;
        try {
            Logger.d("invokeWidgetItemClick call isDoubleClick=" + isDoubleClick);
            // A null flag fails when it is unboxed here and ends up in the catch below, not in the
            // caller.
            if (isDoubleClick && widgetId != center.defaultWidgetInfo.widgetId
                    && widgetId != center.fallbackWidgetInfo.widgetId) {
                center.openWidgetActivity(context, appWidgetId, null);
            } else {
                AppWidgetCenter instance = AppWidgetCenter.instance;
                WidgetEntry holder = instance.ensureWidget(appWidgetId);
                // Only the fallback widget uses the entry's sdkWidget; every other id is sent to
                // the entry's widget.
                if (widgetId == center.fallbackWidgetInfo.widgetId) {
                    // the privacy policy tip widget is created on first use
                    if (holder.sdkWidget == null) {
                        // Created on the first click and kept on the entry, so later clicks reuse
                        // the same instance.
                        holder.sdkWidget = instance.instantiateWidget(appWidgetId, holder.serialId,
                                instance.fallbackWidgetInfo.widgetClass);
                    }
                    Logger.d("invokeWidgetItemClick dispatch to privacyPolicyTipWidget.onNotify");
                    holder.sdkWidget.onNotify(context, intent, position, viewId, fillInId);
                } else {
                    Logger.d("invokeWidgetItemClick dispatch to SDKWidget.onNotify");
                    holder.widget.onNotify(context, intent, position, viewId, fillInId);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.e("invokeWidgetItemClick error:" + e.getMessage());
        }
    }
}
