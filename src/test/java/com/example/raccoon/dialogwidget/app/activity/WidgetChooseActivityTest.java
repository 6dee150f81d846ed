/*
 * Checks the widget chooser flow. The activity is opened with a system widget id, and its
 * ChooseWidgetFragment must list ConfigWidget. Choosing it must bind that type to the placed
 * widget in AppWidgetCenter's active widgets and in the record table, then finish the activity.
 * ScreensTestSupport.setUp runs before the activity is built and is given the one widget class the
 * test later looks up.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.comm.widget.global.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ChooseWidgetFragment;
import unnamed.Item;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WidgetChooseActivityTest {

    @Test
    public void chosenTypeIsCreatedInThePlacedWidget() {
        ScreensTestSupport.setUp(ConfigWidget.class);
        // 12 is the system widget id the chooser fills. The same number is the key checked in
        // activeWidgets and in the stored record's systemWidgetId.
        Intent intent = new Intent().putExtra("_system_widget_id", 12);
        WidgetChooseActivity activity = Robolectric.buildActivity(WidgetChooseActivity.class, intent).setup().get();
        // Runs work posted to the main thread during setup, such as fragment transactions, so the
        // fragment in R.id.fragment_layout can be found and read.
        ShadowLooper.idleMainLooper();
        ChooseWidgetFragment fragment = (ChooseWidgetFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        Item config = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
        assertTrue(fragment.items.contains(config));

        // choose is called directly rather than through a click. The assertions then check its
        // effects alone: an active widget for id 12, a stored record and a finishing activity.
        fragment.choose(config);

        assertEquals(config, AppWidgetCenter.instance.activeWidgets.get(12).info);
        assertEquals(12, AppWidgetCenter.instance.widgetTableStore.findRecord(12).systemWidgetId);
        assertTrue(activity.isFinishing());
    }
}
