/*
 * Places widgets of several types and opens each one's design page as a tap would. Each page is
 * checked against its placed widget in three ways. What the page shows by default must match what
 * the widget draws with nothing stored. The page must offer exactly the settings the widget reads.
 * A change made on the page must show when the widget is drawn again from its stored style. open
 * sets up a type under a new system id, feature finds and shows the tab holding a setting, and
 * placed renders the stored style. Each test signs in as VIP and closes the design pages
 * afterwards.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.calendar.Calendar2x2Widget;
import com.jalnezo.widget.calendar.Calendar4x2Widget;
import com.jalnezo.widget.calendar.CalendarLunar2x2Widget;
import com.jalnezo.widget.check.in.CheckInWidget;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.clock.Android12Clock2Widget;
import com.jalnezo.widget.clock.MonthWidthTimeClockWidget;
import com.jalnezo.widget.news.CardRssWidget;
import com.jalnezo.widget.quick.start.AlipayQuickStart2x1Widget;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidget;
import com.jalnezo.widget.touch.fish.CardTouchFishWidget;
import com.jalnezo.widget.usage.stats.GridUsageStatsWidget;
import com.jalnezo.widget.weather.ClockWeatherWidget2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.AppRadiusSlider;
import unnamed.AppSizeSlider;
import unnamed.BaseFeature;
import unnamed.BooleanSetting;
import unnamed.BubbleLeftColorItem;
import unnamed.ClickActionSetting;
import unnamed.DeleteDialogHost;
import unnamed.DeviceIdUtils;
import unnamed.FeatureUtils;
import unnamed.FirstDayOfWeekSetting;
import unnamed.FontColorTab;
import unnamed.FontFamilyPage;
import unnamed.MonthFontSizeSlider;
import unnamed.PrefStore;
import unnamed.SquareGravityFeature;
import unnamed.SquareGravityFeature2;
import unnamed.TabbedDesignFragment;
import unnamed.VolumeShortcutPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * Design pages against the widgets they serve: each page shows what its widget draws when nothing
 * is stored, offers what the widget reads, and a change there shows on the placed widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DesignPageSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WidgetDesignActivity activity;
    private TabbedDesignFragment page;
    /**
     * Starts at 70 and is raised before every placement, so each open within a test uses a new
     * system widget id.
     */
    private int systemWidgetId = 70;

    @Before
    public void signInAsVip() {
        // the shape features are VIP ones
        ScreensTestSupport.signInAsVip();
    }

    @After
    public void closeDesignPages() {
        ScreensTestSupport.closeDesignPages();
    }

    /** Places a widget of that type and opens its design page, as a tap on it does. */
    private void open(Class<? extends WidgetBase> type) {
        ScreensTestSupport.setUp(type);
        // A new id for each open keeps a widget placed earlier in the test from answering for this
        // one.
        ScreensTestSupport.placeWidget(++systemWidgetId);
        // Binds the system id to a new serial id, the type's registered info and an empty
        // PrefStore, so the page starts with nothing stored.
        AppWidgetCenter.instance.changeWidget(systemWidgetId, DeviceIdUtils.newId(),
                AppWidgetCenter.instance.findWidgetInfoByClass(type), new PrefStore());
        // The design page finds its widget through the _system_widget_id extra.
        activity = ScreensTestSupport.openDesignPage(new Intent().putExtra("_system_widget_id", systemWidgetId));
        // Idling lets the fragment attach before it is looked up by its "design" tag.
        ShadowLooper.idleMainLooper();
        page = (TabbedDesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
    }

    /** Shows the tab that holds the page's feature of that type and returns the feature. */
    private <T> T feature(Class<T> type) {
        // Searches the tabs in order and returns the first matching feature. Switching the pager
        // to that tab and idling lets the tab's views bind before the caller touches them.
        for (int tab = 0; tab < page.tabs.size(); tab++) {
            for (BaseFeature feature : page.tabs.get(tab).features) {
                if (type.isInstance(feature)) {
                    page.binding.viewPager.setCurrentItem(tab);
                    ShadowLooper.idleMainLooper();
                    return type.cast(feature);
                }
            }
        }
        // An absent feature fails the test, and offers catches this same error to turn the search
        // into false.
        throw new AssertionError("the page has no " + type.getSimpleName());
    }

    /** Whether any tab of the open page holds a feature of that type. */
    private boolean offers(Class<?> type) {
        // A successful search also leaves the pager on that tab; callers of offers ignore this.
        try {
            feature(type);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    private static void tap(View view) {
        view.performClick();
        // Idling after the click runs the work the click posted, so the choice is stored before
        // the widget is drawn again.
        ShadowLooper.idleMainLooper();
    }

    /** The placed widget drawn from the style its page stored, off the main thread as the runtime does. */
    private View placed() throws Exception {
        // The widget comes from the page's entry, so it is the instance the page is editing.
        WidgetBase widget = activity.widgetEntry.value.widget;
        // The style is read afresh under the page's serial id at 400 by 200 px, so it reflects
        // what the page has stored so far.
        WidgetContext config = new WidgetContext(app, systemWidgetId, activity.serialId,
                AppWidgetCenter.instance.getStyle(activity.serialId), new Point(400, 200), false);
        // createLayout runs on a new single-thread executor and the test waits for its result. The
        // layout is then inflated into a FrameLayout on the test thread.
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    private static int gravity(View view) {
        return ((RelativeLayout) view.findViewById(R.id.parent_layout)).getGravity();
    }

    private static int textColor(View view, int id) {
        return ((TextView) view.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void positionTabsShowWhatTheirWidgetsDrawWhenNothingIsStored() throws Exception {
        open(StardewvalleyCircleClockWidget.class);
        // With nothing stored, this clock's page shows the square shape and the top-left corner,
        // matching the top-left gravity it draws.
        assertEquals(R.id.shape_square_rb, feature(FeatureUtils.class).binding.shapeGroup.getCheckedRadioButtonId());
        SquareGravityFeature corner = feature(SquareGravityFeature.class);
        assertEquals(R.id.top_let_rb, corner.binding.squareGravityToggleGroup.getCheckedRadioButtonId());
        assertEquals(Gravity.TOP | Gravity.LEFT, gravity(placed()));
        // Choosing bottom-right on the page must move the redrawn widget's gravity to
        // bottom-right.
        tap(corner.binding.bottomRightRb);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, gravity(placed()));

        open(Calendar4x2Widget.class);
        // Calendar4x2Widget uses the second gravity feature, which has its own android-prefixed
        // buttons but the same meaning.
        SquareGravityFeature2 grid = feature(SquareGravityFeature2.class);
        assertEquals(R.id.android_top_let_rb, grid.binding.androidSquareGravityToggleGroup.getCheckedRadioButtonId());
        assertEquals(Gravity.TOP | Gravity.LEFT, gravity(placed()));
        tap(grid.binding.androidBottomRightRb);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, gravity(placed()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pagesOfferTheColoursSizesAndShapesTheirWidgetsRead() throws Exception {
        // 月份与时间's month and day, RSS订阅's texts
        Object[][] colours = {{MonthWidthTimeClockWidget.class, R.id.month_en}, {CardRssWidget.class, R.id.rss_title}};
        for (Object[] widgetAndText : colours) {
            open((Class<? extends WidgetBase>) widgetAndText[0]);
            // onFontSelected is called directly with the colour, bypassing the picker dialog.
            feature(FontFamilyPage.class).onFontSelected(0xFF123456);
            ShadowLooper.idleMainLooper();
            assertEquals(0xFF123456, textColor(placed(), (int) widgetAndText[1]));
        }

        open(Calendar4x2Widget.class);
        MonthFontSizeSlider month = feature(MonthFontSizeSlider.class);
        // The month size starts at 70, and one click up should give month text of 71 sp, converted
        // to pixels with the display metrics.
        assertEquals(70, month.binding.controlSeekbar.binding.indicatorSeekBar.getProgress());
        month.binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        // Advancing the main looper by 400 ms runs the work the click scheduled for later, before
        // the widget is drawn.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Text sizes are floats, so they are compared within 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 71, app.getResources().getDisplayMetrics()),
                ((TextView) placed().findViewById(R.id.month_tv)).getTextSize(), 0.01);

        Class<?>[] shaped = {CardTouchFishWidget.class, GridUsageStatsWidget.class, Calendar2x2Widget.class,
                CalendarLunar2x2Widget.class, Android12Clock2Widget.class, AlipayQuickStart2x1Widget.class};
        for (Class<?> type : shaped) {
            open((Class<? extends WidgetBase>) type);
            FeatureUtils shape = feature(FeatureUtils.class);
            // Every shaped widget starts filled with no right padding. The type's name is the
            // message, so a failure names the widget.
            assertEquals(type.getSimpleName(), R.id.shape_fill_rb, shape.binding.shapeGroup.getCheckedRadioButtonId());
            assertEquals(0, placed().findViewById(R.id.parent_layout).getPaddingRight());
            // Choosing square must make the corner feature visible before a corner can be picked.
            tap(shape.binding.shapeSquareRb);
            SquareGravityFeature corner = feature(SquareGravityFeature.class);
            assertEquals(View.VISIBLE, corner.binding.getRoot().getVisibility());
            tap(corner.binding.topLetRb);
            // 400 x 200: the square keeps to the left, the 200 px left over pads the right
            assertEquals(type.getSimpleName(), 200, placed().findViewById(R.id.parent_layout).getPaddingRight());
        }

        // 日历日程#1、农历#1 draw no month grid: no day and lunar sizes, today colour, lunar or first-day items
        open(Calendar2x2Widget.class);
        // None of these settings may appear on this page; each one's simple name names the
        // failure.
        for (Class<?> ignored : new Class<?>[]{AppSizeSlider.class, AppRadiusSlider.class, BubbleLeftColorItem.class,
                BooleanSetting.class, FirstDayOfWeekSetting.class}) {
            assertFalse(ignored.getSimpleName(), offers(ignored));
        }
        // 星露谷时钟 plays its animation and 日历日程#2 opens the calendar on a tap: no tap action to pick
        open(StardewvalleyCircleClockWidget.class);
        assertFalse(offers(ClickActionSetting.class));
        open(Calendar4x2Widget.class);
        assertFalse(offers(ClickActionSetting.class));
    }

    /** Picks a web address for the tap area, as the user does in its "what a tap starts" dialog. */
    private static void pickWeb(ClickActionSetting area, String url) {
        // Opens the app list, picks the web entry, types the address and confirms with the second
        // button. Each step uses the newest dialog, so the order cannot change.
        area.binding.appListBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_web).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.txt_et)).setText(url);
        input.findViewById(R.id.secondly_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the area of the placed widget and returns the address it opens. */
    private String tapArea(int viewId) {
        // A tap is simulated by sending the widget a broadcast with that view id.
        activity.widgetEntry.value.widget.onBroadcast(app, new Intent(), viewId);
        // Reads the data of the activity the tap started; a tap that starts nothing leaves null
        // here and fails with an exception.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void tapAreasOpenTheirOwnPickAndCheckInDrawsTheFontColour() throws Exception {
        open(MonthWidthTimeClockWidget.class);
        VolumeShortcutPage date = feature(VolumeShortcutPage.class);
        DeleteDialogHost time = feature(DeleteDialogHost.class);
        // Each of the clock's two tap areas has its own page with its own title, and each keeps
        // its own pick.
        assertEquals("点击日期", date.binding.normalFeatureTitleChip.getText().toString());
        assertEquals("点击时间", time.binding.normalFeatureTitleChip.getText().toString());
        pickWeb(date, "https://example.org/date");
        pickWeb(time, "https://example.org/time");
        // week_wrap must open the date pick and time_wrap the time pick, so the two stored actions
        // stay apart.
        assertEquals("https://example.org/date", tapArea(R.id.week_wrap));
        assertEquals("https://example.org/time", tapArea(R.id.time_wrap));

        open(ClockWeatherWidget2.class);
        date = feature(VolumeShortcutPage.class);
        DeleteDialogHost weather = feature(DeleteDialogHost.class);
        assertEquals("点击时间和日期", date.binding.normalFeatureTitleChip.getText().toString());
        assertEquals("点击天气", weather.binding.normalFeatureTitleChip.getText().toString());
        // Weather is picked before date here, the reverse of the clock above, so the checks do not
        // rely on one order of setting the areas.
        pickWeb(weather, "https://example.org/weather");
        assertEquals("https://example.org/weather", tapArea(R.id.weather_area_layout));
        pickWeb(date, "https://example.org/date");
        assertEquals("https://example.org/date", tapArea(R.id.date_tv));

        // Check-in data goes to an in-memory Room database that allows main-thread queries,
        // installed before the widget opens and closed and reset to null at the end.
        CheckInDatabase.instance = Room.inMemoryDatabaseBuilder(app, CheckInDatabase.class).allowMainThreadQueries().build();
        open(CheckInWidget.class);
        feature(FontFamilyPage.class).onFontSelected(0xFF123456);
        FontColorTab alpha = feature(FontColorTab.class);
        // One click down on the alpha slider lowers the opacity one step, and the picked colour
        // keeps its RGB part.
        alpha.binding.controlSeekbar.binding.wrapSeekbarDown.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // 99 % of 255 is 0xFC
        assertEquals(0xFC123456, textColor(placed(), R.id.check_in_tv));
        CheckInDatabase.instance.close();
        CheckInDatabase.instance = null;
    }

    @Test
    public void theTabsShowBelowAPreviewOfTheWidgetsSize() {
        open(Calendar2x2Widget.class);
        // Waits until the preview holds the drawn widget, then idles so that layout passes run
        // before any heights are read.
        ScreensTestSupport.waitFor(() -> activity.binding.wrapWidgetPreview.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        WidgetBase widget = activity.widgetEntry.value.widget;
        // The preview's height must equal the widget's size.y, and the pager below it must still
        // get some height.
        assertEquals(widget.size.y, activity.binding.wrapWidgetPreview.getHeight());
        assertTrue(page.binding.viewPager.getHeight() > 0);
    }

    @Test
    public void calendar2x2OpensTheTapActionItsPageStores() {
        open(Calendar2x2Widget.class);
        pickWeb(feature(ClickActionSetting.class), "https://example.org/calendar");
        // Calendar2x2Widget's single tap area is the whole parent_layout.
        assertEquals("https://example.org/calendar", tapArea(R.id.parent_layout));
    }
}
