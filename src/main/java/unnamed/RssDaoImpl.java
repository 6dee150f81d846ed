/*
 * Room-style data access for cached RSS items, grouped by widget serial id. An insertion adapter
 * writes whole entities with insert-or-replace, a shared delete statement removes every row of one
 * serial id, and a query reads them back newest first. Each write runs inside a transaction, and
 * each acquired statement or query is released after use, including on failure.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RssDaoImpl extends RssDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<RssEntity> insertionAdapter;
   public final SharedSQLiteStatement deleteStatement;

   public RssDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      // Compiled once per DAO and reused for every insert; bind fills the placeholders in the same
      // order as the column list in the query.
      this.insertionAdapter = new EntityInsertionAdapter<RssEntity>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) stores NULL in place of an id of 0. OR REPLACE overwrites a row that
            // conflicts on a unique key instead of failing.
            return "INSERT OR REPLACE INTO `rss` (`id`,`create_time`,`serial_id`,`rss_title`,`rss_link`,`link`,`title`,`description`,`pub_date`,`pub_date_time`,`preview_img`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, RssEntity entity) {
            // Long fields are bound directly. Each nullable string field is bound as NULL when it
            // is null rather than being passed to bindString.
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.createTime);
            if (entity.serialId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.serialId);

            }

            if (entity.rssTitle == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.rssTitle);
            }

            if (entity.rssLink == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.rssLink);
            }

            if (entity.link == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.link);
            }

            if (entity.title == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.title);
            }

            if (entity.description == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.description);
            }

            if (entity.pubDate == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.pubDate);
            }

            statement.bindLong(10, entity.pubDateTime);
            if (entity.previewImg == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.previewImg);
            }

         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      // One shared statement serves every delete: acquire hands out the cached compiled statement,
      // and release returns it.
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "delete from rss where serial_id =?";
         }
      };
   }

   @Override
   public void deleteBySerialId(String serialId) {
      // Room's guard against a blocking database call made from inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      if (serialId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, serialId);

      }

      // The delete runs in its own transaction. setTransactionSuccessful is reached only when the
      // update succeeds, so endTransaction commits in that case and rolls back otherwise.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } catch (Throwable e) {
         this.database.endTransaction();
         this.deleteStatement.release(statement);
         throw e;
      }
      this.database.endTransaction();

      // Hand the cached statement back for reuse
      this.deleteStatement.release(statement);

   }

   @Override
   public List<RssEntity> getBySerialId(String serialId) {
      // The 1 is the number of placeholders; rows come back sorted by pub_date_time, newest first.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from rss where serial_id=? order by pub_date_time desc", 1);
      if (serialId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, serialId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      ArrayList<RssEntity> list;
      try {
         // Indexes are looked up by column name, so the mapping stays correct whatever column
         // order select * returns; a missing column throws.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
         int serialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial_id");
         int rssTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rss_title");
         int rssLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rss_link");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int pubDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_date");
         int pubDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pub_date_time");
         int previewImgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_img");
         // Presized from the row count; an empty result yields an empty list, never null.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            RssEntity entity = new RssEntity();
            entity.id = cursor.getLong(idIndex);
            entity.createTime = cursor.getLong(createTimeIndex);
            // isNull is checked before each string read, so a SQL NULL becomes a null field; id,
            // createTime and pubDateTime are read as longs without the check.
            if (cursor.isNull(serialIdIndex)) {
               entity.serialId = null;
            } else {
               entity.serialId = cursor.getString(serialIdIndex);
            }

            if (cursor.isNull(rssTitleIndex)) {
               entity.rssTitle = null;
            } else {
               entity.rssTitle = cursor.getString(rssTitleIndex);
            }

            if (cursor.isNull(rssLinkIndex)) {
               entity.rssLink = null;
            } else {
               entity.rssLink = cursor.getString(rssLinkIndex);
            }

            if (cursor.isNull(linkIndex)) {
               entity.link = null;
            } else {
               entity.link = cursor.getString(linkIndex);
            }

            if (cursor.isNull(titleIndex)) {
               entity.title = null;
            } else {
               entity.title = cursor.getString(titleIndex);
            }

            if (cursor.isNull(descriptionIndex)) {
               entity.description = null;
            } else {
               entity.description = cursor.getString(descriptionIndex);
            }

            if (cursor.isNull(pubDateIndex)) {
               entity.pubDate = null;
            } else {
               entity.pubDate = cursor.getString(pubDateIndex);
            }

            entity.pubDateTime = cursor.getLong(pubDateTimeIndex);
            if (cursor.isNull(previewImgIndex)) {
               entity.previewImg = null;
            } else {
               entity.previewImg = cursor.getString(previewImgIndex);
            }

            list.add(entity);
         }
      } finally {
         // The cursor is closed and the query released even when mapping a row throws.
         cursor.close();
         query.release();
      }

      return list;
   }

   @Override
   public void insertAll(List<RssEntity> entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // All entities are written in one transaction. If any insert fails,
         // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so a
         // partial list is never stored.
         this.insertionAdapter.insert(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
