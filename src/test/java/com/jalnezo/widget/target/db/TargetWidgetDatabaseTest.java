/*
 * Checks the Room target database on a fresh in-memory instance for each test. Target rows are
 * stored per widget serial id, log rows are queried per target id, and progress is worked out from
 * one target plus its logs. Each test builds rows with the two static factories, writes them
 * through the DAOs and reads them back to check order and how far each delete reaches. setUp must
 * run before any DAO call, and tearDown closes the instance so no rows carry over into the next
 * test.
 */
package com.jalnezo.widget.target.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import unnamed.TargetProgress;

@RunWith(RobolectricTestRunner.class)
public class TargetWidgetDatabaseTest {

    private TargetWidgetDatabase db;

    @Before
    public void setUp() {
        // The in-memory database starts empty every time, and main-thread queries are allowed
        // because the tests call the DAOs directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TargetWidgetDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The title doubles as the primary key, so titles must be unique within a test. targetNum is
     * always 10, which the percentages in the progress test depend on.
     */
    private static TargetItem target(String serialId, String title, long createTime) {
        TargetItem item = new TargetItem();
        item.id = title;
        item.widgetSerialId = serialId;
        item.title = title;
        item.createTime = createTime;
        item.targetNum = 10;
        return item;
    }

    @Test
    public void targetsListNewestFirstAndDeleteByIdOrByWidget() {
        TargetItem older = target("w1", "older", 1);
        TargetItem newer = target("w1", "newer", 2);
        db.targetDao().insertTarget(older);
        db.targetDao().insertTarget(newer);
        db.targetDao().insertTarget(target("w2", "other", 3));

        // createTime 2 comes before createTime 1, and the row for w2 is left out because the query
        // filters by serial id.
        List<TargetItem> targets = db.targetDao().getTargets("w1");
        assertEquals("newer", targets.get(0).title);
        assertEquals("older", targets.get(1).title);

        newer.currentNum = 4;
        db.targetDao().updateTarget(newer);
        assertEquals(4, db.targetDao().getTargets("w1").get(0).currentNum);

        // deleteTarget takes the id, which the factory set equal to the title "older".
        db.targetDao().deleteTarget(older.id);
        assertEquals(1, db.targetDao().getTargets("w1").size());
        // Only the rows for w1 are removed; the single w2 row is still there, so this delete is
        // limited to one serial id.
        db.targetDao().deleteAllTargets("w1");
        assertEquals(0, db.targetDao().getTargets("w1").size());
        assertEquals(1, db.targetDao().getTargets("w2").size());
    }

    @Test
    public void logsListPerTargetNewestFirstAndClearPerTargetOrWidget() {
        TargetItemLog first = log("t1", 3, 1);
        TargetItemLog second = log("t1", 5, 2);
        db.targetItemLogDao().insertAll(Arrays.asList(first, second, log("t2", 1, 3)));

        List<TargetItemLog> logs = db.targetItemLogDao().queryByTag("t1");
        assertEquals(2, logs.size());
        assertEquals(5, logs.get(0).addNum);

        // delete is keyed by target id. deleteByTag is then given the serial id "w1", which the
        // log factory stamps on every row, so it also clears the rows for t2.
        db.targetItemLogDao().delete("t1");
        assertEquals(0, db.targetItemLogDao().queryByTag("t1").size());
        db.targetItemLogDao().deleteByTag("w1");
        assertEquals(0, db.targetItemLogDao().queryByTag("t2").size());
    }

    @Test
    public void progressIsTheSumOfTheTargetsLogsCappedAtTheTarget() {
        TargetItem target = target("w1", "run", 1);
        db.targetDao().insertTarget(target);
        // The log of 50 belongs to target "other" and must not count toward the progress of "run".
        db.targetItemLogDao().insertAll(Arrays.asList(log("run", 3, 1), log("run", 4, 2), log("other", 50, 3)));

        TargetProgress progress = new TargetProgress();
        progress.update(target, db.targetItemLogDao().queryByTag(target.id));
        // 3 + 4 = 7 against a target of 10 gives 70 percent with 3 remaining.
        assertEquals(7, progress.completedCount);
        assertEquals(70, progress.getPercent());
        assertEquals(3, progress.getRemaining());

        // Adding 5 brings the sum to 12, which is past the target of 10. The percent stops at 100
        // and the remaining count stops at 0.
        db.targetItemLogDao().insert(log("run", 5, 4));
        progress.update(target, db.targetItemLogDao().queryByTag(target.id));
        assertEquals(100, progress.getPercent());
        assertEquals(0, progress.getRemaining());
    }

    /**
     * The id joins the target id and the time, so each pair of target and time must be unique.
     * Every log gets serial id "w1" whatever its target is.
     */
    private static TargetItemLog log(String targetId, long addNum, long time) {
        TargetItemLog log = new TargetItemLog();
        log.id = targetId + "-" + time;
        log.widgetSerialId = "w1";
        log.targetId = targetId;
        log.addNum = addNum;
        log.createTime = time;
        return log;
    }
}
