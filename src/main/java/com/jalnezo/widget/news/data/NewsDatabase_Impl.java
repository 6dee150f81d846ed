/*
 * Room database implementation behind NewsDatabase, holding a single table named rss.
 * createOpenHelper hands the SQLite helper factory a RoomOpenHelper delegate, and that delegate
 * creates, drops and validates rss against the expected columns and index.
 * createInvalidationTracker registers rss so that observers hear of writes to it, and
 * clearAllTables empties it. getRssDao builds one RssDaoImpl per database object using
 * double-checked locking on a volatile field.
 */
package com.jalnezo.widget.news.data;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import unnamed.RssDao;
import unnamed.RssDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDatabase_Impl extends NewsDatabase {
    // Volatile so that a DAO published under the lock in getRssDao is seen fully built by threads
    // that read the field without locking.
    public volatile RssDao _rssDao;

    @Override
    public void clearAllTables() {
        // This is Room's main-thread check, which is skipped because the builder in NewsDatabase
        // sets allowMainThreadQueries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, so invalidation observers of rss are
            // notified when the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `rss`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs only after endTransaction so the deletion moves from the
            // write-ahead log into the main file. The cursor is closed at once because only the
            // side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, for example when this call is nested in one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only rss is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rss");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is given schema version 1. RoomOpenHelper compares the hash stored in
        // room_master_table with the first string below, and accepts the second as an alternative;
        // any other hash fails the open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This column list must stay in step with onValidateSchema below, or validation
                // fails on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rss` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `serial_id` TEXT, `rss_title` TEXT, `rss_link` TEXT, `link` TEXT, `title` TEXT, `description` TEXT, `pub_date` TEXT, `pub_date_time` INTEGER NOT NULL, `preview_img` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rss_id` ON `rss` (`id`)");
                // Room's master table keeps the schema identity hash in the single row with id 42.
                // RoomOpenHelper reads that row on open to detect a schema change.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '111ddd7818dd6156bc3e5586c065e273')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used on destructive fallback to remove rss before createAllTables builds it
                // again.
                db.execSQL("DROP TABLE IF EXISTS `rss`");
                // Each registered callback entry is only checked for null here; a null entry
                // throws NullPointerException.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker is set up, because tracking works
                // through this connection.
                mDatabase = db;
                // Prepares change tracking on this connection so that DAO observers of rss receive
                // notifications.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room removes any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // This is the expected shape of rss with its eleven columns. The boolean marks NOT
                // NULL, and the number is the primary-key position: 1 for id and 0 for every other
                // column.
                final HashMap<String, TableInfo.Column> _columnsRss = new HashMap<String, TableInfo.Column>(11);
                _columnsRss.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("rss_title", new TableInfo.Column("rss_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("rss_link", new TableInfo.Column("rss_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("pub_date", new TableInfo.Column("pub_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("pub_date_time", new TableInfo.Column("pub_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRss.put("preview_img", new TableInfo.Column("preview_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRss = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRss = new HashSet<TableInfo.Index>(1);
                // Must match the CREATE UNIQUE INDEX statement in createAllTables, name and
                // uniqueness included.
                _indicesRss.add(new TableInfo.Index("index_rss_id", true, Arrays.asList("id")));
                final TableInfo _infoRss = new TableInfo("rss", _columnsRss, _foreignKeysRss, _indicesRss);
                // Reads the live table's columns, foreign keys and indices from SQLite so they can
                // be compared with the expected layout.
                final TableInfo _existingRss = TableInfo.read(db, "rss");
                // Any difference, such as a missing column or a changed type or nullability,
                // yields a failed result listing both layouts, and RoomOpenHelper then refuses to
                // open the database.
                if (! _infoRss.equals(_existingRss)) {
                    return new RoomOpenHelper.ValidationResult(false, "rss(com.jalnezo.widget.news.data.entities.RssEntity).\n"
                            + " Expected:\n" + _infoRss + "\n"
                            + " Found:\n" + _existingRss);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "111ddd7818dd6156bc3e5586c065e273", "595c475e7e30423d808aaee786845404");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context is rejected before any SQLite helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory taken from the configuration builds the real open helper, and the callback
        // above runs when the database is first opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so this returns an empty list.
        return Arrays.asList();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // RssDao maps to an empty list, which means it needs no type converters.
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RssDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public RssDao getRssDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (_rssDao != null) {
            return _rssDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads that both saw null build only
                // one RssDaoImpl.
                if(_rssDao == null) {
                    _rssDao = new RssDaoImpl(this);
                }
                return _rssDao;
            }
        }
    }
}
