/*
 * Tests CheckInWidget's streak counting and its drawn list. Logs are built by hand in the yearly
 * string format: a copy of CheckInLog.initLog with CHECK_IN written at slot (month - 1) * 33 +
 * day. Each test gets a fresh in-memory Room database installed as CheckInDatabase.instance, which
 * the widget's list factory reads. The drawing test marks today on the real clock, because the
 * widget counts against the current date.
 */
package com.jalnezo.widget.check.in;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CheckInWidgetTest {

    private CheckInDatabase db;

    @Before
    public void setUp() {
        WidgetTestSupport.setUp(CheckInWidget.class);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CheckInDatabase.class)
                .allowMainThreadQueries().build();
        CheckInDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        CheckInDatabase.instance = null;
    }

    /** 一条记录，days 为打过卡的日期（都在 2026 年） */
    private static CheckInLog log(String guid, int... monthDay) {
        // Arguments come in month-day pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException. Each month has 33 slots: month 2, day 1 lands at 33 + 1
        // = 34.
        CheckInLog log = new CheckInLog();
        log.guid = guid;
        log.year = 2026;
        char[] chars = CheckInLog.initLog.toCharArray();
        for (int i = 0; i < monthDay.length; i += 2) {
            chars[(monthDay[i] - 1) * 33 + monthDay[i + 1]] = CheckInLog.CHECK_IN;
        }
        log.log = new String(chars);
        return log;
    }

    private static long time(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's leftover fields, so the result is exactly 9:00 local
        // time on that day.
        calendar.clear();
        calendar.set(2026, month - 1, day, 9, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void streakCountsBackFromTodayOrYesterdayAndStopsAtAGap() {
        // 2 月 27、28 日，3 月 1 日打卡，2 月 25 日打卡，26 日断开
        List<CheckInLog> logs = Collections.singletonList(log("a", 2, 25, 2, 27, 2, 28, 3, 1));
        // Counting back from the last checked day covers three consecutive checked days and stops
        // at the empty slot. The checked day before that gap adds nothing.
        assertEquals(3, CheckInWidget.countStreak(logs, time(3, 1)));
        // 今天还没打卡时从昨天数起
        assertEquals(3, CheckInWidget.countStreak(logs, time(3, 2)));
        // 昨天也没打卡：断签
        assertEquals(0, CheckInWidget.countStreak(logs, time(3, 3)));
    }

    @Test
    public void drawsTheRunningItemsWithTheirStreakAndTotal() {
        Application app = RuntimeEnvironment.getApplication();
        CheckInItem item = new CheckInItem();
        item.title = "跑步";
        item.createTime = time(1, 1);
        db.getCheckInDao().insertItem(item);
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        CheckInLog log = log(item.uid);
        // The log must be in the current year with today's slot marked, since the widget computes
        // the streak from the real clock.
        log.year = today.get(Calendar.YEAR);
        char[] chars = log.log.toCharArray();
        chars[(month - 1) * 33 + day] = CheckInLog.CHECK_IN;
        log.log = new String(chars);
        db.getCheckInDao().insertLog(log);

        CheckInWidget widget = new CheckInWidget(app, -1);
        widget.serialId = "c1";
        WidgetContext ctx = new WidgetContext(app, -1, "c1", new PrefStore(), new Point(600, 300), true);
        // Uses a preview context (id -1) and applies with a null parent, since only the texts are
        // read.
        View view = widget.createLayout(ctx).apply(app, null);
        assertEquals("打卡", ((TextView) view.findViewById(R.id.check_in_tv)).getText().toString());

        // createTab("check_in") returns the list factory. getItems supplies the pending items, and
        // createItemView draws one row.
        CheckInWidget.CheckInItemFactory factory = (CheckInWidget.CheckInItemFactory) widget.createTab("check_in");
        List<CheckInItem> items = factory.getItems(ctx);
        assertEquals(1, items.size());
        View row = factory.createItemView(ctx, 0, items.get(0)).apply(app, null);
        assertEquals("跑步", ((TextView) row.findViewById(R.id.check_in_item_title)).getText().toString());
        // One marked day, today, gives a streak of 1 and a total of 1.
        assertEquals("连续打卡 1 天 ｜ 共 1 次", ((TextView) row.findViewById(R.id.check_in_item_summary)).getText().toString());
    }
}
