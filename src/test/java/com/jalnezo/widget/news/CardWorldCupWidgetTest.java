/*
 * Tests CardWorldCupWidget against matches queued on the server from AccountTestSupport.
 * refreshData stores the fetched matches under data and the request time under data_request_time
 * in the widget's DatabaseSettings. The draw then reads from that store on a worker thread.
 * refreshData(false) sends nothing when signed out, or when data_request_time is within the last
 * ten seconds. A tap on live_btn opens the URL carried in the broadcast's liveUrl extra.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.AccountTestSupport;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.After;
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

import standin.StandInServer;
import standin.WorldCupHandler;
import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * The world cup card: it asks the backend (the stand-in server) for today's matches, keeps them,
 * draws the first one and opens the live page of that match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CardWorldCupWidgetTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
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
        WidgetDatabase.instance.close();
    }

    private CardWorldCupWidget widget() {
        CardWorldCupWidget widget = new CardWorldCupWidget(app, -1);
        widget.serialId = "world-cup";
        widget.layoutHelper = new DatabaseSettings("world-cup");
        return widget;
    }

    private View draw(WidgetBase widget) throws Exception {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, new PrefStore(), new Point(400, 200), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsTodaysFirstMatchAndOpensItsLivePage() throws Exception {
        StandInServer server = AccountTestSupport.server();
        // Today's date in the yyyy-MM-dd form the match rows use, so one queued match falls on
        // today and the other on an older day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        WorldCupHandler.setTournament(server, "世界杯");
        WorldCupHandler.addMatch(server, "2000-01-01", "甲", "0", null, "乙", "0", null, "小组赛", "完赛", "10:00", "https://live.example/old");
        // Of the two matches, only the one on today's date is drawn, even though it was added
        // second.
        WorldCupHandler.addMatch(server, today, "阿根廷", "2", null, "法国", "1", null, "决赛", "进行中", "23:00", "https://live.example/final");
        AccountTestSupport.signIn("13800000021");

        CardWorldCupWidget widget = widget();
        widget.refreshData(true);
        // The fetch runs in the background, so the test polls until data is stored before drawing.
        AccountTestSupport.waitFor(() -> widget.layoutHelper.getString("data", null) != null);
        View view = draw(widget);
        assertEquals("世界杯", text(view, R.id.world_cup_name_tv));
        assertEquals("阿根廷", text(view, R.id.left_team_name_tv));
        assertEquals("2", text(view, R.id.left_score_tv));
        assertEquals("法国", text(view, R.id.right_team_name_tv));
        assertEquals("进行中", text(view, R.id.status_tv));

        // The broadcast carries the URL in liveUrl, and the started activity's data must equal it.
        widget.onBroadcast(app, new Intent().putExtra("liveUrl", "https://live.example/final"), R.id.live_btn);
        assertEquals("https://live.example/final", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedOutOrWithinTenSecondsNothingIsAsked() {
        StandInServer server = AccountTestSupport.server();
        // Counts the requests already received on this path, so the final check holds however many
        // earlier tests called it.
        int before = server.receivedFor(WorldCupHandler.PATH).size();
        // Logs out through RaccoonComm so that the first refreshData call runs signed out.
        com.jalnezo.jni.RaccoonComm.logout();
        CardWorldCupWidget widget = widget();
        widget.refreshData(false);
        // While signed out nothing is stored, and data_request_time stays at its default 0, so no
        // request time was recorded.
        assertNull(widget.layoutHelper.getString("data", null));
        assertEquals(0, widget.layoutHelper.getLong("data_request_time", 0));

        AccountTestSupport.signIn("13800000022");
        // After sign-in, a request time 5000 ms ago is inside the ten-second window, so this
        // refreshData(false) call must not ask again.
        widget.layoutHelper.putLong("data_request_time", System.currentTimeMillis() - 5000);
        widget.refreshData(false);
        // The server's count on the path is unchanged across both calls.
        assertEquals(before, server.receivedFor(WorldCupHandler.PATH).size());
    }
}
