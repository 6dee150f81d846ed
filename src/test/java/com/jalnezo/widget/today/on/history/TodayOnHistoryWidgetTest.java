/*
 * Checks the today-in-history widget end to end against a StandInServer. shouldIntercept starts a
 * fetch of the events for the current month and day. The result lands in the widget's
 * DatabaseSettings under history_data, with history_day recording the day it was fetched.
 * createView turns that data into a ListView ordered by year, and onNotify opens a search for a
 * tapped title. The widget reaches the in-memory WidgetDatabase and the ActivityRegistry through
 * static singletons, so setUp must install both before any widget is built, and tearDown closes
 * the database.
 */
package com.jalnezo.widget.today.on.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import standin.StandInServer;
import standin.TodayOnHistoryHandler;
import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * Today in history: the events of today's month and day come from the backend (the stand-in
 * server), are kept once a day and are listed by year; a tap searches the event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TodayOnHistoryWidgetTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Room's in-memory database starts empty for each test. allowMainThreadQueries is needed
        // because the widget and the asserts query it from the Robolectric main thread.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        // getDesignActivity returns plain Activity for any widget class, and both colour hooks
        // leave the WidgetContext untouched, so the drawn rows depend only on the fetched data.
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return Activity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
    }

    @After
    public void tearDown() {
        WidgetDatabase.instance.close();
    }

    /**
     * Builds a widget with id -1 bound to serial id history. Its DatabaseSettings, keyed by the
     * same id, is where the fetched events and the fetch day are stored.
     */
    private TodayOnHistoryWidget widget() {
        TodayOnHistoryWidget widget = new TodayOnHistoryWidget(app, -1);
        widget.serialId = "history";
        widget.layoutHelper = new DatabaseSettings("history");
        return widget;
    }

    /**
     * Polls up to 400 times, each round draining the main Looper so posted callbacks run, then
     * sleeping 25 ms, which is about 10 s in all. On timeout it returns without failing and leaves
     * the next assert to report it.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void listsTodaysEventsByYearAndSearchesTheTappedOne() throws Exception {
        StandInServer server = StandInServer.start();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month the events are keyed by.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        TodayOnHistoryHandler.addEvent(server, month, day, 1969, "登月");
        TodayOnHistoryHandler.addEvent(server, month, day, 1911, "辛亥");
        // month % 12 + 1 is the next month, with 12 wrapping to 1. This event has today's day but
        // another month, so it must be left out of the list.
        TodayOnHistoryHandler.addEvent(server, month % 12 + 1, day, 2000, "别的日子");

        TodayOnHistoryWidget widget = widget();
        // false means the widget draws normally. The call also starts the fetch whose stored
        // result waitFor watches for.
        assertFalse(widget.shouldIntercept(new PrefStore()));
        waitFor(() -> widget.layoutHelper.getString("history_data", null) != null);
        // history_day must equal today() so that a later call on the same day can skip the
        // request.
        assertEquals(TodayOnHistoryWidget.today(), widget.layoutHelper.getString("history_day", null));

        WidgetContext config = new WidgetContext(app, -1, "history", new PrefStore(), new Point(400, 300), false);
        View view = widget.createView(config);
        ListView list = view.findViewById(R.id.history_list);
        // Only the two events of today's month and day are listed, not the one from the next
        // month.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // Rows run by ascending year, so 1911 comes before 1969 although it was added second. The
        // year is shown with the 年 suffix.
        assertEquals("1911年", ((TextView) first.findViewById(R.id.history_date_tv)).getText().toString());
        assertEquals("辛亥", ((TextView) first.findViewById(R.id.history_title)).getText().toString());
        // The first row hides line_start_img and the last row hides line_end_img, so the timeline
        // begins and ends at the outer events.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.line_start_img).getVisibility());
        View last = list.getAdapter().getView(1, null, list);
        assertEquals("登月", ((TextView) last.findViewById(R.id.history_title)).getText().toString());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.line_end_img).getVisibility());

        // 同一天不再获取
        int asked = server.receivedFor(TodayOnHistoryHandler.PATH).size();
        // The request count was taken just before this call. With history_day still today, the
        // call must not fetch again, so the count stays unchanged.
        widget.shouldIntercept(new PrefStore());
        assertEquals(asked, server.receivedFor(TodayOnHistoryHandler.PATH).size());

        // onNotify with a title extra opens a web search. The started Intent's data is the search
        // URL with the title percent-encoded as its wd parameter.
        widget.onNotify(app, new Intent().putExtra("title", "登月"), 1, R.id.item_parent_layout, R.id.history_list);
        assertEquals("https://www.baidu.com/s?wd=%E7%99%BB%E6%9C%88", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
