/*
 * Drives the lyrics widget and the lyrics screen under Robolectric against fresh in-memory Room
 * databases. setUp swaps both database singletons, the widget center's table store and its
 * activity registry before each test, and tearDown closes the databases, so tests share no rows.
 * The widget test builds a layout from a stored style and checks the drawn color and size. The
 * screen tests click through dialogs, then use await to poll the main looper until asynchronous
 * inserts or deletes reach the adapter or the sentence table.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityRegistry;
import unnamed.DatabaseSettings;
import unnamed.ListItem;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;

/**
 * 歌词集: the widget draws its stored font style; the lyrics screen keeps its categories in
 * sentence_category and its lines in sentence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LyricsWidgetTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both singletons are replaced with in-memory databases, so every test starts with empty
        // tables. Main-thread queries are allowed because the assertions call the DAOs directly
        // from the test thread.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class).allowMainThreadQueries().build();
        AppDatabase.INSTANCE = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        // A new table store per test keeps widget styles from one test out of the next.
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        // The registry answers every design-page lookup with the plain Activity class, and both
        // color hooks change nothing.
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
        // Closing releases the in-memory databases; the next setUp builds new ones.
        WidgetDatabase.instance.close();
        AppDatabase.INSTANCE.close();
    }

    /**
     * Polls up to 200 rounds of 25 ms, about five seconds. Before each check it runs every task
     * queued on the paused main looper, since results posted there never run otherwise. Throws
     * AssertionError if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void lyricsWidgetDrawsItsFontColorAndSize() throws Exception {
        LyricsWidget widget = new LyricsWidget(app, -1);
        widget.serialId = "lyrics";
        widget.layoutHelper = new DatabaseSettings("lyrics");
        PrefStore style = new PrefStore();
        // Color and alpha are stored apart, and the drawn color combines them as ARGB: alpha 0x80
        // over RGB 0x123456 gives 0x80123456.
        style.put("font_color", 0x123456);
        style.put("font_alpha", 0x80);
        style.put("font_size", 30);
        WidgetContext config = new WidgetContext(app, -1, widget.serialId, style, new Point(400, 200), false);
        // createLayout runs on a separate single thread and get() waits for it. The returned
        // layout is then applied on the test thread into a FrameLayout parent to get real views.
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        TextView content = view.findViewById(R.id.content);
        assertEquals(0x80123456, content.getCurrentTextColor());
        // getTextSize reports pixels, so a stored size of 30 must equal 30 times the display
        // density, within 0.01.
        assertEquals(30 * app.getResources().getDisplayMetrics().density, content.getTextSize(), 0.01f);
        // The author line uses the same combined color as the content.
        assertEquals(0x80123456, ((TextView) view.findViewById(R.id.author)).getCurrentTextColor());
    }

    @Test
    public void lyricsScreenAddsSelectsAndDeletesCategories() throws Exception {
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class).setup().get();
        // The add entry in the navigation drawer opens the name dialog, which ShadowDialog then
        // returns as the latest dialog shown.
        activity.binding.nav.wrapAdd.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txt_et)).setText("周杰伦");
        dialog.findViewById(R.id.first_btn).performClick();
        // The insert does not reach the adapter at once, so the test waits for the single item.
        await(() -> activity.categoryAdapter.getItemCount() == 1);
        ListItem category = activity.categoryAdapter.items.get(0);
        assertEquals("周杰伦", category.title);
        // The title is also read back from the sentence_category table, showing the category was
        // stored and not only listed.
        assertEquals("周杰伦", AppDatabase.getInstance().getSentenceCategoryDao().getAll().get(0).title);

        // 选中分类后点「全部分类」清除选中
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
        // The click listener is called directly with the item and its position 0.
        activity.categoryAdapter.clickListener.onItemClick(null, category, 0);
        assertEquals(Integer.valueOf(0), activity.viewModel.selectedIndexLiveData.getValue());
        // Clicking the all-categories entry sets the selection to -1, the value for no selected
        // category.
        activity.binding.nav.allCategory.getRoot().performClick();
        assertEquals(Integer.valueOf(-1), activity.viewModel.selectedIndexLiveData.getValue());

        // 长按删除：确认后分类从库和列表中消失
        activity.viewModel.selectedIndexLiveData.setValue(0);
        // A long click opens a confirmation dialog whose title quotes the category name.
        activity.categoryAdapter.longClickListener.onItemClick(null, category, 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除「周杰伦」?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.first_btn).performClick();
        // The selection reset and the empty table are both asserted right after the confirm click,
        // with no looper idling. Only the adapter update is waited for.
        assertEquals(Integer.valueOf(-1), activity.viewModel.selectedIndexLiveData.getValue());
        assertTrue(AppDatabase.getInstance().getSentenceCategoryDao().getAll().isEmpty());
        await(() -> activity.categoryAdapter.getItemCount() == 0);
        // Confirming also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addedLineIsStoredInTheSelectedCategory() throws Exception {
        // The category row is inserted before the activity starts, with id and categoryId both
        // "c1", so the screen finds it when it loads.
        ListItem category = new ListItem();
        category.id = "c1";
        category.categoryId = "c1";
        category.title = "周杰伦";
        AppDatabase.getInstance().getSentenceCategoryDao().insert(category);
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class).setup().get();
        // Loading is asynchronous, hence the wait before selecting index 0.
        await(() -> activity.categoryAdapter.getItemCount() == 1);
        activity.viewModel.selectedIndexLiveData.setValue(0);

        // 右下角按钮：输入一行歌词并保存
        activity.binding.app.fabCreate.performClick();
        // The floating create button has opened the input dialog for a new line.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txt_et)).setText("晴天");
        dialog.findViewById(R.id.first_btn).performClick();
        // Waits until the sentence table holds a row, then checks its text and that it carries the
        // selected category's id "c1".
        await(() -> !AppDatabase.getInstance().getSentenceDao().getAll().isEmpty());
        assertEquals("晴天", AppDatabase.getInstance().getSentenceDao().getAll().get(0).content);
        assertEquals("c1", AppDatabase.getInstance().getSentenceDao().getAll().get(0).categoryId);
        assertFalse(dialog.isShowing());
    }
}
