/*
 * Non-instantiable holder for the shared data-model interfaces.
 */
package unnamed;

/**
 * 数据模型的共用接口
 */
public final class Model {

    private Model() {
    }

    /**
     * 有唯一 id 的数据，按 id 查找、替换、删除
     */
    public interface Identifiable<K> {
        K getId();
    }
}
