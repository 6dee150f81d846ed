/*
 * Drives the chronometer widgets through their broadcasts and checks the drawn state. Each widget
 * is given serial "chrono", a DatabaseSettings store and a listener that counts refresh requests.
 * The stored timing values decide what the next draw shows: the start/pause/reset state, the
 * elapsed text passed to the Chronometer as its format, and the reset button's visibility. A fresh
 * in-memory WidgetDatabase is installed as the static instance for each test, and a stub
 * design-screen registry lets the widgets build their intents.
 */
package com.jalnezo.widget.chronometer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2Widget;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChronometerWidgetsTest {

    private WidgetDatabase db;
    /**
     * Counts refresh callbacks across one test; the first test expects one per broadcast.
     */
    private int refreshes;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetDatabase.class)
                .allowMainThreadQueries().build();
        // Installed as the static instance so the widgets' DatabaseSettings read and write this
        // in-memory database. tearDown closes it and clears the instance.
        WidgetDatabase.instance = db;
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

    @After
    public void tearDown() {
        db.close();
        WidgetDatabase.instance = null;
    }

    /**
     * The refresh listener is how the tests observe that a broadcast asked the widget to redraw.
     */
    private <T extends WidgetBase> T placed(T widget) {
        widget.serialId = "chrono";
        widget.layoutHelper = new DatabaseSettings("chrono");
        widget.refreshListeners.add(new WidgetBase.RefreshListener() {
            @Override
            public void refresh() {
                refreshes++;
            }
        });
        return widget;
    }

    private static View draw(WidgetBase widget) {
        Application app = RuntimeEnvironment.getApplication();
        // Widget id 31 and serial "chrono" match the values set in placed(), so the layout reads
        // the same stored settings.
        return widget.createLayout(new WidgetContext(app, 31, "chrono", new PrefStore(), new Point(400, 400), false))
                .apply(app, new FrameLayout(app));
    }

    @Test
    public void cardChronometerStartsPausesAndResets() {
        Application app = RuntimeEnvironment.getApplication();
        CardChronometerWidget widget = placed(new CardChronometerWidget(app, 31));
        View paused = draw(widget);
        // A fresh widget starts paused at zero, so the reset button shows and the text is "00:00".
        assertEquals(View.VISIBLE, paused.findViewById(R.id.reset_btn).getVisibility());
        assertEquals("00:00", ((Chronometer) paused.findViewById(R.id.chronometer)).getFormat());

        widget.onBroadcast(app, new Intent(), R.id.handle_btn);
        // The first handle broadcast starts the timer: one refresh, and the reset button is hidden
        // while running.
        assertEquals(1, refreshes);
        assertEquals(View.GONE, draw(widget).findViewById(R.id.reset_btn).getVisibility());

        // pausing after 65 s keeps the elapsed time and shows it
        widget.layoutHelper.putLong("control_time", SystemClock.elapsedRealtime() - TimeUnit.SECONDS.toMillis(65));
        // Moving control_time 65 s into the past acts as 65 s of running time. Pausing then shows
        // 1 min 5 s as "01:05".
        widget.onBroadcast(app, new Intent(), R.id.handle_btn);
        assertEquals("01:05", ((Chronometer) draw(widget).findViewById(R.id.chronometer)).getFormat());

        widget.onBroadcast(app, new Intent(), R.id.reset_btn);
        assertEquals("00:00", ((Chronometer) draw(widget).findViewById(R.id.chronometer)).getFormat());
        // Start, pause and reset are three broadcasts, each causing one refresh.
        assertEquals(3, refreshes);
    }

    @Test
    public void miuiChronometerShowsHoursOnceAnHourHasPassed() {
        Application app = RuntimeEnvironment.getApplication();
        MiuiChronometer2x2Widget widget = placed(new MiuiChronometer2x2Widget(app, 31));
        widget.layoutHelper.putLong("duration", TimeUnit.SECONDS.toMillis(3723));
        View view = draw(widget);
        // 3723 s is 3600 + 120 + 3, so the text gains an hours field: "01:02:03". The reset button
        // stays visible while a duration is stored.
        assertEquals("01:02:03", ((Chronometer) view.findViewById(R.id.chronometer)).getFormat());
        assertEquals(View.VISIBLE, view.findViewById(R.id.reset_btn).getVisibility());
    }
}
