/*
 * Builds WebViewWidget's layout directly on the test thread and fires its broadcast on
 * parent_layout, checking the shown title and the next started activity. Each step saves the style
 * in the center's widgetTableStore under the widget's serial id before tapping, while title()
 * hands that same style straight to the layout.
 */
package com.jalnezo.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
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
 * The web widget names the site of the stored address and opens it in the built-in browser; with
 * no address a tap opens the design page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebViewWidgetTest {
    /**
     * Built by WidgetTestSupport before each test and handed back to it in tearDown.
     */
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    private String title(WebViewWidget widget, PrefStore style) {
        // Widget id 31 at 300 by 300 with the false flag; the title is read from web_title_tv
        // after inflating into a throwaway FrameLayout.
        WidgetContext config = new WidgetContext(app, 31, widget.serialId, style, new Point(300, 300), false);
        View view = widget.createLayout(config).apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.web_title_tv)).getText().toString();
    }

    @Test
    public void showsTheSiteAndOpensTheAddressOnTap() {
        WebViewWidget widget = new WebViewWidget(app, 31);
        widget.serialId = "web";
        // The widget's settings are taken from the center that WidgetTestSupport set up.
        widget.settings = center.appConfigProvider;
        center.widgetTableStore.save("web", new PrefStore());
        // With no web_url the title is the web_no_url text, and a tap opens WidgetTestSupport's
        // DesignActivity.
        assertEquals(app.getString(R.string.web_no_url), title(widget, new PrefStore()));
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PrefStore style = new PrefStore();
        style.put("web_url", "https://news.example.com/today");
        center.widgetTableStore.save("web", style);
        // Only the host is shown as the title, with the path dropped, while the tap starts
        // BuiltInWebActivity with the full address in the url extra.
        assertEquals("news.example.com", title(widget, style));
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        // getNextStartedActivity hands out started intents in order and removes each one, so this
        // is the second tap's start, not the first.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BuiltInWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.example.com/today", started.getStringExtra("url"));
    }
}
