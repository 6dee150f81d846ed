/*
 * One widget_serial row: the database id, serialId, widget id, flag, remark, style and update
 * time.
 */
package unnamed;

/**
 * widget_serial 表的一行：serialId 对应的样式数据
 */
public class SerialRecord {
    public long id;
    public String serialId;
    public int widgetId;
    public boolean flag;
    public String remark;
    /**
     * 样式 JSON
     */
    public String style;
    public long updateTime;
}
