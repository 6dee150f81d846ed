/*
 * Draws the month-grid calendar widgets into real views and checks their headers, month label,
 * event hint, tap targets and holiday card. It also opens the 2x2 design page and checks the shape
 * it preselects. Every test shares the draw helper: widget id 12, serial "month", an 800x400
 * non-preview context and a caller-chosen PrefStore style. The before hook maps every widget class
 * to a plain Activity, so the widgets can build their design-page intents. The after hook closes
 * any design page a test opened, so the next test starts without one.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;
import com.nlf.calendar.util.LunarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityRegistry;
import unnamed.CalendarApple2x2Design;
import unnamed.FeatureUtils;
import unnamed.LunarDate;
import unnamed.PrefStore;
import unnamed.SquareGravityFeature;
import unnamed.TabbedDesignFragment;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CalendarMonthWidgetsTest {

    @After
    public void closeDesignPages() {
        ScreensTestSupport.closeDesignPages();
    }

    @Before
    public void registerDesignScreen() {
        // App registers the screen the widgets' "open design page" intents point at
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                // Any widget class maps to a plain Activity, so intents can be built without the
                // real design screen. The two color hooks leave the context untouched.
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
     * The serial set on the widget matches the one in the context. The applied FrameLayout gives
     * the tests a view tree to search by id.
     */
    private static View draw(WidgetBase widget, PrefStore style) {
        Application app = RuntimeEnvironment.getApplication();
        widget.serialId = "month";
        return widget.createLayout(new WidgetContext(app, 12, "month", style, new Point(800, 400), false))
                .apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static PrefStore mondayFirst() {
        PrefStore style = new PrefStore();
        // Setting "boolean_1" to true makes the week header start on Monday, as the assertions
        // below show. An empty PrefStore starts it on Sunday.
        style.put("boolean_1", true);
        return style;
    }

    @Test
    public void calendar4x2WithoutPermissionShowsHintBesideTheMonth() {
        Application app = RuntimeEnvironment.getApplication();
        View view = draw(new Calendar4x2Widget(app, 12), mondayFirst());
        assertEquals("一", text(view, R.id.week_tv_1));
        assertEquals("日", text(view, R.id.week_tv_7));
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads to two digits, so the fourth
        // month reads "04".
        assertEquals(String.format(Locale.getDefault(), "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1), text(view, R.id.month_tv));
        ViewGroup events = view.findViewById(R.id.calendar_event_layout);
        // Robolectric grants no calendar permission, so the event list holds exactly one row, and
        // that row's title is the not-authorized hint.
        assertEquals(1, events.getChildCount());
        assertEquals(app.getString(R.string.calendar_permissions_are_not_authorized),
                ((TextView) events.getChildAt(0).findViewById(R.id.item_title1)).getText().toString());
    }

    @Test
    public void calendar4x2AndPure4x2GridsTakeTheTap() {
        Application app = RuntimeEnvironment.getApplication();
        // Even with an empty style, both 4x2 widgets put a click listener on the whole
        // wrap_calendar area.
        assertTrue(draw(new Calendar4x2Widget(app, 12), new PrefStore()).findViewById(R.id.wrap_calendar).hasOnClickListeners());
        assertTrue(draw(new CalendarPure4x2Widget(app, 12), new PrefStore()).findViewById(R.id.wrap_calendar).hasOnClickListeners());
    }

    @Test
    public void apple2x2DrawsTwoDigitMonthAndSundayFirstHeader() {
        View view = draw(new CalendarApple2x2Widget(RuntimeEnvironment.getApplication(), 12), new PrefStore());
        assertEquals(String.format(Locale.getDefault(), "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1), text(view, R.id.month_tv));
        // With no style set, the header starts with Sunday, followed by Monday.
        assertEquals("日", text(view, R.id.week_tv_1));
        assertEquals("一", text(view, R.id.week_tv_2));
    }

    @Test
    public void apple2x2PageShowsTheShapeTheWidgetDraws() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ScreensTestSupport.setUp(CalendarApple2x2Widget.class);
        // The page finds its widget through the "_widgetId" extra. The id comes from the widget
        // info the center registered for this class during setUp.
        WidgetDesignActivity activity = ScreensTestSupport.openDesignPage(new Intent().putExtra("_widgetId",
                AppWidgetCenter.instance.findWidgetInfoByClass(CalendarApple2x2Widget.class).widgetId));
        TabbedDesignFragment page = (TabbedDesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        assertEquals(CalendarApple2x2Design.class, page.getClass());
        // Tab index 4 holds the shape feature first and the square gravity feature second. Idling
        // the main looper lets the pager switch and bind those features before they are read.
        page.binding.viewPager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        // 日历#2 draws square, at the top left, until the style says otherwise
        assertEquals(R.id.shape_square_rb, ((FeatureUtils) page.tabs.get(4).features[0]).binding.shapeGroup.getCheckedRadioButtonId());
        assertEquals(R.id.top_let_rb, ((SquareGravityFeature) page.tabs.get(4).features[1]).binding.squareGravityToggleGroup.getCheckedRadioButtonId());
    }

    @Test
    public void holidayCardShowsLunarInfoOrTheHolidayList() {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore lunarCard = new PrefStore();
        // Setting "boolean_2" to true selects the lunar card. With an empty style, the holiday
        // list shows instead.
        lunarCard.put("boolean_2", true);
        View lunar = draw(new CalendarHolidayWidget(app, 12), lunarCard);
        assertEquals(View.VISIBLE, lunar.findViewById(R.id.lunar_info_layout).getVisibility());
        assertEquals(View.GONE, lunar.findViewById(R.id.holiday_info_layout).getVisibility());
        LunarDate today = new LunarDate(new Date());
        // The expected text is the lunar month, 月, the day, a newline, then stem plus branch, 年, a
        // space and the zodiac. Each index is read one position further into the LunarUtil arrays,
        // as the widget does.
        assertEquals(today.getMonth() + "月" + today.getDay() + "\n" + LunarUtil.GAN[today.yearStemIndex + 1]
                + LunarUtil.ZHI[today.yearBranchIndex + 1] + "年 " + LunarUtil.SHENGXIAO[today.zodiacIndex + 1],
                text(lunar, R.id.date_detail_tv));

        View holidays = draw(new CalendarHolidayWidget(app, 12), new PrefStore());
        assertEquals(View.GONE, holidays.findViewById(R.id.lunar_info_layout).getVisibility());
        assertEquals(View.VISIBLE, holidays.findViewById(R.id.holiday_info_layout).getVisibility());
        ViewGroup cards = holidays.findViewById(R.id.holiday_info_context_layout);
        // the holiday data of the lunar library ends before this year: one notice card, then the empty slots
        if (new unnamed.HolidayRepository().loadHolidays().isEmpty()) {
            assertEquals("今年已无假期", ((TextView) cards.getChildAt(0).findViewById(R.id.holiday_name_tv)).getText().toString());
            assertEquals(4, cards.getChildCount());
        }
    }
}
