/*
 * Checks the sentence widgets against a local HTTP server that answers each request with a
 * sentence registered for the requested type. Each test gives its widget a serial id and matching
 * settings. Some tests save a style with onSave to start a fetch, wait with awaitSentence until
 * the answer is kept under "hitokoto", and then draw the widget from the kept values. Others write
 * the kept values directly to skip the network, or check when a fetch starts: never with
 * auto_update off, and only after the request window has passed.
 */
package com.jalnezo.widget.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2Widget;
import com.jalnezo.widget.sentence.miui.MiuiSentence4x2Widget;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import standin.HitokotoHandler;
import standin.StandInServer;
import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;

/**
 * The sentence widgets: each asks the sentence service (the stand-in server) for a sentence of
 * the chosen types, keeps it, and draws it with its stored style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SentenceWidgetsTest {
    /**
     * Static so the server and its registered sentences outlive a single test instance; setUp
     * starts it only while this field is still null.
     */
    private static StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh in-memory widget database per test keeps one test's kept sentences away from
        // another's.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        // Every design-page lookup gets the plain Activity class, and the color hooks do nothing.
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
        if (server == null) {
            server = StandInServer.start();
            // Types "i" and "a" get one sentence each, with its source, so a fetch of either type
            // has exactly one possible answer.
            HitokotoHandler.addSentence(server, "i", "海上生明月，天涯共此时", "望月怀远");
            HitokotoHandler.addSentence(server, "a", "人生不是游戏", "某动画");
        }
    }

    @After
    public void tearDown() {
        WidgetDatabase.instance.close();
    }

    /**
     * Settings keyed by the serial id keep each test's widget data apart. The generic return type
     * lets callers keep the concrete widget class.
     */
    private <T extends WidgetBase> T widget(T widget, String serialId) {
        widget.serialId = serialId;
        widget.layoutHelper = new DatabaseSettings(serialId);
        return widget;
    }

    /** Texts are drawn as HTML, so their spaces come out as no-break spaces. Waits until the widget has kept a sentence (the answer comes back on the main thread). */
    private static String awaitSentence(WidgetBase widget) throws InterruptedException {
        // Checks up to 200 times, 25 ms apart, idling the main looper first each time. A null
        // "hitokoto" means no answer has been kept yet.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = widget.layoutHelper.getString("hitokoto", null);
            if (text != null) {
                return text;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no sentence arrived");
    }

    private View draw(WidgetBase widget, PrefStore style) throws Exception {
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, style, new Point(400, 200), false);
        // createLayout runs on its own thread and get() waits for it. The layout is then applied
        // into a FrameLayout on the test thread at 400 by 200.
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cardSentenceFetchesTheChosenTypeAndAlignsItsTexts() throws Exception {
        CardSentenceWidget widget = widget(new CardSentenceWidget(app, -1), "card");
        PrefStore style = new PrefStore();
        style.put("hitokoto", "i");
        // Centered text gravity shows the centered content view and hides the left one. Left
        // author gravity shows the left author view.
        style.put("text_gravity", Gravity.CENTER_HORIZONTAL);
        style.put("author_gravity", Gravity.LEFT);
        // Saving the style starts the fetch for type "i"; the answer arrives asynchronously.
        widget.onSave(style);
        assertEquals("海上生明月，天涯共此时", awaitSentence(widget));
        View view = draw(widget, style);
        assertEquals(View.VISIBLE, view.findViewById(R.id.content_center_tv).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.content_left_tv).getVisibility());
        assertEquals("海上生明月，天涯共此时", text(view, R.id.content_center_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.author_left_tv).getVisibility());
        // The source is drawn after a dash and a no-break space.
        assertEquals("——\u00a0望月怀远", text(view, R.id.author_left_tv));

        // Turning author_show off hides the author view on the next draw, while the kept sentence
        // stays.
        style.put("author_show", false);
        view = draw(widget, style);
        assertEquals(View.GONE, view.findViewById(R.id.author_left_tv).getVisibility());

        // 点击句子：复制句子和出处
        widget.onBroadcast(app, new android.content.Intent(), R.id.content_center_tv);
        // The broadcast carrying the content view's id has copied the sentence and its source,
        // joined by a newline, to the clipboard.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("海上生明月，天涯共此时\n望月怀远", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bubbleSentenceDrawsTheKeptSentenceInItsBubble() throws Exception {
        BubbleSentenceWidget widget = widget(new BubbleSentenceWidget(app, -1), "bubble");
        // Before any sentence is kept, the bubble still shows non-empty text.
        assertFalse(text(draw(widget, new PrefStore()), R.id.chat_content).isEmpty());
        PrefStore style = new PrefStore();
        // Type "a" fetches the other registered sentence.
        style.put("hitokoto", "a");
        widget.onSave(style);
        assertEquals("人生不是游戏", awaitSentence(widget));
        assertEquals("人生不是游戏", text(draw(widget, style), R.id.chat_content));
    }

    @Test
    public void chipSentenceDrawsTheKeptSentence() throws Exception {
        ChipSentenceWidget widget = widget(new ChipSentenceWidget(app, -1), "chip");
        // Writing "hitokoto" directly skips the server; drawing reads the kept value.
        widget.layoutHelper.putString("hitokoto", "山中何事");
        assertEquals("山中何事", text(draw(widget, new PrefStore()), R.id.content_tv));
    }

    @Test
    public void blockSentenceDrawsTheKeptSentence() throws Exception {
        BlockSentenceWidget widget = widget(new BlockSentenceWidget(app, -1), "block");
        widget.layoutHelper.putString("hitokoto", "松花酿酒");
        assertEquals("松花酿酒", text(draw(widget, new PrefStore()), R.id.title_tv));
    }

    @Test
    public void miuiSentencesDrawTheirDefaultsUntilASentenceIsKept() throws Exception {
        MiuiSentence2x2Widget small = widget(new MiuiSentence2x2Widget(app, -1), "miui22");
        View view = draw(small, new PrefStore());
        // With nothing kept, the 2x2 card shows its built-in sentence and source.
        assertEquals("此时相望不相闻，原逐月华流照君", text(view, R.id.content_left_tv));
        assertEquals("——\u00a0春江花月夜", text(view, R.id.author_right_tv));
        MiuiSentence4x2Widget wide = widget(new MiuiSentence4x2Widget(app, -1), "miui42");
        // The 4x2 card takes its source from the kept "from" value, shown after the dash.
        wide.layoutHelper.putString("hitokoto", "春水碧于天");
        wide.layoutHelper.putString("from", "菩萨蛮");
        view = draw(wide, new PrefStore());
        assertEquals("春水碧于天", text(view, R.id.content_left_tv));
        assertEquals("——\u00a0菩萨蛮", text(view, R.id.author_right_tv));
    }

    @Test
    public void autoUpdateDecidesWhetherShowingTheWidgetFetches() {
        CardSentenceWidget widget = widget(new CardSentenceWidget(app, -1), "auto");
        PrefStore style = new PrefStore();
        style.put("auto_update", false);
        // Counts the requests the server has received on the root path, to show that the call
        // below adds none.
        int before = server.receivedFor("/").size();
        // With auto_update off, shouldIntercept returns false and asks the server for nothing.
        // With it on, shouldIntercept returns true.
        assertFalse(widget.shouldIntercept(style));
        assertEquals(before, server.receivedFor("/").size());
        style.put("auto_update", true);
        assertTrue(widget.shouldIntercept(style));
    }

    @Test
    public void miuiSentenceAsksAtMostOnceInTenMinutes() {
        MiuiSentence2x2Widget widget = widget(new MiuiSentence2x2Widget(app, -1), "window");
        // A request made 60 seconds ago is still inside the ten-minute window, so no request
        // starts and pendingRequest stays null.
        widget.layoutHelper.putLong("data_request_time", System.currentTimeMillis() - 60_000);
        widget.requestDataIfNeeded(new PrefStore());
        assertEquals(null, widget.pendingRequest);
        // 600 000 ms is exactly ten minutes, and a little more has passed by the check, so the
        // window is over. A request starts and the stored time moves to now, asserted as within
        // the last minute.
        widget.layoutHelper.putLong("data_request_time", System.currentTimeMillis() - 600_000);
        widget.requestDataIfNeeded(new PrefStore());
        assertTrue(widget.pendingRequest != null);
        assertTrue(widget.layoutHelper.getLong("data_request_time", 0) > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void tappingTheMiuiCardFetchesTheNextSentence() throws Exception {
        MiuiSentence2x2Widget widget = widget(new MiuiSentence2x2Widget(app, -1), "miui-tap");
        PrefStore style = new PrefStore();
        style.put("auto_update", false);
        style.put("hitokoto", "i");
        // The style is stored under the widget's serial id. The expected answer is the type "i"
        // sentence, which only this stored style asks for, even with auto_update off.
        AppWidgetCenter.instance.widgetTableStore.save("miui-tap", style);
        // the card's root is the view the tap comes from
        widget.onBroadcast(app, new android.content.Intent(), android.R.id.background);
        assertEquals("海上生明月，天涯共此时", awaitSentence(widget));
    }
}
