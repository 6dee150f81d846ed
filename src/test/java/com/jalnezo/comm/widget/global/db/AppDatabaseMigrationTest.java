/*
 * Builds a version-1 SQLite file by hand, then opens it through Room with MIGRATION_1_2 and checks
 * the upgrade. Room runs the migration and validates the schema when the writable database is
 * first fetched. That call is therefore the step that would throw if the migrated tables didn't
 * match the version-2 entities.
 */
package com.jalnezo.comm.widget.global.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void writeVersionOne(String name) {
        File file = context.getDatabasePath(name);
        // getDatabasePath can point into a directory that doesn't exist yet in a fresh test
        // sandbox.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        v1.execSQL("CREATE UNIQUE INDEX `index_widget_search_history_text` ON `widget_search_history` (`text`)");
        v1.execSQL("INSERT INTO widget_search_history (create_time, text) VALUES (1, 'clock')");
        // Version 1 is what makes Room choose MIGRATION_1_2; with no version set, the helper would
        // take the file as new and run its create path instead.
        v1.setVersion(1);
        v1.close();
    }

    private AppDatabase open(String name) {
        return Room.databaseBuilder(context, AppDatabase.class, name)
                .allowMainThreadQueries().addMigrations(AppDatabase.MIGRATION_1_2).build();
    }

    @Test
    public void versionOneFileMigratesKeepsDataAndPassesValidation() {
        writeVersionOne("migrate-ok.db");
        AppDatabase db = open("migrate-ok.db");
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(2, sql.getVersion());
        Cursor cursor = sql.query("SELECT text FROM widget_search_history");
        assertTrue(cursor.moveToFirst());
        assertEquals("clock", cursor.getString(0));
        cursor.close();
        // The insert succeeding shows the migration created the sentence table with id and content
        // columns.
        sql.execSQL("INSERT INTO sentence (id, content) VALUES ('s1', 'hello')");
        db.close();
    }
}
