package com.jalnezo.widget.check.in;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import unnamed.CheckInApi;
import unnamed.OkProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CheckInSyncTest {

    private CheckInDatabase db;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CheckInDatabase.class)
                .allowMainThreadQueries().build();
        // Main-thread queries are allowed so the test can read the DAO directly. Setting the
        // static instance routes the widget's database access here.
        CheckInDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        CheckInDatabase.instance = null;
    }

    @Test
    public void syncReplacesLocalDataWithTheCloudItemsAndLogs() throws Exception {
        CheckInApi api = OkProvider.getService();
        long now = System.currentTimeMillis();
        // Each call has a 10-second timeout so a stuck server fails the test instead of hanging
        // it. Code 0 marks success, and the response carries the new item id.
        CheckInAddResp added = api.addCheckIn(now, "早起").timeout(10, TimeUnit.SECONDS).blockingFirst().body;
        assertEquals(0, added.getCode());
        String id = added.getData().getCheckInItemId();
        CheckInClickResp checked = api.checkIn(now, id).timeout(10, TimeUnit.SECONDS).blockingFirst().body;
        assertEquals(0, checked.getCode());
        // 同一天再打卡被拒绝
        assertEquals(4, api.checkIn(now, id).timeout(10, TimeUnit.SECONDS).blockingFirst().body.getCode());

        // 本地有一条云端没有的旧数据，同步后被清掉
        CheckInItem stale = new CheckInItem();
        stale.title = "旧的";
        db.getCheckInDao().insertItem(stale);

        CheckInWidget.clearAndSync();
        // The sync finishes asynchronously. The loop waits up to 300 rounds of 10 ms, about 3 s,
        // idling the main looper each round so posted work runs, and stops once the cloud item is
        // stored under its id.
        for (int i = 0; i < 300 && db.getCheckInDao().getItemByUid(id) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<CheckInItem> items = db.getCheckInDao().getPendingItems();
        // Exactly one pending item remains: the stale local item was cleared and only the cloud
        // item came back.
        assertEquals(1, items.size());
        assertEquals("早起", items.get(0).title);
        List<CheckInLog> logs = db.getCheckInDao().getLogsByGuid(id);
        // The synced log has only today's check-in, so the streak counted at now is 1.
        assertEquals(1, CheckInWidget.countStreak(logs, now));
    }
}
