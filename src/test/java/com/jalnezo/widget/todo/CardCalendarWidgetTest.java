package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDayItem;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.ToDoCheckListener;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CardCalendarWidgetTest {

    private WidgetTodoDatabase db;

    @Before
    public void setUp() {
        // Registers CardCalendarWidget with the shared widget centre before any widget is built or
        // placed.
        WidgetTestSupport.setUp(CardCalendarWidget.class);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetTodoDatabase.class)
                .allowMainThreadQueries().build();
        WidgetTodoDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        WidgetTodoDatabase.instance = null;
    }

    private static ToDoItem todo(long day, int status) {
        ToDoItem item = new ToDoItem();
        item.serialId = "c1";
        item.title = "事项";
        item.calendarTime = day;
        item.status = status;
        return item;
    }

    @Test
    public void drawsTheMonthWithTodayFlaggedAndTheDoneOverTotalCount() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so today.getTimeInMillis() is
        // local midnight, the value a calendar cell carries. Without it, the equality check on
        // cell.time below would not match.
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        db.todoDao().insertAll(Arrays.asList(todo(today.getTimeInMillis(), 0), todo(today.getTimeInMillis(), 1)));

        CardCalendarWidget widget = new CardCalendarWidget(app, -1);
        widget.serialId = "c1";
        widget.layoutHelper = new DatabaseSettings("c1");
        PrefStore style = new PrefStore();
        // With the week starting on Monday, the first weekday label reads 一.
        style.put("calendar_first_day", "monday");
        WidgetContext ctx = new WidgetContext(app, -1, "c1", style, new Point(800, 400), true);
        // createLayout returns RemoteViews. apply inflates them into a real View tree that can be
        // inspected.
        View view = widget.createLayout(ctx).apply(app, null);

        assertEquals("1/2 待办", ((TextView) view.findViewById(R.id.calendar_event_count_tv)).getText().toString());
        // The month part is not zero-padded, so month 3 shows as -3, not -03.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1),
                ((TextView) view.findViewById(R.id.current_day_tv)).getText().toString());
        assertEquals("一", ((TextView) view.findViewById(R.id.week_tv_1)).getText().toString());

        CardCalendarWidget.CalendarAdapter adapter = (CardCalendarWidget.CalendarAdapter) widget.createTab("calendar");
        // SDKRemoteViewsService hands the list factory its widget's serial id
        adapter.serialId = "c1";
        List<CalendarDayItem> cells = adapter.getItems(ctx);
        CalendarDayItem todayCell = null;
        // The grid also holds days of the neighbouring months. inMonth keeps only this month's
        // cell, and it must also equal today's midnight.
        for (CalendarDayItem cell : cells) {
            if (cell.inMonth && cell.time == today.getTimeInMillis()) {
                todayCell = cell;
            }
        }
        assertEquals(2, todayCell.todoCount);
        View cell = adapter.createItemView(ctx, cells.indexOf(todayCell), todayCell).apply(app, null);
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), ((TextView) cell.findViewById(R.id.calendar_day_tv)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.todo_flag_img).getVisibility());
    }

    @Test
    public void tickingADayTodoRedrawsThePlacedWidgetsCount() {
        Application app = RuntimeEnvironment.getApplication();
        db.todoDao().insertAll(Arrays.asList(todo(100, 0), todo(100, 0)));
        // ShadowAppWidgetManager acts as the launcher. createWidget allocates a widget id hosting
        // FrameWorkWidget, and getViewFor returns the view last pushed to that id.
        org.robolectric.shadows.ShadowAppWidgetManager launcher = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(FrameWorkWidget.class, R.layout.widget_config_default_view);
        AppWidgetCenter.instance.changeWidget(id, "c1", AppWidgetCenter.instance.findWidgetInfoById(17), new PrefStore());
        assertEquals("0/2 待办", ((TextView) launcher.getViewFor(id).findViewById(R.id.calendar_event_count_tv)).getText().toString());

        // 清单日历某天的待办被勾选后，小部件的完成数随之更新
        new ToDoCheckListener(db.todoDao().queryByTagSince("c1", 100).get(0)).onCheckedChanged(null, true);
        // getViewFor is read again, so 1/2 shows only if checking saved status 1 and also pushed a
        // fresh view to the placed widget.
        assertEquals("1/2 待办", ((TextView) launcher.getViewFor(id).findViewById(R.id.calendar_event_count_tv)).getText().toString());
    }
}
