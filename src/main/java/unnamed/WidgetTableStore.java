/*
 * Persists widget state in two tables of the shared WidgetDatabase: a mapping row per system
 * widget id (its widget id, serialId, created flag and last-used time) and a style row per
 * serialId that several mappings may share. saveRecord writes both rows in one transaction, and
 * deleteRecord drops the style row only when no mapping still points at it. loadStyle and save
 * work on the style row alone, parsing it into or serializing it from the style objects. The
 * duplicate-named methods only delegate to these.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

/**
 * 小部件记录(系统 id 映射)和样式的持久化
 */
public class WidgetTableStore {

    /**
     * Every method goes through this one singleton, so all reads and writes share the same
     * database and DAOs.
     */
    public WidgetDatabase database() {
        return WidgetDatabase.instance;
    }

    /**
     * 系统小部件 id 的映射记录，没有返回 null
     */
    public UsageRecord findRecord(int systemWidgetId) {
        // Looks the row up by system widget id, the key the rest of this store also uses.
        return database().widgetTableDao().findByWidgetId(systemWidgetId);
    }

    public UsageRecord findUsage(int systemWidgetId) {
        return findRecord(systemWidgetId);
    }

    /**
     * 保存映射记录和样式；映射记录原有的尺寸保留
     */
    public void saveRecord(int systemWidgetId, int widgetId, String serialId, boolean flag, String remark,
                           String style, boolean created) {
        // The transaction makes the mapping and style writes land together, so a failure part-way
        // leaves neither table half-updated.
        WidgetDatabase db = database();
        db.runInTransaction(() -> {
            UsageRecord record = db.widgetTableDao().findByWidgetId(systemWidgetId);
            // A new row gets only its key here; on a loaded row, fields not assigned below keep
            // their stored values.
            if (record == null) {
                record = new UsageRecord();
                record.systemWidgetId = systemWidgetId;
            }
            record.widgetId = widgetId;
            record.serialId = serialId;
            record.created = created;
            record.lastUsed = System.currentTimeMillis();
            // The same insert call serves both the new row and the one loaded above.
            db.widgetTableDao().insert(record);

            // Style rows are keyed by serialId, not by system widget id, so two mappings with the
            // same serialId share and overwrite one style row.
            SerialRecord serial = db.serialDao().findBySerialId(serialId);
            if (serial == null) {
                serial = new SerialRecord();
                serial.serialId = serialId;
                serial.widgetId = widgetId;
                serial.flag = flag;
                serial.remark = remark;
                serial.style = style;
                serial.updateTime = System.currentTimeMillis();
                db.serialDao().insert(serial);
            } else {
                serial.widgetId = widgetId;
                serial.flag = flag;
                serial.remark = remark;
                serial.style = style;
                serial.updateTime = System.currentTimeMillis();
                db.serialDao().update(serial);
            }
        });
    }

    /**
     * 删除映射记录，以及不再被任何映射使用的样式和键值数据
     */
    public void deleteRecord(int systemWidgetId) {
        WidgetDatabase db = database();
        db.runInTransaction(() -> {
            // The row is read before it is deleted, because its serialId is needed afterwards to
            // decide whether the style row goes too.
            UsageRecord record = db.widgetTableDao().findByWidgetId(systemWidgetId);
            db.configDao().deleteBySystemWidgetId(systemWidgetId);
            db.widgetTableDao().delete(systemWidgetId);
            // With two widgets on serialId "a", deleting the first finds one mapping left and
            // keeps the style row; deleting the second finds none and removes it.
            if (record != null && record.serialId != null
                    && db.widgetTableDao().findBySerialId(record.serialId).isEmpty()) {
                db.serialDao().deleteBySerialId(record.serialId);
            }
        });
    }

    /**
     * serialId 的样式，没有时为空样式
     */
    public PrefStore loadStyle(String serialId) {
        SerialRecord record = database().serialDao().findBySerialId(serialId);
        // A missing row gives a PrefStore built from null, the empty style the doc comment speaks
        // of.
        return new PrefStore(record == null ? null : record.style);
    }

    public PrefStore getPrefs(String serialId) {
        return loadStyle(serialId);
    }

    /**
     * 保存 serialId 的样式
     */
    public void save(String serialId, ExtrasJson style) {
        // The style is stored as the text of style.toString(), the form loadStyle later hands back
        // to PrefStore.
        WidgetDatabase db = database();
        SerialRecord record = db.serialDao().findBySerialId(serialId);
        if (record == null) {
            record = new SerialRecord();
            record.serialId = serialId;
            record.style = style.toString();
            record.updateTime = System.currentTimeMillis();
            db.serialDao().insert(record);
        } else {
            record.style = style.toString();
            record.updateTime = System.currentTimeMillis();
            db.serialDao().update(record);
        }
    }

    public void saveWidgetSettings(String serialId, ExtrasJson style) {
        save(serialId, style);
    }
}
