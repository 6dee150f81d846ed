/*
 * Plain data object with public fields for one mapping row; it holds no logic, so its meaning
 * comes from the code that fills and reads it.
 */
package unnamed;

/**
 * widget_mapping 表的一行：系统小部件 id 与小部件类型、serialId 的映射及其尺寸
 */
public class UsageRecord {
    public int systemWidgetId;
    public int widgetId;
    public String serialId;
    /**
     * 由专属 Provider 绑定创建
     */
    public boolean created;
    public long lastUsed;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
}
