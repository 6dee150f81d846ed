/*
 * Holds one placed widget's running state; serialId is taken from the widget when the entry is
 * built, while detailEnabled and sdkWidget stay writable, and WidgetClickTask fills sdkWidget on
 * the first click.
 */
package unnamed;

/**
 * 桌面上一个系统小部件 id 对应的运行中小部件
 */
public class WidgetEntry {
    public final int systemWidgetId;
    public final WidgetBase widget;
    public final Item info;
    public final String serialId;
    /**
     * 由专属 Provider 绑定创建
     */
    public boolean detailEnabled;
    /**
     * 隐私政策未同意时代替显示的小部件
     */
    public WidgetBase sdkWidget;

    public WidgetEntry(int systemWidgetId, WidgetBase widget, Item info) {
        this.systemWidgetId = systemWidgetId;
        this.widget = widget;
        this.info = info;
        this.serialId = widget.serialId;
    }
}
