package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import unnamed.AppInfo;
import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuadrantWidgetTest {

    private WidgetTodoDatabase db;

    @Before
    public void setUp() {
        WidgetTestSupport.setUp(QuadrantWidget.class);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetTodoDatabase.class)
                .allowMainThreadQueries().build();
        WidgetTodoDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        WidgetTodoDatabase.instance = null;
    }

    /**
     * Maps item data onto AppInfo fields: name is the item id, label the widget serial,
     * packageName the title, width the quadrant and versionCode the status (0 open, 1 done).
     */
    private static AppInfo item(String id, int quadrant, int status, String title) {
        AppInfo item = new AppInfo();
        item.name = id;
        item.label = "q1";
        item.packageName = title;
        item.width = quadrant;
        item.versionCode = status;
        return item;
    }

    @Test
    public void drawsTheQuadrantsInTheStoredOrderWithTheirTitlesAndItems() {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // sort lists the quadrants by corner, so here left-top shows quadrant 2 and right-top
        // shows quadrant 0.
        style.putIntArray("sort", new int[]{2, 0, 1, 3});
        style.putString("quadrant_title_0", "工作");
        db.itemDao().insertItems(Arrays.asList(item("a", 0, 1, "写周报"), item("b", 0, 0, "开会")));

        QuadrantWidget widget = new QuadrantWidget(app, -1);
        widget.serialId = "q1";
        WidgetContext ctx = new WidgetContext(app, -1, "q1", style, new Point(600, 600), true);
        View view = widget.createLayout(ctx).apply(app, null);

        // Quadrant 2 has no stored title, so its default is shown, while quadrant 0 shows its
        // stored title 工作.
        assertEquals("紧急不重要", ((TextView) view.findViewById(R.id.left_top_title)).getText().toString());
        assertEquals("工作", ((TextView) view.findViewById(R.id.right_top_title)).getText().toString());
        assertEquals("四象限", ((TextView) view.findViewById(R.id.todo_title)).getText().toString());

        // 第 0 象限的列表：未完成在前，已完成的显示删除线
        QuadrantWidget.QuadrantItemFactory factory = (QuadrantWidget.QuadrantItemFactory) widget.createTab("quadrant_0");
        List<AppInfo> items = factory.getItems(ctx);
        // The open 开会 sorts ahead of the done 写周报, although it was inserted after it.
        assertEquals("开会", items.get(0).packageName);
        View done = factory.createItemView(ctx, 1, items.get(1)).apply(app, null);
        assertEquals("写周报", ((TextView) done.findViewById(R.id.todo_item_title)).getText().toString());
        assertEquals(View.VISIBLE, done.findViewById(R.id.del_line_tv).getVisibility());

        // 点勾选框：待完成的改为已完成
        widget.onNotify(app, new Intent().putExtra("id", "b"), 0, R.id.todo_item_status_icon, R.id.left_top_list);
        // getItem reads b back from the database. versionCode 1 shows that the toggle from open to
        // done, found through the id extra, was saved.
        assertEquals(1, db.itemDao().getItem("b").versionCode);
    }
}
