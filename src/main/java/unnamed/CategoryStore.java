/*
 * Abstract access to sentence categories: insert, list all, and delete by id.
 */
package unnamed;

/**
 * sentence_category 表：句子分类
 */
import java.util.List;

public abstract class CategoryStore {
    public abstract void insert(ListItem category);

    public abstract List<ListItem> getAll();

    public abstract void delete(String categoryId);
}
