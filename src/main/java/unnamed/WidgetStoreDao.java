/*
 * Abstract access to widget_store rows, each addressed by serialId and key; rows can be removed
 * per owner or all orphans at once, and updateSerialId moves a widget's rows to a new id.
 */
package unnamed;

/**
 * widget_store 表：按 serialId 保存的小部件键值数据
 */
public abstract class WidgetStoreDao {

    public abstract void deleteBySerialId(String serialId);

    public abstract void deleteBySystemWidgetId(int systemId);

    public abstract void deleteOrphans();

    public abstract DataRecord getWidget(String serialId, String key);

    public abstract void insert(DataRecord settings);

    public abstract void updateSerialId(String originalId, String serialId);
}
