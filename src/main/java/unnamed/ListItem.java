/*
 * Plain row holder for sentences and, through title, for category rows; all fields are read and
 * written directly.
 */
package unnamed;

/**
 * sentence 表的一行：一条句子
 */
public class ListItem {
    public String id;
    public long createTime;
    public long updateTime;
    public String content;
    public String author;
    public String categoryId;
    public int listSort;
    public boolean check;
    /** sentence_category 表的分类名（分类行用） */
    public String title;
}
