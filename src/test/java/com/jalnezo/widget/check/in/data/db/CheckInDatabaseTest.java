/*
 * Exercises CheckInDao on an in-memory database: the ordering and filtering of pending items,
 * title updates, deletion, and the replace-on-insert behaviour of yearly logs. Check-ins are
 * counted with UsageStatsUtils.countCheckIns. Each test builds its own database and closes it
 * afterwards, so no rows carry over.
 */
package com.jalnezo.widget.check.in.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckInDatabaseTest {

    private CheckInDatabase db;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CheckInDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * status 0 marks an item pending; status 1 items are returned only by getItemsByStatus(1), as
     * the test below shows.
     */
    private static CheckInItem item(String title, int status, int sort, long createTime) {
        CheckInItem item = new CheckInItem();
        item.title = title;
        item.status = status;
        item.sort = sort;
        item.createTime = createTime;
        return item;
    }

    @Test
    public void pendingItemsComeBySortThenNewestAndFinishedOnesAreApart() {
        CheckInItem a = item("a", 0, 1, 100);
        CheckInItem b = item("b", 0, 1, 200);
        CheckInItem c = item("c", 0, 0, 50);
        CheckInItem done = item("done", 1, 0, 10);
        db.getCheckInDao().insertItems(Arrays.asList(a, b, c, done));

        List<CheckInItem> pending = db.getCheckInDao().getPendingItems();
        // Pending items are ordered by sort ascending, then newest createTime first: c (sort 0),
        // then b (200) before a (100). done, with status 1, is left out.
        assertEquals("c", pending.get(0).title);
        assertEquals("b", pending.get(1).title);
        assertEquals("a", pending.get(2).title);
        assertEquals(1, db.getCheckInDao().getItemsByStatus(1).size());

        // The uid used here was filled in by insertItems, so update and delete reach the stored
        // row.
        db.getCheckInDao().updateItemTitle(a.uid, "renamed");
        assertEquals("renamed", db.getCheckInDao().getItemByUid(a.uid).title);
        db.getCheckInDao().deleteItem(a);
        assertNull(db.getCheckInDao().getItemByUid(a.uid));
    }

    @Test
    public void logsAreReplacedPerUidCountedByCheckedDaysAndDeletedWithTheirItem() {
        CheckInLog log = new CheckInLog();
        log.guid = "item1";
        log.year = 2026;
        db.getCheckInDao().insertLog(log);
        // A log inserted with only guid and year holds the default log string, which counts as
        // zero check-ins.
        assertEquals(0, UsageStatsUtils.countCheckIns(db.getCheckInDao().getLogsByGuid("item1").get(0).log));

        // 服务端返回同一条记录的新内容：1 月 2、3 日，2 月 1 日已打卡
        char[] chars = CheckInLog.initLog.toCharArray();
        chars[2] = CheckInLog.CHECK_IN;
        chars[3] = CheckInLog.CHECK_IN;
        chars[33 + 1] = CheckInLog.CHECK_IN;
        log.log = new String(chars);
        // Re-inserting the same log object replaces the stored row instead of adding a second one.
        db.getCheckInDao().insertLog(log);

        List<CheckInLog> logs = db.getCheckInDao().getLogsByGuid("item1");
        assertEquals(1, logs.size());
        // Slots 2, 3 and 34 are marked, so the count is 3.
        assertEquals(3, UsageStatsUtils.countCheckIns(logs.get(0).log));

        db.getCheckInDao().deleteLogsByGuid("item1");
        assertEquals(0, db.getCheckInDao().getLogsByGuid("item1").size());
    }
}
