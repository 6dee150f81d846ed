package com.jalnezo.widget.todo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppInfo;
import unnamed.SortKeyComparator;
import unnamed.ToDoCheckListener;

@RunWith(RobolectricTestRunner.class)
public class WidgetTodoDatabaseTest {

    private WidgetTodoDatabase db;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetTodoDatabase.class)
                .allowMainThreadQueries().build();
        WidgetTodoDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        WidgetTodoDatabase.instance = null;
    }

    private static ToDoItem todo(String serialId, String title, long day) {
        ToDoItem item = new ToDoItem();
        item.serialId = serialId;
        item.title = title;
        item.calendarTime = day;
        item.createTime = day;
        return item;
    }

    @Test
    public void calendarTodosAreCountedPerWidgetDayAndStatusAndCheckingPersists() {
        // w1 gets a and b on day 100 and c on day 200. d on day 100 belongs to w2 and must not
        // leak into w1's counts.
        db.todoDao().insertAll(Arrays.asList(todo("w1", "a", 100), todo("w1", "b", 100), todo("w1", "c", 200), todo("w2", "d", 100)));

        assertEquals(3, db.todoDao().countByTag("w1"));
        // The result is 2, not 3, because the item on day 200 is left out. The Since queries match
        // the given day value, not every later one.
        assertEquals(2, db.todoDao().countByTagSince("w1", 100));
        List<ToDoItem> day = db.todoDao().queryByTagSince("w1", 100);
        assertEquals(2, day.size());

        // 勾选后写回数据库
        new ToDoCheckListener(day.get(0)).onCheckedChanged(null, true);
        // Checking a sets its status to 1, while b and c stay at 0.
        assertEquals(1, db.todoDao().countByTagAndStatus("w1", 1));
        assertEquals(2, db.todoDao().countByTagAndStatus("w1", 0));

        new ToDoCheckListener(day.get(0)).onCheckedChanged(null, false);
        // Unchecking writes status 0 back, so no w1 item is done.
        assertEquals(0, db.todoDao().countByTagAndStatus("w1", 1));

        db.todoDao().delete(day.get(1));
        // delete removes only the row passed in, b, leaving a on day 100.
        assertEquals(1, db.todoDao().countByTagSince("w1", 100));
        db.todoDao().deleteByTag("w1");
        assertEquals(0, db.todoDao().countByTag("w1"));
        // deleteByTag removes every w1 row and leaves w2's d.
        assertEquals(1, db.todoDao().countByTag("w2"));
    }

    /**
     * Uses the same AppInfo mapping as the widget, plus height as the manual sort key and the two
     * time fields as the item's time.
     */
    private static AppInfo quadrantItem(String id, int quadrant, int status, int sort, long time) {
        AppInfo item = new AppInfo();
        item.name = id;
        item.label = "w1";
        item.packageName = "title " + id;
        item.width = quadrant;
        item.versionCode = status;
        item.height = sort;
        item.firstInstallTime = time;
        item.lastUpdateTime = time;
        return item;
    }

    @Test
    public void quadrantItemsAreKeptPerQuadrantAndSortedOpenFirstThenBySortThenNewest() {
        db.itemDao().insertItems(Arrays.asList(
                quadrantItem("done", 0, 1, 0, 50),
                quadrantItem("old", 0, 0, 0, 10),
                quadrantItem("new", 0, 0, 0, 20),
                quadrantItem("first", 0, 0, -1, 5),
                quadrantItem("other", 2, 0, 0, 30)));

        List<AppInfo> items = new ArrayList<>(db.itemDao().getItems("w1", 0));
        // Open items (status 0) come before done ones. Among open items, lower height goes first,
        // so first with -1 leads. Then larger time goes first, so new (20) precedes old (10). done
        // sorts last despite having the newest time, 50.
        Collections.sort(items, SortKeyComparator.INSTANCE);
        List<String> ids = new ArrayList<>();
        for (AppInfo item : items) {
            ids.add(item.name);
        }
        assertEquals(Arrays.asList("first", "new", "old", "done"), ids);

        AppInfo item = db.itemDao().getItem("old");
        item.packageName = "changed";
        item.width = 3;
        // Changing width to 3 moves the item to quadrant 3, where getItems finds it with the new
        // title.
        db.itemDao().updateItem(item);
        assertEquals("changed", db.itemDao().getItems("w1", 3).get(0).packageName);

        db.itemDao().deleteByKey("old");
        // getItem returns null once the key has been deleted.
        assertNull(db.itemDao().getItem("old"));
    }

    @Test
    public void listTodosSortOpenFirstThenByManualSortThenNewest() {
        ToDoItemBean done = bean("done", 1, 0, 30);
        ToDoItemBean older = bean("older", 0, 0, 10);
        ToDoItemBean newer = bean("newer", 0, 0, 20);
        ToDoItemBean pinned = bean("pinned", 0, -1, 1);
        List<ToDoItemBean> items = new ArrayList<>(Arrays.asList(done, older, newer, pinned));

        // Sorts the list in place by the same rule: pinned's -1 leads, newer (20) beats older
        // (10), and done is last although its createTime 30 is the newest.
        UsageStatsUtils.sortTodoItems(items);

        assertEquals(Arrays.asList(pinned, newer, older, done), items);
    }

    private static ToDoItemBean bean(String title, int status, int sort, long createTime) {
        ToDoItemBean bean = new ToDoItemBean();
        bean.setTitle(title);
        bean.setStatus(status);
        bean.setSort(sort);
        bean.setCreateTime(createTime);
        return bean;
    }
}
