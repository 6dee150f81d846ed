/*
 * Places the 4x2 MIUI sentence card through its AppWidgetProvider on the shadow AppWidgetManager.
 * It then checks which widget the center creates for the id and what the placed view shows.
 * WidgetTestSupport prepares the center for both MIUI sentence widget classes before the test and
 * tears it down after.
 */
package com.jalnezo.widget.sentence.miui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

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

/**
 * Placed through its own provider, the MIUI sentence card is the widget the provider names and
 * draws its default sentence until one is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MiuiSentenceProviderTest {
    private AppWidgetCenter center;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp(MiuiSentence2x2Widget.class, MiuiSentence4x2Widget.class);
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    @Test
    public void theProviderPlacesItsSentenceCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        // The provider is listed as installed for this user and id 31 is bound to it, so the
        // manager accepts views for that id.
        info.provider = new ComponentName(app, MiuiSentence4x2WidgetProvider.class);
        shadowOf(manager).addInstalledProvidersForProfile(Process.myUserHandle(), info);
        shadowOf(manager).bindAppWidgetId(31, info.provider);

        // The view for id 31 is set asynchronously, so the loop idles the main looper for up to
        // 200 rounds of 10 ms until one exists.
        new MiuiSentence4x2WidgetProvider().onUpdate(app, manager, new int[]{31});
        for (int i = 0; i < 200 && shadowOf(manager).getViewFor(31) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View placed = shadowOf(manager).getViewFor(31);
        // ensureWidget(31) returns the entry for that id, and its widget must be the 4x2 class the
        // provider names.
        assertEquals(MiuiSentence4x2Widget.class, center.ensureWidget(31).widget.getClass());
        assertEquals("此时相望不相闻，原逐月华流照君", ((TextView) placed.findViewById(R.id.content_left_tv)).getText().toString());
    }
}
