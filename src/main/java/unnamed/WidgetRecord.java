/*
 * Mutable pair built by WidgetClassResolver.getAllWidgetClasses; value is boxed so it can be null.
 */
package unnamed;

/**
 * 桌面上已放置的一个小部件：index 为系统小部件 id，value 为记录里它绑定的小部件类型 id（没有记录时为 null）
 */
public class WidgetRecord {
    public int index;

    public Integer value;

    public WidgetRecord(int index, Integer value) {
        this.index = index;
        this.value = value;
    }
}
