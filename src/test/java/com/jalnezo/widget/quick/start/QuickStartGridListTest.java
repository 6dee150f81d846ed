/*
 * Robolectric tests for GridQuickStartWidget and ListQuickStartWidget. They cover which quick
 * starts the widgets show and in what order, how taps launch them, and how style keys shape icons,
 * text, padding, rows and columns. Before each test, AppWidgetCenter.instance.appConfigProvider is
 * replaced by an ActivityRegistry whose design activity is plain Activity and whose color hooks do
 * nothing, and after each test any design pages are closed. Layouts are created on a single worker
 * thread and awaited, then applied on the test thread.
 */
package com.jalnezo.widget.quick.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.jalnezo.comm.widget.global.service.WeChatQRService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import unnamed.ActivityRegistry;
import unnamed.AppRepository;
import unnamed.AppUtils;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.RemoteGridAdapter;
import unnamed.RowNumPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickStartGridListTest {

    /**
     * Some tests open design pages through PictureHistoryTest.openFeature, so they are closed
     * after each test.
     */
    @After
    public void closeDesignPages() {
        ScreensTestSupport.closeDesignPages();
    }

    @Before
    public void registerDesignScreen() {
        // The registry is global on AppWidgetCenter.instance, so it is set again before every
        // test.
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
     * CELL_IDS is indexed by row and then column and gives the cell's container id; the title is
     * the app_name_tv inside that container.
     */
    private static String cellTitle(View view, int row, int col) {
        TextView title = view.findViewById(RemoteGridAdapter.CELL_IDS[row][col]).findViewById(R.id.app_name_tv);
        return title.getText().toString();
    }

    @Test
    public void gridQuickStartPlacesTheChosenQuickStartsInItsRowsAndLaunchesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // quick_ids is an ordered, comma-separated id list, and quick_row limits the grid to one
        // row.
        style.put("quick_ids", "3,1,99");
        style.put("quick_row", 1);
        GridQuickStartWidget widget = new GridQuickStartWidget(app, 24);
        widget.serialId = "grid";
        WidgetContext config = new WidgetContext(app, 24, "grid", style, new Point(400, 200), false);
        // createLayout runs on a worker thread and get() waits for it, so any exception it throws
        // surfaces here; the result is applied on the test thread.
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        // the unknown id 99 is skipped: one row of two cells, in the chosen order
        assertEquals("支付宝付款码", cellTitle(view, 0, 0));
        assertEquals("微信扫一扫", cellTitle(view, 0, 1));
        // Two ids remain, so the third cell of row 0 is INVISIBLE and keeps its space, while row 1
        // is GONE because only one row was chosen.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.grid_cell_0_2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.grid_row_1).getVisibility());

        widget.onBroadcast(app, new Intent().putExtra("launch", "quickStart://3"), R.id.cell_parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=20000056", started.getDataString());
    }

    @Test
    public void gridQuickStartTintsItsIconsAndFollowsBottomTextAndTopPadding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("quick_ids", "1");
        // font_color has no alpha byte, yet the filter expected is 0xFFFF0000, so the color is
        // made opaque; the 128 from font_alpha goes to the image alpha instead.
        style.put("font_color", 0xFF0000);
        style.put("font_alpha", 128);
        // boolean_0 false hides the names, and app_size 16 becomes a top padding of 16 dp on the
        // content view.
        style.put("boolean_0", false);
        style.put("app_size", 16);
        GridQuickStartWidget widget = new GridQuickStartWidget(app, 24);
        WidgetContext config = new WidgetContext(app, 24, "grid", style, new Point(400, 200), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        ImageView icon = view.findViewById(RemoteGridAdapter.CELL_IDS[0][0]).findViewById(R.id.app_icon_img);
        assertEquals(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        assertEquals(128, icon.getImageAlpha());
        assertEquals(View.GONE, view.findViewById(RemoteGridAdapter.CELL_IDS[0][0]).findViewById(R.id.app_name_tv).getVisibility());
        assertEquals(AppUtils.dpToPx(app, 16), view.findViewById(R.id.content).getPaddingTop());
    }

    @Test
    public void gridQuickStartSizesItsIconsAndDrawsSquareAtTheChosenSide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("quick_ids", "1");
        style.put("app_radius", 10);
        style.put("square", true);
        // With square set and square_gravity 1, the 200-wide square on a 400x200 widget sits at
        // the left, giving a right padding of 400 - 200 = 200; the icon width is expected to be 64
        // dp under these settings.
        style.put("square_gravity", 1);
        GridQuickStartWidget widget = new GridQuickStartWidget(app, 24);
        WidgetContext config = new WidgetContext(app, 24, "grid", style, new Point(400, 200), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        View icon = view.findViewById(RemoteGridAdapter.CELL_IDS[0][0]).findViewById(R.id.app_icon_img);
        assertEquals(AppUtils.dpToPx(app, 64), icon.getLayoutParams().width);
        assertEquals(200, view.findViewById(R.id.parent_layout).getPaddingRight());
    }

    @Test
    public void aQuickStartOfTheQrServiceStartsItWithItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        GridQuickStartWidget widget = new GridQuickStartWidget(app, 24);
        // Quick start 6 starts a service with a fixed action instead of an activity.
        widget.onBroadcast(app, new Intent().putExtra("launch", "quickStart://6"), R.id.cell_parent_layout);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WeChatQRService.class.getName(), service.getComponent().getClassName());
        assertEquals("OPEN_WECHAT_QR_ACTION", service.getAction());
    }

    @Test
    public void listQuickStartUsesItsColumnLayoutAndFallsBackToEveryQuickStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("quick_col", 2);
        // quick_col 2 sets the column count, and the empty quick_ids string falls back to every
        // entry in AppRepository.itemsById.
        style.put("quick_ids", "");
        ListQuickStartWidget widget = new ListQuickStartWidget(app, 25);
        widget.serialId = "list";
        WidgetContext config = new WidgetContext(app, 25, "list", style, new Point(400, 400), false);
        // createView returns a real View, which is measured at exactly 400x400 so the GridView
        // resolves its columns and adapter.
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createView(config)).get();
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        GridView list = view.findViewById(R.id.quick_list);
        assertEquals(2, list.getNumColumns());
        // an empty choice shows every built-in quick start
        assertEquals(AppRepository.itemsById.size(), list.getAdapter().getCount());
    }

    @Test
    public void listQuickStartNamesItsItemsInThePageFontSizeSpacedAndSquare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // openFeature opens the list widget's design page on tab 1 and returns its font-size
        // slider; applyProgress(16) writes the size into the slider's settings, which then also
        // get square.
        FontSizeSlider size = PictureHistoryTest.openFeature(ListQuickStartWidget.class, 1, FontSizeSlider.class);
        size.applyProgress(16);
        PrefStore style = size.getSettings();
        style.put("square", true);
        ListQuickStartWidget widget = new ListQuickStartWidget(app, 25);
        WidgetContext config = new WidgetContext(app, 25, "list", style, new Point(400, 200), false);
        // QuickItemFactory is an inner class, so it is built from the widget instance.
        ListQuickStartWidget.QuickItemFactory factory = widget.new QuickItemFactory();
        // Only item 0 of the factory's list is built, on a worker thread, and then applied.
        View cell = Executors.newSingleThreadExecutor().submit(() -> factory.createItemView(config, 0, factory.getItems(config).get(0))).get().apply(app, new FrameLayout(app));
        TextView name = cell.findViewById(R.id.app_name_tv);
        assertEquals(View.VISIBLE, name.getVisibility());
        // 16 sp in pixels is 16 times scaledDensity.
        assertEquals(16 * app.getResources().getDisplayMetrics().scaledDensity, name.getTextSize(), 0.01);
        // 应用间距：页面默认 2dp
        assertEquals(AppUtils.dpToPx(app, 2), cell.findViewById(R.id.cell_parent_layout).getPaddingTop());
        // Here square has no gravity set, and on 400x200 it sits centred: (400 - 200) / 2 = 100 on
        // the left.
        assertEquals(100, widget.buildLayout(config, false).apply(app, new FrameLayout(app)).findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void listQuickStartShowsThePageRowsInItsHeight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Tab 2 of the design page is the row-count page; each loop pass checks the button for
        // that row count and draws with the page's settings.
        RowNumPage rows = PictureHistoryTest.openFeature(ListQuickStartWidget.class, 2, RowNumPage.class);
        ListQuickStartWidget widget = new ListQuickStartWidget(app, 25);
        widget.serialId = "list";
        for (int row = 1; row <= 2; row++) {
            rows.binding.rowNumToggleGroup.check(rows.rowButtonIds[row - 1]);
            WidgetContext config = new WidgetContext(app, 25, "list", rows.getSettings(), new Point(400, 300), false);
            View view = Executors.newSingleThreadExecutor().submit(() -> widget.createView(config)).get();
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            // Measuring and laying out at 400x300 makes the GridView create its children, so each
            // cell is 300 / row high: 300 for one row, 150 for two.
            view.layout(0, 0, 400, 300);
            GridView list = view.findViewById(R.id.quick_list);
            assertEquals(300 / row, list.getChildAt(0).getHeight());
            // 默认 3 列：那几行之后的项在高度之外，要滚动才看得到
            assertEquals(3 * row, list.getChildCount());
        }
    }
}
