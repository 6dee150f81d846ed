/*
 * Robolectric tests for CardRandomWidget and BlockRandomWidget. They check that the shown number
 * comes from the stored range, when a new number is drawn, and that a reversed range still covers
 * both ends. setUp builds a fresh center, whose table store the tap reads from. draw renders a
 * widget under its own serial id at 400x200, and range builds a style holding random_min and
 * random_max.
 */
package com.jalnezo.widget.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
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

import java.util.concurrent.Executors;

import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * The random widgets show a number in the stored range and draw a new one on a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RandomWidgetsTest {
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

    private View draw(WidgetBase widget, PrefStore style) throws Exception {
        WidgetContext config = new WidgetContext(app, 7, widget.serialId, style, new Point(400, 200), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * No order is enforced here, so a minimum above the maximum can be stored.
     */
    private static PrefStore range(int min, int max) {
        PrefStore style = new PrefStore();
        style.put("random_min", min);
        style.put("random_max", max);
        return style;
    }

    @Test
    public void cardRandomDrawsInTheRangeAndRedrawsOnTap() throws Exception {
        CardRandomWidget widget = new CardRandomWidget(app, -1);
        widget.serialId = "random-card";
        // A one-value range forces the number, and the range label reads min ~ max.
        View view = draw(widget, range(5, 5));
        assertEquals("5", text(view, R.id.random_num_tv));
        assertEquals("5 ~ 5", text(view, R.id.random_range_tv));

        // the shown number stays while in the range; one outside a changed range is drawn anew
        assertEquals("5", text(draw(widget, range(0, 9)), R.id.random_num_tv));
        assertEquals("8", text(draw(widget, range(8, 8)), R.id.random_num_tv));
        // The tap reads the range stored under the serial id, so a 6..6 range is saved first; 6
        // lies inside 0..9, so the next draw keeps it.
        center.widgetTableStore.save(widget.serialId, range(6, 6));
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        assertEquals("6", text(draw(widget, range(0, 9)), R.id.random_num_tv));
        // onSave with the one-value range -3..-3 makes the next draw show -3.
        widget.onSave(range(-3, -3));
        assertEquals("-3", text(draw(widget, range(-3, -3)), R.id.random_num_tv));
    }

    @Test
    public void blockRandomTakesBothEndsWhenMinIsAboveMax() throws Exception {
        BlockRandomWidget widget = new BlockRandomWidget(app, -1);
        boolean sawLow = false;
        boolean sawHigh = false;
        // Each of 200 rounds saves and draws the reversed range 9..7 and must land within 7..9;
        // over that many rounds, seeing both 7 and 9 shows that both ends can be drawn.
        for (int i = 0; i < 200; i++) {
            widget.onSave(range(9, 7));
            int value = Integer.parseInt(text(draw(widget, range(9, 7)), R.id.random_num_tv));
            assertTrue(value >= 7 && value <= 9);
            sawLow |= value == 7;
            sawHigh |= value == 9;
        }
        assertTrue(sawLow && sawHigh);
    }
}
