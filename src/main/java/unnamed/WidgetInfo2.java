/*
 * Each catalog entry exposes its widget class and discover grid span.
 */
package unnamed;

/**
 * 发现页/首页目录中的一个小部件类型：小部件类和它在 6 列网格中的宽度
 */
public interface WidgetInfo2 {
    Class<? extends WidgetBase> getWidgetClass();

    int getDiscoverSpanSize();
}
