/*
 * Runnable that redraws one placed widget: it builds a WidgetContext from the app context, the
 * entry's ids, the given style and the widget's size, asks the widget for its RemoteViews and
 * hands them to the system AppWidgetManager for that system widget id. Any Throwable is printed
 * and logged with the id, so one failing widget never ends the thread running it.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 在线程池中按样式生成小部件布局并交给系统显示
 */
public final class WidgetUpdateTask implements Runnable {

    public final AppWidgetCenter center;
    public final WidgetBase widget;
    public final PrefStore style;
    public final WidgetEntry entry;
    public final boolean clearCache;

    public WidgetUpdateTask(AppWidgetCenter center, WidgetBase widget, PrefStore style, WidgetEntry entry, boolean clearCache) {
        this.center = center;
        this.widget = widget;
        this.style = style;
        this.entry = entry;
        this.clearCache = clearCache;
    }

    @Override
    public void run() {
        try {
            // The layout size comes from the widget object itself, not from the stored entry.
            WidgetContext context = new WidgetContext(center.context, entry.systemWidgetId, entry.serialId, style, widget.size, false);
            RemoteViews remoteViews = widget.createLayout(context);
            center.appWidgetManager.updateAppWidget(entry.systemWidgetId, remoteViews);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.e("update widget error systemWidgetId=" + entry.systemWidgetId + ", " + e.getMessage());
        }
    }
}
