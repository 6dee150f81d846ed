package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ListView;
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

import java.util.Arrays;

import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListTodoWidgetTest {

    @Before
    public void setUp() {
        WidgetTestSupport.setUp(ListTodoWidget.class);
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
    public void drawsTheStoredTitleAndTheTodosOpenOnesFirstDoneOnesStruckThrough() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseSettings settings = new DatabaseSettings("l1");
        // The stored order puts the done item (status 1, createTime 1) before the open one (status
        // 0, createTime 2), so the drawn order proves that the widget sorts.
        settings.putString("todo_list", new Gson().toJson(Arrays.asList(bean("1", "买牛奶", 1, 1), bean("2", "取快递", 0, 2))));
        PrefStore style = new PrefStore();
        style.putString("text_content", "今天要做");

        ListTodoWidget widget = new ListTodoWidget(app, -1);
        widget.serialId = "l1";
        widget.layoutHelper = settings;
        WidgetContext ctx = new WidgetContext(app, -1, "l1", style, new Point(600, 300), true);
        View view = widget.createView(ctx);

        assertEquals("今天要做", ((TextView) view.findViewById(R.id.todo_title)).getText().toString());
        ListView list = view.findViewById(R.id.todo_list);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("取快递", ((TextView) first.findViewById(R.id.todo_item_title)).getText().toString());
        // The strike-through view is GONE for open items and VISIBLE for done ones.
        assertEquals(View.GONE, first.findViewById(R.id.del_line_tv).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("买牛奶", ((TextView) second.findViewById(R.id.todo_item_title)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.del_line_tv).getVisibility());

        // 点勾选框：待完成的改为已完成并保存
        widget.onNotify(app, new Intent().putExtra("id", "2"), 0, R.id.todo_item_status_icon, R.id.todo_list);
        assertEquals(1, ListTodoWidget.todoCache.get(settings, "2").getStatus());
    }
}
