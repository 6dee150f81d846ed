/*
 * Plain data row holding an id, a creation time and the stored text.
 */
package unnamed;

/**
 * widget_search_history 表的一行：一条小部件搜索记录
 */
public class StoreItem {
    public long id;
    public long createTime;
    public String text;
}
