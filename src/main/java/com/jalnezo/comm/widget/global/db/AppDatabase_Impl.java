/*
 * Implements the Room database declared by AppDatabase for schema version 2, with the tables
 * widget_search_history, sentence and sentence_category. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema, then passes it to the configured
 * SQLite helper factory; Room drives the delegate as the file is created, migrated or opened. The
 * three DAO getters create their implementations lazily and share one per database instance.
 * createInvalidationTracker names the tables whose writes notify observers.
 */
package com.jalnezo.comm.widget.global.db;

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
import unnamed.CategoryStore;
import unnamed.CategoryStoreImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import unnamed.ItemStore;
import unnamed.ItemStoreImpl;
import androidx.room.migration.Migration;
import unnamed.RecordStore;
import unnamed.RecordStoreImpl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile so that a DAO published inside the synchronized block of its getter is seen fully
    // built by threads that read it outside the lock.
    public volatile ItemStore widgetSearchHistoryDao;

    public volatile RecordStore sentenceDao;

    public volatile CategoryStore sentenceCategoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // AUTOINCREMENT keeps ids rising and never reuses them, and the unique
                        // index on text rejects a second row with the same text.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_search_history_text` ON `widget_search_history` (`text`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `sentence` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL, `author` TEXT, `category_id` TEXT, `list_sort` INTEGER NOT NULL DEFAULT 0, `check` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_id` ON `sentence` (`id`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `sentence_category` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_category_id` ON `sentence_category` (`id`)");
                        // room_master_table holds this schema's identity hash; on later opens Room
                        // compares it with the first hash passed to RoomOpenHelper below, so the
                        // two strings must stay equal.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e302270f211c745e8e9b0fc43e4d1277')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // room_master_table is not dropped; the INSERT OR REPLACE in
                        // createAllTables overwrites its row when the tables are recreated.
                        _db.execSQL("DROP TABLE IF EXISTS `widget_search_history`");
                        _db.execSQL("DROP TABLE IF EXISTS `sentence`");
                        _db.execSQL("DROP TABLE IF EXISTS `sentence_category`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // mDatabase is set first, then the invalidation tracker is initialised on
                        // this database; this runs on every open, before table changes can be
                        // reported to observers.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                        // Removes any full-text-search sync triggers left after migrating; no FTS
                        // shadow table is declared here, so this only matters if the old file had
                        // one.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase _db) {
                        // Each Column is built from name, type affinity, not-null flag, position
                        // in the primary key (0 when not part of it), default value and a source
                        // flag. The expected shape is then compared with what is actually in the
                        // file.
                        final HashMap<String, TableInfo.Column> _columnsWidgetSearchHistory = new HashMap<String, TableInfo.Column>(3);
                        _columnsWidgetSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsWidgetSearchHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                        _columnsWidgetSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesWidgetSearchHistory = new HashSet<TableInfo.Index>(1);
                        _indicesWidgetSearchHistory.add(new TableInfo.Index("index_widget_search_history_text", true, Arrays.asList("text")));
                        final TableInfo _infoWidgetSearchHistory = new TableInfo("widget_search_history", _columnsWidgetSearchHistory, _foreignKeysWidgetSearchHistory, _indicesWidgetSearchHistory);
                        // TableInfo.read reads the live table's columns, foreign keys and indexes.
                        // Any mismatch returns a failed result whose message lists the expected
                        // and found shapes, and Room then throws instead of opening.
                        final TableInfo _existingWidgetSearchHistory = TableInfo.read(_db, "widget_search_history");
                        if (!_infoWidgetSearchHistory.equals(_existingWidgetSearchHistory)) {
                            return new RoomOpenHelper.ValidationResult(false, "widget_search_history(com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable).\n"
                                    + " Expected:\n" + _infoWidgetSearchHistory + "\n"
                                    + " Found:\n" + _existingWidgetSearchHistory);
                        }
                        final HashMap<String, TableInfo.Column> _columnsSentence = new HashMap<String, TableInfo.Column>(8);
                        _columnsSentence.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        // The "0" defaults must match the DEFAULT 0 in createAllTables and
                        // MIGRATION_1_2. A migrated file whose create_time lacked that default
                        // would read back a null default, fail equals and stop the open.
                        _columnsSentence.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", 1));
                        _columnsSentence.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", 1));
                        _columnsSentence.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                        _columnsSentence.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                        _columnsSentence.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
                        _columnsSentence.put("list_sort", new TableInfo.Column("list_sort", "INTEGER", true, 0, "0", 1));
                        _columnsSentence.put("check", new TableInfo.Column("check", "INTEGER", true, 0, "0", 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSentence = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSentence = new HashSet<TableInfo.Index>(1);
                        _indicesSentence.add(new TableInfo.Index("index_sentence_id", true, Arrays.asList("id")));
                        final TableInfo _infoSentence = new TableInfo("sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
                        final TableInfo _existingSentence = TableInfo.read(_db, "sentence");
                        if (!_infoSentence.equals(_existingSentence)) {
                            return new RoomOpenHelper.ValidationResult(false, "sentence(com.jalnezo.comm.widget.global.db.entities.SentenceEntity).\n"
                                    + " Expected:\n" + _infoSentence + "\n"
                                    + " Found:\n" + _existingSentence);
                        }
                        final HashMap<String, TableInfo.Column> _columnsSentenceCategory = new HashMap<String, TableInfo.Column>(4);
                        _columnsSentenceCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        _columnsSentenceCategory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", 1));
                        _columnsSentenceCategory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", 1));
                        _columnsSentenceCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSentenceCategory = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSentenceCategory = new HashSet<TableInfo.Index>(1);
                        _indicesSentenceCategory.add(new TableInfo.Index("index_sentence_category_id", true, Arrays.asList("id")));
                        final TableInfo _infoSentenceCategory = new TableInfo("sentence_category", _columnsSentenceCategory, _foreignKeysSentenceCategory, _indicesSentenceCategory);
                        final TableInfo _existingSentenceCategory = TableInfo.read(_db, "sentence_category");
                        if (!_infoSentenceCategory.equals(_existingSentenceCategory)) {
                            return new RoomOpenHelper.ValidationResult(false, "sentence_category(com.jalnezo.comm.widget.global.db.entities.SentenceCategoryEntity).\n"
                                    + " Expected:\n" + _infoSentenceCategory + "\n"
                                    + " Found:\n" + _existingSentenceCategory);
                        }
                        // Reached only when all three tables match, which lets Room finish opening
                        // the database.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "e302270f211c745e8e9b0fc43e4d1277", "e9d6d6fe0b687ff1c93553a1c846506c");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context check runs after the delegate is built but before any helper exists, so a
        // configuration without a context fails here rather than when the file is first opened.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        // The factory from the configuration decides how the file is opened; the RoomOpenHelper
        // set as callback runs the create, migrate and validate steps.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws when called on the main thread, even though the builder
        // allows main-thread queries for DAO calls.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either all tables are emptied or, if a
            // statement throws, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `widget_search_history`");
            _db.execSQL("DELETE FROM `sentence`");
            _db.execSQL("DELETE FROM `sentence_category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs after the transaction ends so the deletions reach the main
            // file. VACUUM is skipped while a transaction is still open, because SQLite cannot
            // vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or database views exist, so both maps stay empty and only the three
        // listed tables are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_search_history","sentence","sentence_category");
    }

    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared; upgrades rely on MIGRATION_1_2, registered in
        // AppDatabase.
        return Arrays.asList();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Each DAO maps to an empty list, meaning none of them needs a type converter.
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ItemStore.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryStore.class, Collections.emptyList());
        _typeConvertersMap.put(RecordStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public RecordStore getSentenceDao() {
        // Takes a fast path without locking once the DAO exists. The second null check inside the
        // lock stops two threads that both saw null from creating two instances. For example,
        // threads A and B both pass the first check; A enters the lock and creates the
        // RecordStoreImpl, and B, entering after A, finds it set and returns the same object.
        if (sentenceDao != null) {
            return sentenceDao;
        } else {
            synchronized(this) {
                if(sentenceDao == null) {
                    sentenceDao = new RecordStoreImpl(this);
                }
                return sentenceDao;
            }
        }
    }

    @Override
    public CategoryStore getSentenceCategoryDao() {
        // Same double-checked pattern as getSentenceDao, locking on this database object.
        if (sentenceCategoryDao != null) {
            return sentenceCategoryDao;
        } else {
            synchronized(this) {
                if(sentenceCategoryDao == null) {
                    sentenceCategoryDao = new CategoryStoreImpl(this);
                }
                return sentenceCategoryDao;
            }
        }
    }

    @Override
    public ItemStore getWidgetSearchHistoryDao() {
        // Same pattern again; all three getters lock on this, so creating one DAO briefly blocks
        // creation of the others.
        if (widgetSearchHistoryDao != null) {
            return widgetSearchHistoryDao;
        } else {
            synchronized(this) {
                if(widgetSearchHistoryDao == null) {
                    widgetSearchHistoryDao = new ItemStoreImpl(this);
                }
                return widgetSearchHistoryDao;
            }
        }
    }
}
