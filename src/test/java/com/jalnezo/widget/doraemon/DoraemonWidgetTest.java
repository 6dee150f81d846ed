/*
 * Checks one DoraemonWidget instance in two steps. First, createLayout with a 300x300
 * WidgetContext is applied into a FrameLayout, and the image view must be visible. Then
 * onBroadcast with the parent layout's id must start the design activity that the test center
 * registers. WidgetTestSupport.setUp builds a fresh AppWidgetCenter before each test, and tearDown
 * releases it afterwards.
 */
package com.jalnezo.widget.doraemon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The Doraemon widget shows its picture; a tap opens the editor until a click action is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DoraemonWidgetTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp(DoraemonWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    @Test
    public void showsThePictureAndOpensTheEditorOnATap() {
        DoraemonWidget widget = new DoraemonWidget(app, 22);
        View view = widget.createLayout(new WidgetContext(app, 22, "d", new PrefStore(), new Point(300, 300), false))
                .apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_view).getVisibility());

        // settings, serialId and a saved empty PrefStore row must all be in place before
        // onBroadcast. With no click action stored in that row, the tap falls back to starting the
        // design activity.
        widget.settings = center.appConfigProvider;
        widget.serialId = "tap-doraemon";
        center.widgetTableStore.save(widget.serialId, new PrefStore());
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(), started.getComponent().getClassName());
    }
}
