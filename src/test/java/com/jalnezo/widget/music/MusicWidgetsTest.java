/*
 * Tests the music widgets against media sessions built through Robolectric's ShadowMediaController
 * and the session manager's shadow. Each test grants notification-listener access by writing the
 * listener component into secure settings. It then registers a session for a package and draws a
 * widget whose style names that package under launch_app_package_name. setUp swaps in an in-memory
 * WidgetDatabase, a fresh WidgetTableStore and a registry that returns the plain Activity as the
 * design page. This way, values the widgets remember in DatabaseSettings, such as the last title,
 * stay within one test.
 */
package com.jalnezo.widget.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaController;

import java.util.concurrent.Executors;

import unnamed.ActivityHolder;
import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;

/**
 * The music widgets draw the chosen app's playing track (title, artist, play state) from its
 * active media session, and send their taps to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MusicWidgetsTest {
    private static final String PLAYER = "com.example.player";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets DatabaseSettings read and write from the test thread.
        // tearDown closes this database after each test.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        // getDesignActivity returns the plain Activity for every widget class, and both color
        // hooks leave the context's colors untouched.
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

    private void grantNotificationAccess() {
        // Once the flattened component name is stored under enabled_notification_listeners, the
        // listener service counts as enabled. Without this call the widgets take the no-permission
        // path, which the later test covers.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
    }

    /** An active session of the player app playing (or paused on) the track. */
    private MediaController playSession(String pkg, String title, String artist, int state) {
        return playSession(pkg, title, artist, state, null);
    }

    /**
     * Builds a controller on a new session's token, then overrides its package, metadata and
     * playback state through the shadow so the widget sees exactly these values. The four-argument
     * form passes no art.
     */
    private MediaController playSession(String pkg, String title, String artist, int state, Bitmap art) {
        MediaController controller = new MediaController(app, new android.media.session.MediaSession(app, "t").getSessionToken());
        ShadowMediaController shadow = Shadow.extract(controller);
        shadow.setPackageName(pkg);
        shadow.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putBitmap(MediaMetadata.METADATA_KEY_ART, art).build());
        shadow.setPlaybackState(new PlaybackState.Builder().setState(state, 0, 1f).build());
        MediaSessionManager manager = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        // Adding the controller to the session manager is what makes it appear among the active
        // sessions the widgets look through.
        shadowOf(manager).addController(controller);
        return controller;
    }

    /**
     * Each widget gets its own DatabaseSettings keyed by its serial id, so remembered values such
     * as the last title are stored per widget.
     */
    private <T extends WidgetBase> T widget(T widget, String serialId) {
        widget.serialId = serialId;
        widget.layoutHelper = new DatabaseSettings(serialId);
        return widget;
    }

    private View draw(WidgetBase widget, PrefStore style) throws Exception {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, style, new Point(400, 200), false);
        // createLayout runs on a new single-thread executor and get() waits for it, which keeps
        // the session lookup off the test thread. apply then inflates the result here.
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PrefStore player() {
        PrefStore style = new PrefStore();
        style.put("launch_app_package_name", PLAYER);
        return style;
    }

    @Test
    public void musicWidgetShowsThePlayingTrackAndHidesTheCoverWhenSwitchedOff() throws Exception {
        grantNotificationAccess();
        playSession(PLAYER, "晴天", "周杰伦", PlaybackState.STATE_PLAYING);
        MusicWidget widget = widget(new MusicWidget(app, -1), "music");
        PrefStore style = player();
        View view = draw(widget, style);
        // With both title and artist set, the widget joins them with a spaced dash.
        assertEquals("晴天 - 周杰伦", text(view, R.id.music_title_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.art_img).getVisibility());
        // the title is kept for later draws without a session
        assertEquals("晴天 - 周杰伦", widget.layoutHelper.getString("current_music_title", null));

        // boolean_0 set to false on the same style object switches the cover off, so the next draw
        // hides art_img.
        style.put("boolean_0", false);
        assertEquals(View.GONE, draw(widget, style).findViewById(R.id.art_img).getVisibility());
    }

    @Test
    public void cardMusicWidgetShowsTheLastTitleOnceTheSessionIsGone() throws Exception {
        grantNotificationAccess();
        CardMusicWidget widget = widget(new CardMusicWidget(app, -1), "card");
        // No session is registered in this test. The title written beforehand under
        // current_music_title is what gets drawn.
        widget.layoutHelper.putString("current_music_title", "稻香 - 周杰伦");
        assertEquals("稻香 - 周杰伦", text(draw(widget, player()), R.id.music_title_tv));
    }

    @Test
    public void standardMusicWidgetShowsTitleArtistAndPausedState() throws Exception {
        grantNotificationAccess();
        Bitmap cover = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A filled 64x64 bitmap goes in as METADATA_KEY_ART, so the draw has a real cover to show
        // and to cache.
        cover.eraseColor(Color.rgb(200, 40, 40));
        playSession(PLAYER, "七里香", "周杰伦", PlaybackState.STATE_PAUSED, cover);
        StandardMusicWidget widget = widget(new StandardMusicWidget(app, -1), "standard");
        View view = draw(widget, player());
        assertEquals("七里香", text(view, R.id.song_name));
        // the cover is shown and kept for draws without a session
        assertNotNull(((ImageView) view.findViewById(R.id.album)).getDrawable());
        assertNotNull(UsageStatsUtils.loadBitmap(widget.getWidgetCacheDir()));
        assertEquals("周杰伦", text(view, R.id.artist));
        // STATE_PAUSED becomes the paused string in tips. The square widget test shows
        // STATE_PLAYING becoming the playing string.
        assertEquals(app.getString(R.string.paused), text(view, R.id.tips));
    }

    @Test
    public void squareMusicWidgetShowsPlayingAndItsNextButtonByStyle() throws Exception {
        grantNotificationAccess();
        playSession(PLAYER, "夜曲", "周杰伦", PlaybackState.STATE_PLAYING);
        SquareMusicWidget widget = widget(new SquareMusicWidget(app, -1), "square");
        PrefStore style = player();
        View view = draw(widget, style);
        assertEquals("夜曲", text(view, R.id.title));
        assertEquals(app.getString(R.string.playing), text(view, R.id.tips));
        // next_wrap is visible while boolean_0 is unset and gone once it is false.
        assertEquals(View.VISIBLE, view.findViewById(R.id.next_wrap).getVisibility());
        style.put("boolean_0", false);
        assertEquals(View.GONE, draw(widget, style).findViewById(R.id.next_wrap).getVisibility());
    }

    @Test
    public void playWithoutASessionOpensThePlayerApp() {
        grantNotificationAccess();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = PLAYER;
        info.activityInfo.name = PLAYER + ".MainActivity";
        // Registers a launcher activity for the player package so that an ACTION_MAIN launcher
        // intent for it resolves. No session exists for this package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PLAYER), info);
        SquareMusicWidget widget = widget(new SquareMusicWidget(app, -1), "launch");
        // Access is granted but the package has no session, so sendMediaKey launches the app
        // instead.
        widget.sendMediaKey(app, PLAYER, 1);
        assertEquals(PLAYER, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void xiaomiMusicWidgetAsksForAnAppUntilOneIsPicked() throws Exception {
        grantNotificationAccess();
        // An empty PrefStore names no app, so the widget asks for one rather than looking up a
        // session.
        View view = draw(widget(new XiaomiMusic2x1Widget(app, -1), "xiaomi"), new PrefStore());
        assertEquals(app.getString(R.string.please_pick_music_app), text(view, R.id.music_title_tv));
    }

    @Test
    public void withoutNotificationAccessTheWidgetsSayItAndATapAsksForIt() throws Exception {
        StandardMusicWidget widget = widget(new StandardMusicWidget(app, -1), "no-access");
        // The secure setting is never written here, so StandardMusicWidget puts the no-permission
        // text in the song name field.
        assertEquals(app.getString(R.string.not_music_permissions), text(draw(widget, player()), R.id.song_name));

        widget.sendMediaKey(app, PLAYER, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The tap starts an activity whose _class_name extra names ActivityHolder. DialogActivity
        // is then built from that same intent.
        assertEquals(ActivityHolder.class.getName(), started.getStringExtra("_class_name"));

        // the prompt shows over the dialog screen, and closing it closes the screen
        Activity prompt = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        // The prompt is the latest dialog shown, and its title holds the request for notification
        // access.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(app.getString(R.string.submit_notify_permissions), text(dialog, R.id.title));
        // After first_btn is clicked, the main looper is idled so that posted work runs before
        // isFinishing is checked.
        dialog.findViewById(R.id.first_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void theSessionIsFoundByTheChosenAppOnly() {
        grantNotificationAccess();
        // Two sessions are active at once, so findController has to pick by package rather than
        // return the first one. For a package with no session it returns null.
        playSession("com.other.player", "a", "b", PlaybackState.STATE_PLAYING);
        MediaController mine = playSession(PLAYER, "c", "d", PlaybackState.STATE_PLAYING);
        assertSame(mine, CommNotificationListenerService.findController(app, PLAYER));
        assertNull(CommNotificationListenerService.findController(app, "com.missing"));
        // The other package's session is still found when asked for by that package's own name.
        assertNotNull(CommNotificationListenerService.findController(app, "com.other.player"));
    }
}
