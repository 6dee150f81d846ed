/*
 * Renders each time-based widget variant against a stored target date and checks the day counts,
 * formatted sentences, date line, chosen progress bar and shape visibility. It also covers the
 * list widget's sorting and the add and edit dialogs that keep its items. Before every test, a
 * stub design registry, a fresh in-memory WidgetDatabase, a new WidgetTableStore and, if missing,
 * a preview cache are installed on the shared AppWidgetCenter singleton. Afterwards, open design
 * pages are closed and the database is shut. Dates come from midnight relative to today, so the
 * expected counts do not change with the day the tests run.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import androidx.room.Room;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

import unnamed.ActivityRegistry;
import unnamed.AlphaConfig;
import unnamed.AppUtils;
import unnamed.FeatureUtils;
import unnamed.FontStyleItem;
import unnamed.GravityFeature;
import unnamed.HeadSizeFeature;
import unnamed.PrefStore;
import unnamed.ProgressColorPage;
import unnamed.TabbedDesignFragment;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetRemoteViews2;
import unnamed.WidgetTableStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TimeWidgetsTest {

    @Before
    public void registerDesignScreen() {
        // App registers the screen the widgets' "open design page" intents point at
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            // Returns a bare Activity for every widget class, and the two colour hooks do nothing,
            // so the tested views keep whatever colours the widgets set themselves.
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
        // the widget database holds the list items and the usage records the VIP tip reads
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetDatabase.class)
                .allowMainThreadQueries().build();
        // A new table store per test keeps saved styles from reaching the next test. The preview
        // cache is created once and then kept across tests.
        AppWidgetCenter.instance.widgetTableStore = new WidgetTableStore();
        if (AppWidgetCenter.instance.previewCache == null) {
            AppWidgetCenter.instance.previewCache = new unnamed.WeakResourceCache<>();
        }
    }

    @After
    public void closeDatabase() {
        // Design pages opened by openFeature are closed first, then the in-memory database, so the
        // next test starts with neither.
        ScreensTestSupport.closeDesignPages();
        WidgetDatabase.instance.close();
    }

    /**
     * Every widget drawn here gets serial id "time" and widget id 22 in a 400x400 context with the
     * flag false. createLayout runs on a worker thread and its views are applied to a new parent.
     */
    static View draw(WidgetBase widget, PrefStore style) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        widget.serialId = "time";
        WidgetContext config = new WidgetContext(app, 22, "time", style, new Point(400, 400), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    /**
     * Local midnight of the day that lies the given number of days from today (negative: past).
     */
    static long midnight(int daysFromToday) {
        // add on DAY_OF_MONTH rolls the month and year as needed, so -10 from the 5th lands in the
        // previous month. The time fields are then zeroed.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Milliseconds for local midnight; midnight(0) is the start of today in the default time
        // zone.
        return c.getTimeInMillis();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bubbleTimeFormatsTheDaysSinceTheTargetDateWithTheStoredRule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // Ten days back at midnight, so the %d in the rule is filled with 10.
        style.put("target_date", midnight(-10));
        style.put("text_format", "相识%d天");
        assertEquals("相识10天", text(draw(new BubbleTimeWidget(app, 22), style), R.id.chat_content));
        // a rule that needs a second argument cannot be formatted: the fixed sentence stays
        style.put("text_format", "%d / %d");
        assertEquals(app.getString(R.string.have_been_together_for1024_days),
                text(draw(new BubbleTimeWidget(app, 22), style), R.id.chat_content));
    }

    @Test
    public void blockTimeShowsTheCountTheNameAndOnlyTheChosenProgressBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        // Thirty days in the past gives a count of 30. progress_bar_color "red" shows only the red
        // bar and hides the teal and grey ones.
        style.put("target_date", midnight(-30));
        style.put("text_content", "上班");
        style.put("progress_bar_color", "red");
        View view = draw(new BlockTimeWidget(app, 22), style);
        assertEquals("30", text(view, R.id.day_num_tv));
        assertEquals("上班", text(view, R.id.time_name_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.red_progress_bar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.teal_progress_bar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.grey_progress_bar).getVisibility());
        // a date in the future counts down: the number is the days left
        style.put("target_date", midnight(5));
        assertEquals("5", text(draw(new BlockTimeWidget(app, 22), style), R.id.day_num_tv));
    }

    @Test
    public void anniversaryShowsDaysAndTheDateAndTheShapeOnlyWhenChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        long target = midnight(-400);
        style.put("target_date", target);
        View view = draw(new AnniversaryTimeWidget(app, 22), style);
        assertEquals("400", text(view, R.id.day_num_tv));
        // The expected date line is formatted with yyyy/MM/dd in the default locale, from the same
        // stored millis.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(target)), text(view, R.id.time_detail_tv));
        assertEquals(app.getString(R.string.we_are_in_this_together), text(view, R.id.time_name_tv));
        // The shape stays hidden until square is set to true.
        assertEquals(View.GONE, view.findViewById(R.id.shape).getVisibility());
        style.put("square", true);
        assertEquals(View.VISIBLE, draw(new AnniversaryTimeWidget(app, 22), style).findViewById(R.id.shape).getVisibility());
    }

    @Test
    public void birthdayCountsToTheNextBirthdayAndShowsAgeAndZodiac() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // born 20 years ago today
        Calendar born = Calendar.getInstance();
        // Today's midnight minus 20 years is a birthday falling today, so the count is 0 and the
        // age is 20.
        born.setTimeInMillis(midnight(0));
        born.add(Calendar.YEAR, -20);
        PrefStore style = new PrefStore();
        style.put("target_date", born.getTimeInMillis());
        View view = draw(new BirthdayCountTimeWidget(app, 22), style);
        assertEquals("0", text(view, R.id.day_num_tv));
        // The expected zodiac comes from the same lunar-calendar call, applied to the birth date.
        String zodiac = com.nlf.calendar.Lunar.fromDate(born.getTime()).getYearShengXiao();
        assertEquals("20岁 属" + zodiac, text(view, R.id.time_detail_tv));
        // birthday was yesterday: the count runs to next year's date
        Calendar yesterday = Calendar.getInstance();
        // next is yesterday's date one year later, which is the coming birthday; the birth date
        // itself is yesterday minus 20 years.
        yesterday.setTimeInMillis(midnight(-1));
        Calendar next = (Calendar) yesterday.clone();
        next.add(Calendar.YEAR, 1);
        yesterday.add(Calendar.YEAR, -20);
        style.put("target_date", yesterday.getTimeInMillis());
        // The expected count is daysBetween from now to that next birthday, a value near a full
        // year rather than a negative one.
        long expected = unnamed.AppUtils.daysBetween(System.currentTimeMillis(), next.getTimeInMillis());
        assertEquals(String.valueOf(expected), text(draw(new BirthdayCountTimeWidget(app, 22), style), R.id.day_num_tv));
    }

    @Test
    public void chipTimeFormatsTheDaysSinceTheTargetDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("target_date", midnight(-3));
        // With no text_format the chip uses its built-in sentence, with 3 as the count.
        assertEquals("在一起已有3天❤️", text(draw(new ChipTimeWidget(app, 22), style), R.id.content_tv));
        // A future date with a countdown rule shows the days left, here 7.
        style.put("text_format", "还有%d天");
        style.put("target_date", midnight(7));
        assertEquals("还有7天", text(draw(new ChipTimeWidget(app, 22), style), R.id.content_tv));
    }

    @Test
    public void cardTimeShowsTheCountTheChosenBarAndTheShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefStore style = new PrefStore();
        style.put("target_date", midnight(-12));
        // "blue" shows only the blue bar, and square makes the shape visible.
        style.put("progress_bar_color", "blue");
        style.put("square", true);
        View view = draw(new CardTimeWidget(app, 22), style);
        assertEquals("12", text(view, R.id.day_num_tv));
        assertEquals(app.getString(R.string.we_are_in_this_together), text(view, R.id.time_name_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.blue_progress_bar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.teal_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.shape).getVisibility());
    }

    @Test
    public void listTimeShowsTheStoredItemsInTheChosenOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<com.jalnezo.widget.time.bean.TimeListItem> items = new java.util.ArrayList<>();
        // Create times are 1000, 3000 and 2000 and targets are +20, -100 and -2 days, so sorting
        // by creation and sorting by count give different orders.
        items.add(new com.jalnezo.widget.time.bean.TimeListItem().setId("a").setTitle("考试").setTarget(midnight(20)).setCreateTime(1000L));
        items.add(new com.jalnezo.widget.time.bean.TimeListItem().setId("b").setTitle("入职").setTarget(midnight(-100)).setCreateTime(3000L));
        items.add(new com.jalnezo.widget.time.bean.TimeListItem().setId("c").setTitle("旅行").setTarget(midnight(-2)).setCreateTime(2000L));
        // Items are saved through DatabaseSettings under "time", the same serial id the widget is
        // given below.
        ListTimeWidget.saveItems(new unnamed.DatabaseSettings("time"), items);

        ListTimeWidget widget = new ListTimeWidget(app, 22);
        widget.serialId = "time";
        PrefStore style = new PrefStore();
        WidgetContext config = new WidgetContext(app, 22, "time", style, new Point(400, 400), false);
        // An inner-class factory bound to this widget instance, so it reads the widget's serialId
        // when loading items.
        ListTimeWidget.TimeItemFactory factory = widget.new TimeItemFactory();
        // default: newest created first
        java.util.List<com.jalnezo.widget.time.bean.TimeListItem> shown = factory.getItems(config);
        assertEquals("b", shown.get(0).getId());
        assertEquals("c", shown.get(1).getId());
        assertEquals("a", shown.get(2).getId());
        // ascending by day count: the nearest date first
        style.put("comm_sort", true);
        style.put("sort_field", "count");
        shown = factory.getItems(config);
        // The count is a distance in days in either direction: c is 2, a is 20 and b is 100. That
        // puts a in the middle, and its row below shows 20.
        assertEquals("c", shown.get(0).getId());
        assertEquals("b", shown.get(2).getId());

        // Position 1 is the item a. The row shows its title and the 20 days still to go.
        View row = factory.createItemView(config, 1, shown.get(1)).apply(app, new FrameLayout(app));
        assertEquals("考试", text(row, R.id.time_name_tv));
        assertEquals("20", text(row, R.id.day_num_tv));
    }

    @Test
    public void addedItemsAreAppendedAndEditsChangeOrDropTheSelectedOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Each confirm appends one item. A date 5 days back reads as 5, the same as a date 5 days
        // ahead.
        unnamed.CountdownAddFragment add = new unnamed.CountdownAddFragment();
        add.serialId = "time";
        android.widget.EditText title = new android.widget.EditText(app);
        title.setText("生日");
        unnamed.DialogHandle dialog = new unnamed.DialogHandle(app);
        new unnamed.TimeListDialogListener(add).onConfirm(dialog, title, midnight(3));
        title.setText("毕业");
        new unnamed.TimeListDialogListener(add).onConfirm(dialog, title, midnight(-5));
        java.util.List<com.jalnezo.widget.time.bean.TimeListItem> items = ListTimeWidget.getTimeItems("time");
        assertEquals(2, items.size());
        assertEquals("生日", items.get(0).getTitle());
        assertEquals(3, items.get(0).getDayNum());
        assertEquals(5, items.get(1).getDayNum());

        unnamed.TimeItemEditFragment edit = new unnamed.TimeItemEditFragment();
        edit.serialId = "time";
        edit.selectedItem = items.get(0);
        // The callback holds the loaded list and edits edit.selectedItem, the first item. Confirm
        // rewrites that item's title and date in storage.
        unnamed.TimeEditCallback callback = new unnamed.TimeEditCallback(edit, items);
        title.setText("生日会");
        callback.onConfirm(dialog, title, midnight(4));
        assertEquals("生日会", ListTimeWidget.getTimeItems("time").get(0).getTitle());
        assertEquals(4, ListTimeWidget.getTimeItems("time").get(0).getDayNum());
        // onSkip removes the selected item, so only the item added second is left.
        callback.onSkip(dialog, title, 0L);
        assertEquals(1, ListTimeWidget.getTimeItems("time").size());
        assertEquals("毕业", ListTimeWidget.getTimeItems("time").get(0).getTitle());
    }

    @Test
    public void chipTimeDrawsTheBackgroundFontHeadAndSideSetOnItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreensTestSupport.signInAsVip();
        AlphaConfig alpha = PictureHistoryTest.openFeature(ChipTimeWidget.class, 0, AlphaConfig.class);
        // Feature 0 on the chip time page is the alpha config. Its page must be
        // HeadDesignSettings, whose features 1 to 3 are the font style, head size and gravity used
        // below.
        TabbedDesignFragment page = alpha.fragment.fragment;
        assertEquals(unnamed.HeadDesignSettings.class, page.getClass());
        // The expected image alpha is read from the same settings with readAlpha and a default of
        // 255, so the test does not fix how progress 50 maps to an alpha value.
        alpha.applyProgress(50);
        // Turning the font switch on must leave exactly one StyleSpan over the first character of
        // the text.
        PictureHistoryTest.feature(page, 1, FontStyleItem.class).binding.featureSwitch.setChecked(true);
        // A 20 dp head centred in a 48 dp box gets a padding of (48 - 20) / 2 dp in pixels, which
        // is 14 px at a density of 1.
        HeadSizeFeature.saveHeadSize(PictureHistoryTest.feature(page, 2, HeadSizeFeature.class), 20);
        // Top gravity changes which layout resource is used, so the layout id is checked before
        // the views are applied.
        PictureHistoryTest.feature(page, 3, GravityFeature.class).binding.top.performClick();

        ChipTimeWidget widget = new ChipTimeWidget(app, 22);
        WidgetContext config = new WidgetContext(app, 22, "time", alpha.getSettings(), new Point(400, 100), false);
        WidgetRemoteViews2 views = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get();
        assertEquals(R.layout.comm_remoteviews_chip_top, views.getLayoutId());
        View view = views.apply(app, new FrameLayout(app));
        assertEquals(AlphaConfig.readAlpha(alpha.getSettings(), 255), ((android.widget.ImageView) view.findViewById(R.id.chip_bg_img)).getImageAlpha());
        assertEquals(1, ((android.text.Spanned) ((TextView) view.findViewById(R.id.content_tv)).getText())
                .getSpans(0, 1, android.text.style.StyleSpan.class).length);
        assertEquals((AppUtils.dpToPx(app, 48) - AppUtils.dpToPx(app, 20)) / 2, view.findViewById(R.id.head_img).getPaddingLeft());
    }

    @Test
    public void listTimeDrawsTheTitleDefaultAndTheShapeOfItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreensTestSupport.signInAsVip();
        // Feature index 3 on the list page is the shape item. Choosing the square button is
        // expected to give parent_layout a left padding of 100 at 400x200.
        FeatureUtils shape = PictureHistoryTest.openFeature(ListTimeWidget.class, 3, FeatureUtils.class);
        shape.binding.shapeGroup.check(R.id.shape_square_rb);
        ListTimeWidget widget = new ListTimeWidget(app, 22);
        WidgetContext config = new WidgetContext(app, 22, "time", shape.getSettings(), new Point(400, 200), true);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        // With no title stored, the list header shows the app's count_down string.
        assertEquals(app.getString(R.string.count_down), text(view, R.id.time_list_head_tv));
        assertEquals(100, view.findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void cardTimeDrawsTheProgressColourPickedOnItsPage() throws Exception {
        // Feature index 3 on the card time page is the progress colour page. Clicking red stores
        // that colour in its settings, and only the red bar is shown.
        ProgressColorPage colour = PictureHistoryTest.openFeature(CardTimeWidget.class, 3, ProgressColorPage.class);
        colour.binding.red.performClick();
        View view = draw(new CardTimeWidget(RuntimeEnvironment.getApplication(), 22), colour.getSettings());
        assertEquals(View.VISIBLE, view.findViewById(R.id.red_progress_bar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.teal_progress_bar).getVisibility());
    }
}
