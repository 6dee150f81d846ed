package com.example.raccoon.dialogwidget.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.Item;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SearchActivityTest {
    private Item config;

    @Before
    public void setUp() {
        ScreensTestSupport.setUp(ConfigWidget.class);
        config = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
    }

    @Test
    public void findsWidgetsByNameOrSearchIdAndRemembersTheQuery() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.input.setText(config.widgetName.substring(0, 1));
        assertTrue(activity.adapter.items.contains(config));

        List<Item> byId = SearchActivity.searchWidgets(String.valueOf(config.searchId));
        assertTrue(byId.contains(config));
        assertTrue(SearchActivity.searchWidgets("").isEmpty());

        activity.addHistory("时钟");
        assertEquals("时钟", activity.getHistory()[0]);
    }
}
