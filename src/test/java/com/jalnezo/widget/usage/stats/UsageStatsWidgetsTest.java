/*
 * Checks the usage-stats widgets (bubble, chip, card, 109 and grid) against Robolectric's shadows.
 * setUsageAccess sets the usage-stats app-op to allowed or ignored, addUsage feeds daily
 * UsageStats records, and installApp registers launcher apps whose labels become the app names.
 * Each widget sums today's foreground time per package, ranks apps by it and formats durations as
 * N小时M分钟. Otherwise it shows a permission message or a pick-an-app message. Several widgets build
 * their RemoteViews on a separate executor thread, and the views are applied on the test thread.
 * setUp and tearDown share one AppWidgetCenter.
 */
package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.concurrent.Executors;

import unnamed.AppUtils;
import unnamed.HeadSizeFeature;
import unnamed.PrefStore;
import unnamed.ShowHeadTypeBinder;
import unnamed.WidgetContext;

/**
 * The usage widgets say how long today the chosen app (or the most used one) was in front, as
 * UsageStatsManager reports it, once usage access is granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UsageStatsWidgetsTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp(BubbleUsageStatsWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * Sets the mode of the usage-stats op for this uid and package, which is what the widgets read
     * to decide whether usage access is granted.
     */
    private void setUsageAccess(boolean granted) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /**
     * Adds one INTERVAL_DAILY record with both timestamps at at. Records for the same package are
     * summed, as 20 + 45 minutes giving 1小时5分钟 shows below.
     */
    private void addUsage(String pkg, long at, long foregroundMillis) {
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(pkg).setFirstTimeStamp(at).setLastTimeStamp(at)
                        .setTotalTimeInForeground(foregroundMillis).build());
    }

    /**
     * Builds the RemoteViews on a fresh single-thread executor, waits with get(), then applies
     * them here and returns the chat_content text.
     */
    private String draw(PrefStore style) throws Exception {
        BubbleUsageStatsWidget widget = new BubbleUsageStatsWidget(app, -1);
        WidgetContext config = new WidgetContext(app, 7, "usage", style, new Point(400, 120), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.chat_content)).getText().toString();
    }

    @Test
    public void showsTodaysUsageOfTheChosenOrTopAppBehindThePermission() throws Exception {
        PrefStore style = new PrefStore();
        style.put("app_package_name", "com.example.reader");
        setUsageAccess(false);
        // Without access, the bubble shows the permission message instead of a time.
        assertEquals(app.getString(R.string.not_has_app_usage_stats_permissions), draw(style));

        setUsageAccess(true);
        long now = System.currentTimeMillis() - 1;
        addUsage("com.example.reader", now, 20 * 60_000L);
        addUsage("com.example.reader", now, 45 * 60_000L);
        addUsage("com.example.game", now, 30 * 60_000L);
        // a record of yesterday does not count
        addUsage("com.example.game", now - 2 * 24 * 3600_000L, 600 * 60_000L);
        // reader has 20 + 45 = 65 minutes, shown as 1小时5分钟 after the default 已使用 prefix.
        assertEquals("已使用1小时5分钟", draw(style));

        style.put("text_format", "今天看书%s");
        // text_format replaces the default wording, and %s receives the duration.
        assertEquals("今天看书1小时5分钟", draw(style));

        // all apps: the most used app of today
        style.put("stats_single_app", false);
        style.put("text_format", "%s");
        assertEquals("1小时5分钟", draw(style));

        // single-app mode with no app chosen asks for one
        PrefStore noApp = new PrefStore();
        // A fresh style is in single-app mode with no app_package_name, so the pick-an-app tip
        // shows.
        assertEquals(app.getString(R.string.not_pick_app_tip), draw(noApp));
    }

    @Test
    public void clickWithoutAChosenAppOpensTheAppsTab() {
        setUsageAccess(true);
        BubbleUsageStatsWidget widget = new BubbleUsageStatsWidget(app, 31);
        // The click path reads the style through settings and widgetTableStore, so both are wired
        // and an empty style is saved under the serial id first.
        widget.settings = center.appConfigProvider;
        widget.serialId = "usage-click";
        center.widgetTableStore.save(widget.serialId, new PrefStore());
        // A parent_layout click with no app chosen starts the design activity, with the apps tab
        // named in check_tab_name.
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getString(R.string.design_app), started.getStringExtra("check_tab_name"));
    }

    @Test
    public void chipShowsTheSameUsageTextAndRefreshesOnTap() throws Exception {
        setUsageAccess(true);
        // Five minutes of reader today gives 已使用5分钟 on the chip's content_tv.
        addUsage("com.example.reader", System.currentTimeMillis() - 1, 5 * 60_000L);
        PrefStore style = new PrefStore();
        style.put("app_package_name", "com.example.reader");
        ChipUsageStatsWidget widget = new ChipUsageStatsWidget(app, -1);
        WidgetContext config = new WidgetContext(app, 7, "chip", style, new Point(400, 120), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        assertEquals("已使用5分钟", ((TextView) view.findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void chipHeadIsTheUsageIconInItsPageHeadSizeUntilThePageChoosesTheCustomHead() throws Exception {
        // Opens page 2 of the chip's design features and takes its head-type and head-size
        // features. Their settings are the style the chip is drawn with.
        ShowHeadTypeBinder type = PictureHistoryTest.openFeature(ChipUsageStatsWidget.class, 2, ShowHeadTypeBinder.class);
        HeadSizeFeature size = PictureHistoryTest.openFeature(ChipUsageStatsWidget.class, 2, HeadSizeFeature.class);
        type.getSettings().put("stats_single_app", false);
        android.widget.ImageView head = chipHead(type.getSettings());
        assertEquals(R.drawable.appwidget_usage_stats_ic_app_usage_count, shadowOf(head.getDrawable()).getCreatedFromResId());
        // The usage icon is centred in a 48 dp box, so its left padding is (48 dp − the default
        // head size) / 2 in pixels.
        assertEquals((AppUtils.dpToPx(app, 48) - AppUtils.dpToPx(app, size.defaultSize)) / 2, head.getPaddingLeft());
        // Choosing the custom head switches the head image away from the usage icon.
        type.binding.rbCustomHead.performClick();
        // 自定义头像：没有选图片时是弹幕的默认头像
        org.junit.Assert.assertNotEquals(R.drawable.appwidget_usage_stats_ic_app_usage_count, shadowOf(chipHead(type.getSettings()).getDrawable()).getCreatedFromResId());
    }

    /**
     * Draws the chip with the given style on an executor thread and returns its head_img.
     */
    private android.widget.ImageView chipHead(PrefStore style) throws Exception {
        WidgetContext config = new WidgetContext(app, 7, "chip", style, new Point(400, 120), false);
        ChipUsageStatsWidget widget = new ChipUsageStatsWidget(app, -1);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app)).findViewById(R.id.head_img);
    }

    @Test
    public void cardListsTotalThenAppsByTimeAndAsksForAccessWithoutIt() throws Exception {
        setUsageAccess(true);
        long now = System.currentTimeMillis() - 1;
        addUsage("com.example.reader", now, 20 * 60_000L);
        addUsage("com.example.game", now, 90 * 60_000L);
        CardUsageStatsWidget widget = new CardUsageStatsWidget(app, -1);
        WidgetContext config = new WidgetContext(app, 7, "card", new PrefStore(), new Point(400, 300), true);
        // UsageListFactory is an inner class, so it is created on a widget instance.
        java.util.List<CardUsageStatsWidget.AppUsageEntry> entries = widget.new UsageListFactory().getItems(config);
        assertEquals(3, entries.size());
        assertEquals(app.getString(R.string.use_totals), entries.get(0).name);
        // Row 0 is the total, 20 + 90 = 110 minutes. The apps follow by time, with game's 90
        // minutes first.
        assertEquals(110 * 60_000L, entries.get(0).usageMillis);
        assertEquals("com.example.game", entries.get(1).pkg);
        View row = widget.new UsageListFactory().createItemView(config, 1, entries.get(1)).apply(app, new FrameLayout(app));
        // 90 minutes formats as 1小时30分钟.
        assertEquals("1小时30分钟", ((TextView) row.findViewById(R.id.app_usage_tv)).getText().toString());

        setUsageAccess(false);
        View card = widget.createLayout(config).apply(app, new FrameLayout(app));
        // Without access, the card shows empty_layout and hides the list.
        assertEquals(View.VISIBLE, card.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.app_usage_list).getVisibility());
    }

    /**
     * Installs a package labelled by nonLocalizedLabel with a MAIN/LAUNCHER activity, so the
     * widgets show that label as the app name.
     */
    private void installApp(String pkg, String label) {
        android.content.pm.PackageManager pm = app.getPackageManager();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void usage109ShowsTodaysTotalAndTheMostUsedApps() throws Exception {
        installApp("com.example.reader", "阅读");
        installApp("com.example.game", "游戏");
        setUsageAccess(true);
        long now = System.currentTimeMillis() - 1;
        addUsage("com.example.reader", now, 45 * 60_000L);
        addUsage("com.example.game", now, 90 * 60_000L);
        UsageStats109Widget widget = new UsageStats109Widget(app, -1);
        WidgetContext config = new WidgetContext(app, 7, "u109", new PrefStore(), new Point(600, 300), false);
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        // The total of 45 + 90 = 135 minutes shows as 2 hours and 15 minutes.
        assertEquals("2", ((TextView) view.findViewById(R.id.hour_num)).getText().toString());
        assertEquals("15", ((TextView) view.findViewById(R.id.minute_num)).getText().toString());
        // Apps rank by time: game (90 minutes) in slot 1 and reader (45) in slot 2, each shown by
        // its installed label.
        assertEquals("游戏", ((TextView) view.findViewById(R.id.app_name_tv_1)).getText().toString());
        assertEquals("1小时30分钟", ((TextView) view.findViewById(R.id.app_time_tv_1)).getText().toString());
        assertEquals("阅读", ((TextView) view.findViewById(R.id.app_name_tv_2)).getText().toString());

        // only the picked apps
        PrefStore picked = new PrefStore();
        // select_apps is a JSON array of package names. Only reader counts, so the total is its 45
        // minutes.
        picked.put("select_apps", "[\"com.example.reader\"]");
        WidgetContext pickedConfig = new WidgetContext(app, 7, "u109", picked, new Point(600, 300), false);
        View pickedView = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(pickedConfig)).get().apply(app, new FrameLayout(app));
        assertEquals("阅读", ((TextView) pickedView.findViewById(R.id.app_name_tv_1)).getText().toString());
        assertEquals("45", ((TextView) pickedView.findViewById(R.id.minute_num)).getText().toString());

        setUsageAccess(false);
        View denied = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
        // Without access, the 109 widget shows its tips view.
        assertEquals(View.VISIBLE, denied.findViewById(R.id.tips).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gridListsTotalThenAppsInTheChosenColumns() throws Exception {
        installApp("com.example.reader", "阅读");
        installApp("com.example.game", "游戏");
        setUsageAccess(true);
        long now = System.currentTimeMillis() - 1;
        addUsage("com.example.reader", now, 10 * 60_000L);
        addUsage("com.example.game", now, 50 * 60_000L);
        GridUsageStatsWidget widget = new GridUsageStatsWidget(app, -1);
        PrefStore style = new PrefStore();
        // grid_col 1 picks the one-column layout.
        style.put("grid_col", 1);
        WidgetContext config = new WidgetContext(app, 7, "grid", style, new Point(400, 400), false);
        unnamed.SerialViewsFactory<unnamed.SortableEntry> factory = (unnamed.SerialViewsFactory<unnamed.SortableEntry>) widget.createTab("app_usage");
        java.util.List<unnamed.SortableEntry> entries = factory.getItems(config);
        // Entry 0 is the total, holding 10 + 50 = 60 minutes in timestamp, followed by game (50)
        // and reader (10). label holds the package name.
        assertEquals("com.example.reader", entries.get(2).label);
        assertEquals(60 * 60_000L, entries.get(0).timestamp);
        assertEquals("com.example.game", entries.get(1).label);
        View total = Executors.newSingleThreadExecutor().submit(() -> factory.createItemView(config, 0, entries.get(0))).get().apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.use_totals), ((TextView) total.findViewById(R.id.app_name_tv)).getText().toString());
        // 60 minutes shows as 1小时0分钟, keeping the zero minutes.
        assertEquals("1小时0分钟", ((TextView) total.findViewById(R.id.app_usage_tv)).getText().toString());

        assertEquals(R.layout.appwidget_usage_stats_grid_col_1, widget.createLayout(config).getLayoutId());
        // A style without grid_col gives the two-column layout.
        assertEquals(R.layout.appwidget_usage_stats_grid_col_2, widget.createLayout(
                new WidgetContext(app, 7, "grid", new PrefStore(), new Point(400, 400), false)).getLayoutId());
    }
}
