/*
 * Checks the clock card widgets: text sizes derived from one font size, the stored or default time
 * zone, today's English day and month names, the stored clock format, and tap wiring. Before each
 * test, the app config provider is replaced so that design-page intents resolve to a plain
 * Activity. `draw` gives the widget serial id "clock" and widget id 22. It runs `createLayout` on
 * a worker thread and inflates the result on the test thread.
 */
package com.jalnezo.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import unnamed.ActivityRegistry;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ClockCardWidgetsTest {

    /**
     * This sets a field on the shared `AppWidgetCenter.instance`. It has to run before any widget
     * builds its layout, and the replacement stays in place after the test.
     */
    @Before
    public void registerDesignScreen() {
        // App registers the screen the widgets' "open design page" intents point at
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return Activity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
    }

    /**
     * The widget runtime builds layouts off the main thread (images load synchronously there).
     */
    private static View draw(WidgetBase widget, PrefStore style) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        widget.serialId = "clock";
        WidgetContext config = new WidgetContext(app, 22, "clock", style, new Point(400, 400), false);
        // `submit(...).get()` blocks until the build finishes and rethrows a failure from it
        // wrapped in an `ExecutionException`, which the `throws Exception` passes up to the test.
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    @Test
    public void cardClockSizesItsLinesFromOneFontSizeInTheChosenZone() throws Exception {
        PrefStore style = new PrefStore();
        // With a stored font size of 16, the test expects the time line at 26, the date at 16 and
        // the weekday at 14, each multiplied by the display density.
        style.put("font_size", 16);
        style.put("time_zone", "Europe/Paris");
        View view = draw(new CardClockWidget(RuntimeEnvironment.getApplication(), 22), style);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals(26 * density, ((TextView) view.findViewById(R.id.clock_tv)).getTextSize(), 0.01);
        assertEquals(16 * density, ((TextView) view.findViewById(R.id.date_tv)).getTextSize(), 0.01);
        assertEquals(14 * density, ((TextView) view.findViewById(R.id.week_tv)).getTextSize(), 0.01);
        // The chosen zone is read back from the weekday `TextClock`, which shows that this line
        // also follows `time_zone`.
        assertEquals("Europe/Paris", ((TextClock) view.findViewById(R.id.week_tv)).getTimeZone());
    }

    @Test
    public void blockClockFollowsTheSystemZoneByDefault() throws Exception {
        View view = draw(new BlockClockWidget(RuntimeEnvironment.getApplication(), 22), new PrefStore());
        // With no `time_zone` stored, the clock takes the id of the JVM default zone.
        assertEquals(java.util.TimeZone.getDefault().getID(), ((TextClock) view.findViewById(R.id.clock_tv)).getTimeZone());
    }

    @Test
    public void weekAndMonthClocksShowTodaysNames() throws Exception {
        View week = draw(new WeekClockWidget(RuntimeEnvironment.getApplication(), 22), new PrefStore());
        // The expected names are formatted at run time with `Locale.US` from the current date, so
        // they are English abbreviations whatever the device locale.
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(new Date()), ((TextView) week.findViewById(R.id.week_en)).getText().toString());
        View month = draw(new MonthWidthTimeClockWidget(RuntimeEnvironment.getApplication(), 22), new PrefStore());
        assertEquals(new SimpleDateFormat("MMM", Locale.US).format(new Date()), ((TextView) month.findViewById(R.id.month_en)).getText().toString());
    }

    @Test
    public void chipClockShowsTheStoredClockFormat() throws Exception {
        PrefStore style = new PrefStore();
        // Only the direction is stored. With no `text_clock_format`, the expected 24-hour format
        // is "MM/dd HH:mm".
        style.put("left_right_top_bottom_direction", android.view.Gravity.RIGHT);
        View view = draw(new ChipClockWidget(RuntimeEnvironment.getApplication(), 22), style);
        assertEquals("MM/dd HH:mm", ((TextClock) view.findViewById(R.id.content_tv)).getFormat24Hour().toString());
        style.put("text_clock_format", "HH:mm");
        // A fresh widget drawn with the same `PrefStore` picks up the format added to it.
        assertEquals("HH:mm", ((TextClock) draw(new ChipClockWidget(RuntimeEnvironment.getApplication(), 22), style)
                .findViewById(R.id.content_tv)).getFormat24Hour().toString());
    }

    @Test
    public void withDoubleTapOffAClockWithATapActionTakesTheTap() throws Exception {
        // Turning the shared `delayedTaskRunner` off is the "double tap off" state. The `finally`
        // block turns it back on so later tests see the default.
        AppWidgetCenter.instance.delayedTaskRunner.enabled = false;
        PrefStore style = new PrefStore();
        // A stored `launch_0` tap action is what makes `clock_tv` take the click.
        style.put("launch_0", "startWeb://https://example.com");
        try {
            View view = draw(new CardClockWidget(RuntimeEnvironment.getApplication(), 22), style);
            assertTrue(view.findViewById(R.id.clock_tv).hasOnClickListeners());
        } finally {
            AppWidgetCenter.instance.delayedTaskRunner.enabled = true;
        }
    }
}
