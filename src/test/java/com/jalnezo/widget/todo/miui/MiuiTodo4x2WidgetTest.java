package com.jalnezo.widget.todo.miui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MiuiTodo4x2WidgetTest {

    @Before
    public void setUp() {
        WidgetTestSupport.setUp(MiuiTodo4x2Widget.class);
    }

    private static ToDoItemBean bean(String id, String title, int status, long createTime) {
        ToDoItemBean bean = new ToDoItemBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setStatus(status);
        bean.setCreateTime(createTime);
        return bean;
    }

    @Test
    public void drawsTheFirstThreeSortedTodosOpenOnesFirst() {
        Application app = RuntimeEnvironment.getApplication();
        List<ToDoItemBean> todos = new ArrayList<>();
        todos.add(bean("1", "买牛奶", 1, 1));
        todos.add(bean("2", "取快递", 0, 2));
        todos.add(bean("3", "交电费", 0, 3));
        todos.add(bean("4", "遛狗", 0, 4));
        DatabaseSettings settings = new DatabaseSettings("m1");
        settings.putString("todo_list", new Gson().toJson(todos));

        MiuiTodo4x2Widget widget = new MiuiTodo4x2Widget(app, -1);
        widget.serialId = "m1";
        widget.layoutHelper = settings;
        WidgetContext ctx = new WidgetContext(app, -1, "m1", new PrefStore(), new Point(600, 300), true);
        View view = widget.createLayout(ctx).apply(app, null);

        assertEquals("待办", ((TextView) view.findViewById(R.id.todo_title)).getText().toString());
        ViewGroup rows = view.findViewById(R.id.item_wrap);
        // 三行待办，中间两条分割线
        assertEquals(5, rows.getChildCount());
        // Rows sit at children 0, 2 and 4, with dividers at 1 and 3. createTime 4, 3 and 2 give
        // 遛狗, 交电费 and 取快递, and the done 买牛奶 does not fit.
        assertEquals("遛狗", ((TextView) rows.getChildAt(0).findViewById(R.id.todo_item_title)).getText().toString());
        assertEquals("交电费", ((TextView) rows.getChildAt(2).findViewById(R.id.todo_item_title)).getText().toString());
        assertEquals("取快递", ((TextView) rows.getChildAt(4).findViewById(R.id.todo_item_title)).getText().toString());
    }
}
