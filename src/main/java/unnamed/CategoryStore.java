package unnamed;

/**
 * sentence_category 表：句子分类
 */
public abstract class CategoryStore {
    public abstract void delete(String categoryId);
}
