package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room access for target_item rows: insert, update, delete by widget serial or by id, and listing
 * by widget serial.
 */
public final class TargetItemDaoImpl extends TargetDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TargetItem> insertAdapter;
    public final UpdateAdapter<TargetItem> updateAdapter;
    public final DeleteAdapter deleteBySerialAdapter;
    public final DeleteAdapter deleteByIdAdapter;

    public TargetItemDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key already exists is overwritten instead of
                // causing a conflict error.
                return "INSERT OR REPLACE INTO `target_item` (`id`,`widget_serial_id`,`title`,`encourage`,`unit`,`target_num`,`current_num`,`create_time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SqlStatement stmt, Object obj) {
                // Parameters 1 to 8 follow the column order of the query. String columns bind NULL
                // for null fields, and the three numbers are always bound as long.
                TargetItem value = (TargetItem) obj;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.widgetSerialId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.widgetSerialId);
                }
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                if (value.encourage == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.encourage);
                }
                if (value.unit == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.unit);
                }
                stmt.bindLong(6, value.targetNum);
                stmt.bindLong(7, value.currentNum);
                stmt.bindLong(8, value.createTime);
            }
        };
        new AtomicBoolean(false);
        updateAdapter = new UpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // Nine parameters: 1 to 8 set the columns, and 9 is the WHERE id.
                return "UPDATE OR REPLACE `target_item` SET `id` = ?,`widget_serial_id` = ?,`title` = ?,`encourage` = ?,`unit` = ?,`target_num` = ?,`current_num` = ?,`create_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SqlStatement stmt, Object obj) {
                TargetItem targetItem = (TargetItem) obj;
                if (targetItem.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, targetItem.id);
                }
                if (targetItem.widgetSerialId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, targetItem.widgetSerialId);
                }
                if (targetItem.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, targetItem.title);
                }
                if (targetItem.encourage == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, targetItem.encourage);
                }
                if (targetItem.unit == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, targetItem.unit);
                }
                stmt.bindLong(6, targetItem.targetNum);
                stmt.bindLong(7, targetItem.currentNum);
                stmt.bindLong(8, targetItem.createTime);
                // The same id fills the WHERE clause, so the row is matched by its current id.
                if (targetItem.id == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, targetItem.id);
                }
            }
        };
        deleteBySerialAdapter = new DeleteAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every target belonging to one widget.
                return "delete from target_item where widget_serial_id=?";
            }
        };
        deleteByIdAdapter = new DeleteAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes only the row whose id matches.
                return "delete from target_item where id=?";
            }
        };
    }

    @Override
    public void objectInsertion(TargetItem targetEntity) {
        database.ͱ();
        database.Ͳ();
        // The closing call sits in finally, so it runs whether insert succeeds or throws.
        try {
            insertAdapter.insert(targetEntity);
            database.ϩ();
        } finally {
            database.ͷ();
        }
    }

    @Override
    public void objectUpdate(TargetItem targetEntity) {
        database.ͱ();
        database.Ͳ();
        try {
            updateAdapter.handle(targetEntity);
            database.ϩ();
        } finally {
            database.ͷ();
        }
    }

    @Override
    public void deleteTarget(String serialId) {
        database.ͱ();
        // The statement is bound before the try; a null serialId binds NULL, which matches no row
        // because = NULL is never true in SQL.
        SqlStatement statement = deleteBySerialAdapter.acquire();
        if (serialId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, serialId);
        }
        database.Ͳ();
        try {
            statement.executeUpdateDelete();
            database.ϩ();
        } catch (Throwable e) {
            // On error, the statement is handed back before rethrowing.
            database.ͷ();
            deleteBySerialAdapter.release(statement);
            throw e;
        }
        database.ͷ();
        // 释放共享的语句
        if (statement == deleteBySerialAdapter.statement) {
            deleteBySerialAdapter.lock.set(false);
        }
    }

    @Override
    public void deleteAllTargets(String id) {
        database.ͱ();
        // Same pattern as deleteTarget, keyed on id; a null id binds NULL and deletes nothing.
        SqlStatement statement = deleteByIdAdapter.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        database.Ͳ();
        try {
            statement.executeUpdateDelete();
            database.ϩ();
        } catch (Throwable e) {
            database.ͷ();
            deleteByIdAdapter.release(statement);
            throw e;
        }
        database.ͷ();
        // 释放共享的语句
        if (statement == deleteByIdAdapter.statement) {
            deleteByIdAdapter.lock.set(false);
        }
    }

    @Override
    public List<TargetItem> getTargets(String id) {
        TargetItem targetEntity;
        // Newest first by create_time; a null id matches no rows and yields an empty list.
        String sql = "select * from target_item where widget_serial_id=? order by create_time desc";
        RoomQuery acquire = RoomQuery.acquire(sql, 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        database.ͱ();
        Cursor query = DbUtil.query(database, acquire, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column throws instead
            // of reading the wrong field.
            int idIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "id");
            int serialIdIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "widget_serial_id");
            int titleIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "title");
            int encourageIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "encourage");
            int unitIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "unit");
            int targetNumIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "target_num");
            int currentNumIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "current_num");
            int createTimeIndex = ColumnIndexUtil.ColumnLookup.getColumnIndexOrThrow(query, "create_time");
            List<TargetItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string;
                targetEntity = new TargetItem();
                // String columns keep SQL NULL as Java null rather than an empty string.
                if (query.isNull(idIndex)) {
                    string = null;
                } else {
                    string = query.getString(idIndex);
                }
                targetEntity.id = string;
                if (query.isNull(serialIdIndex)) {
                    string = null;
                } else {
                    string = query.getString(serialIdIndex);
                }
                targetEntity.widgetSerialId = string;
                if (query.isNull(titleIndex)) {
                    string = null;
                } else {
                    string = query.getString(titleIndex);
                }
                targetEntity.title = string;
                if (query.isNull(encourageIndex)) {
                    string = null;
                } else {
                    string = query.getString(encourageIndex);
                }
                targetEntity.encourage = string;
                if (query.isNull(unitIndex)) {
                    string = null;
                } else {
                    string = query.getString(unitIndex);
                }
                targetEntity.unit = string;
                targetEntity.targetNum = query.getLong(targetNumIndex);
                targetEntity.currentNum = query.getLong(currentNumIndex);
                targetEntity.createTime = query.getLong(createTimeIndex);
                arrayList.add(targetEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
