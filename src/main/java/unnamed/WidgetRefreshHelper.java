/*
 * Thin static wrappers over the widget center's redraw calls.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 设计页对桌面小部件的刷新：新放置后刷新同类型的小部件，恢复默认样式
 */
public final class WidgetRefreshHelper {

    /**
     * 刷新桌面上该类型的全部小部件
     */
    public static void refresh(Class<? extends WidgetBase> widgetClass) {
        AppWidgetCenter.instance.refreshWidgetsByClass(widgetClass);
    }

    /**
     * 清除保存的样式，小部件回到默认样式并重画（桌面上的和预览的都会重画）
     */
    public static void resetStyle(WidgetEntry entry) {
        // The empty style is saved first, then passed to the widget's onSave, and only then is
        // every widget with this serialId redrawn, so the redraw reads the cleared style.
        PrefStore style = new PrefStore();
        AppWidgetCenter.instance.widgetTableStore.save(entry.serialId, style);
        entry.widget.onSave(style);
        AppWidgetCenter.instance.refreshWidgetBySerialId(entry.serialId);
    }
}
