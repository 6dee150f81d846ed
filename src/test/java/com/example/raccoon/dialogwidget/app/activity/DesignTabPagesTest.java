package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.clock.Android12Clock1Widget;
import com.jalnezo.widget.quick.start.GridQuickStartWidget;
import com.jalnezo.widget.text.BubbleTextWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppearanceTabs;
import unnamed.DesignBasicTabsFragment;
import unnamed.DesignTabsFragment6;
import unnamed.StyleTabsFragment;
import unnamed.TabInfo;
import unnamed.TabbedDesignFragment;
import unnamed.WidgetBase;
import unnamed.WidgetDesignFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DesignTabPagesTest {

    @Test
    public void eachWidgetOpensItsTabPageWithEveryFeatureBuilt() {
        Object[][] cases = {
                {BubbleTextWidget.class, DesignTabsFragment6.class, 12},
                {Android12Clock1Widget.class, DesignBasicTabsFragment.class, 7},
                {GridQuickStartWidget.class, StyleTabsFragment.class, 13},
                {AppBoxWidget.class, WidgetDesignFragment.class, 18},
                {GridAppBoxWidget.class, AppearanceTabs.class, 17},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends WidgetBase> type = (Class<? extends WidgetBase>) c[0];
            ScreensTestSupport.setUp(type);
            Intent intent = new Intent().putExtra("_widgetId", AppWidgetCenter.instance.findWidgetInfoByClass(type).widgetId);
            ActivityController<WidgetDesignActivity> controller = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup();
            ShadowLooper.idleMainLooper();
            TabbedDesignFragment page = (TabbedDesignFragment) controller.get().getSupportFragmentManager().findFragmentByTag("design");
            assertEquals(c[1], page.getClass());
            int features = 0;
            for (TabInfo tab : page.tabs) {
                features += tab.features.length;
            }
            assertEquals(type.getSimpleName(), c[2], features);
            controller.pause().stop().destroy();
        }
    }
}
