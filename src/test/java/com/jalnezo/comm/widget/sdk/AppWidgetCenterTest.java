/*
 * Exercises AppWidgetCenter end to end through Robolectric's shadow AppWidgetManager. setUp
 * registers the four widget classes from TestWidgets and clears their shared event log, giving
 * each test a fresh center, and tearDown releases it. place() puts a FrameWorkWidget on the shadow
 * launcher, whose update makes the center create an entry. Tests then call changeWidget or post
 * click intents through SDKFunctionActivity. They check activeWidgets, the widgetTableStore
 * records and styles, the rendered tip_tv text and the activities started. idle() advances the
 * main looper clock so that delayed work, such as the double-click wait, runs.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetChooseActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import unnamed.DatabaseSettings;
import unnamed.EmptyViewsFactory;
import unnamed.PendingEntry;
import unnamed.PrefStore;
import unnamed.PurchaseStore;
import unnamed.UsageRecord;
import unnamed.WidgetBase;
import unnamed.WidgetEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppWidgetCenterTest {

    private AppWidgetCenter center;
    private Application app;
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        // events is one static list shared by all test widgets, so it must be cleared before each
        // test or entries from earlier tests would leak into the assertions.
        TestWidgets.events.clear();
        center = WidgetTestSupport.setUp(TestWidgets.TextWidget.class, TestWidgets.OtherWidget.class,
                TestWidgets.ListWidget.class, TestWidgets.BoundWidget.class);
        app = RuntimeEnvironment.getApplication();
        // createWidget and getViewFor on this shadow place a provider and read back the views last
        // applied to an id.
        launcher = shadowOf(AppWidgetManager.getInstance(app));
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * 桌面放置通用 Provider，系统发出 APPWIDGET_UPDATE
     */
    private int place() {
        // The returned id is the system widget id, which the center uses as its key in
        // activeWidgets.
        return launcher.createWidget(FrameWorkWidget.class, R.layout.widget_config_default_view);
    }

    private String textOf(int systemWidgetId) {
        // Inflates the views last applied to that id and reads tip_tv, where TextWidget writes its
        // title.
        return ((TextView) launcher.getViewFor(systemWidgetId).findViewById(R.id.tip_tv)).getText().toString();
    }

    private static PrefStore style(String title) {
        PrefStore style = new PrefStore();
        style.put("title", title);
        return style;
    }

    /**
     * 小部件上的点击打开 SDKFunctionActivity，由它交给 sdkConfig 分发
     */
    private void dispatch(Intent intent) {
        // Only onCreate runs; the activity is not resumed, so the dispatch is expected to happen
        // during creation.
        Robolectric.buildActivity(SDKFunctionActivity.class, intent.setClass(app, SDKFunctionActivity.class)).create();
    }

    private void idle(long millis) {
        // idleFor advances the looper clock, so tasks posted with a delay of up to millis also
        // run; idle(0) runs only the work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void placedProviderShowsTheDefaultConfigWidget() {
        int id = place();

        WidgetEntry entry = center.activeWidgets.get(id);
        // With no record for the id, the center shows ConfigWidget.
        assertTrue(entry.widget instanceof ConfigWidget);
        // 默认小部件不保存记录
        assertNull(center.widgetTableStore.findRecord(id));
        TextView tip = launcher.getViewFor(id).findViewById(R.id.tip_tv);
        assertEquals(0xFF263238, tip.getCurrentTextColor());

        // 点击后打开小部件选择界面
        dispatch(new Intent("action_widget_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", -2).putExtra("_view_id", R.id.parent_layout));
        // 300 ms covers the wait for a possible second click, after which the single click is
        // acted on.
        idle(300);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetChooseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("_system_widget_id", 0));
    }

    @Test
    public void chosenWidgetIsCreatedWithItsRecordAndStyleAndApplied() {
        int id = place();

        // The widget info for 9101 is TextWidget. changeWidget stores the record and the style and
        // renders at once, as the assertions below check.
        WidgetBase widget = center.changeWidget(id, "serial-a", center.findWidgetInfoById(9101), style("早安"));

        assertTrue(widget instanceof TestWidgets.TextWidget);
        assertEquals(id, widget.widgetId);
        assertSame(widget, center.activeWidgets.get(id).widget);
        UsageRecord record = center.widgetTableStore.findRecord(id);
        assertEquals(9101, record.widgetId);
        assertEquals("serial-a", record.serialId);
        // The style is looked up by serial id, not by system id.
        assertEquals("早安", center.getStyle("serial-a").get("title", String.class, null));
        assertEquals("早安", textOf(id));
    }

    @Test
    public void updatesRedrawTheWidgetFromItsStoredStyle() {
        int id = place();
        center.changeWidget(id, "serial-b", center.findWidgetInfoById(9101), style("一"));

        // 小部件自己请求刷新
        center.widgetTableStore.save("serial-b", style("二"));
        // finishRefresh re-reads the style saved under serial-b, so the text follows the store
        // rather than the style given to changeWidget.
        center.activeWidgets.get(id).widget.finishRefresh();
        assertEquals("二", textOf(id));

        // 桌面的更新广播
        center.widgetTableStore.save("serial-b", style("三"));
        // A new provider instance is enough here, because the update reaches the same center entry
        // for this id.
        new FrameWorkWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertEquals("三", textOf(id));

        // 小部件注册的每分钟时间广播
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // idle(0) lets the tick receiver run: ticks goes from 0 to 1, so createLayout appends " 1"
        // to the stored title "三".
        idle(0);
        assertEquals("三 1", textOf(id));
    }

    @Test
    public void clicksReachTheWidgetsHandlerWithTheIdsOfTheIntent() {
        int id = place();
        center.changeWidget(id, "serial-c", center.findWidgetInfoById(9101), style("x"));

        dispatch(new Intent("action_widget_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 9101)
                .putExtra("_serial_id", "serial-c").putExtra("_view_id", R.id.parent_layout));
        // 先等是否双击
        assertTrue(TestWidgets.events.isEmpty());
        // No second click arrived within 300 ms, so the single click reaches onBroadcast with
        // parent_layout.
        idle(300);
        // _listview 5 and _pos 2 come back through TextWidget.onNotify as "item <id> 5 <tip_tv>
        // 2".
        dispatch(new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 9101)
                .putExtra("_listview", 5).putExtra("_view_id", R.id.tip_tv).putExtra("_pos", 2));
        // Idles again so the item click is handled before the log is read.
        idle(300);

        assertEquals(Arrays.asList("click " + id + " " + R.id.parent_layout,
                "item " + id + " 5 " + R.id.tip_tv + " 2"), TestWidgets.events);
    }

    @Test
    public void doubleClickOpensTheDesignScreenInsteadOfTheHandler() {
        int id = place();
        center.changeWidget(id, "serial-f", center.findWidgetInfoById(9101), style("x"));
        Intent click = new Intent("action_widget_click").putExtra("_system_widget_id", id)
                .putExtra("_widget_id", 9101).putExtra("_view_id", R.id.parent_layout);

        // Both clicks are dispatched before any idle, so the second falls inside the wait; neither
        // reaches onBroadcast, and the design activity opens instead.
        dispatch(click);
        dispatch(click);
        idle(300);

        assertEquals(Collections.emptyList(), TestWidgets.events);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("_system_widget_id", 0));
    }

    @Test
    public void removedWidgetLosesItsRecordAndFiles() throws Exception {
        int id = place();
        WidgetBase widget = center.changeWidget(id, "serial-d", center.findWidgetInfoById(9101), style("x"));
        // The directory must not exist yet, because mkdirs returns false for an existing directory
        // and the assertion would then fail.
        File dir = widget.getWidgetFilesDir();
        assertTrue(dir.mkdirs() && new File(dir, "bg.png").createNewFile());
        // Settings are also keyed by serial id, so this checks that removal clears them too.
        new DatabaseSettings("serial-d").putString("city", "北京");

        // The provider's onDeleted is the removal path. It must clear the entry, record, style,
        // settings and files, and destroy the widget exactly once.
        new FrameWorkWidget().onDeleted(app, new int[]{id});

        assertNull(center.activeWidgets.get(id));
        assertNull(center.widgetTableStore.findRecord(id));
        // An emptied style prints as "{}".
        assertEquals("{}", center.getStyle("serial-d").toString());
        assertEquals("", new DatabaseSettings("serial-d").getString("city", ""));
        assertFalse(dir.exists());
        assertEquals(Collections.singletonList("destroy serial-d"), TestWidgets.events);
    }

    @Test
    public void listWidgetFillsItsRowsThroughTheRemoteViewsService() {
        int id = place();
        PrefStore style = new PrefStore();
        style.put("rows", "甲,乙,丙");
        // 9103 is ListWidget, whose createTab returns a factory only for the tab name "rows".
        center.changeWidget(id, "serial-e", center.findWidgetInfoById(9103), style);
        SDKRemoteViewsService service = Robolectric.setupService(SDKRemoteViewsService.class);

        // The intent carries the system id, serial id, list view id and adapter name, and the
        // adapter name must match the tab name given to createTab.
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_serial_id", "serial-e")
                .putExtra("_listview", R.id.parent_layout).putExtra("_adapter_name", "rows"));
        // Follows the RemoteViewsFactory order: onCreate, then onDataSetChanged to load the items,
        // before getCount and getViewAt.
        factory.onCreate();
        factory.onDataSetChanged();

        // "甲,乙,丙" split on commas gives three rows, and position 1 is 乙.
        assertEquals(3, factory.getCount());
        // apply inflates the RemoteViews into a real view so its text can be read.
        View row = factory.getViewAt(1).apply(app, new FrameLayout(app));
        assertEquals("乙", ((TextView) row.findViewById(R.id.tip_tv)).getText().toString());
        // 没有列表 id 或适配器名未知时没有行
        assertSame(EmptyViewsFactory.EMPTY, service.onGetViewFactory(new Intent().putExtra("_system_widget_id", id)));
        assertSame(EmptyViewsFactory.EMPTY, service.onGetViewFactory(new Intent().putExtra("_system_widget_id", id)
                .putExtra("_listview", 1).putExtra("_adapter_name", "other")));
    }

    @Test
    public void obtainWidgetKeepsARunningEntryWhoseRecordMatchesAndRebuildsOtherwise() {
        int id = place();
        center.changeWidget(id, "serial-1", center.findWidgetInfoById(9101), style("a"));
        WidgetEntry running = center.activeWidgets.get(id);
        // The record still names 9101 and serial-1, so obtainWidget returns the very same entry
        // object.
        assertSame(running, center.obtainWidget(id, 1, 1, true, true));

        // 记录改成了另一种小部件：旧的销毁，按记录的 serialId、样式和 created 重建
        center.widgetTableStore.saveRecord(id, 9102, "serial-2", false, null, style("b").toString(), true);
        // The running entry no longer matches the record, so serial-1 is destroyed once and an
        // OtherWidget entry is built for serial-2.
        WidgetEntry rebuilt = center.obtainWidget(id, 1, 1, true, true);

        assertTrue(rebuilt.widget instanceof TestWidgets.OtherWidget);
        assertEquals("serial-2", rebuilt.serialId);
        assertTrue(rebuilt.detailEnabled);
        assertEquals(Collections.singletonList("destroy serial-1"), TestWidgets.events);
    }

    @Test
    public void obtainWidgetUsesThePendingChoiceOnceForAnIdWithoutRecord() {
        PendingEntry pending = new PendingEntry();
        pending.widgetId = 9101;
        pending.serialId = "serial-3";
        pending.extras = style("选中");
        // pendingCreate is used by the first id without a record and then cleared; the second
        // placement finds it null and gets ConfigWidget.
        center.pendingCreate = pending;

        int id = place();
        int next = place();

        assertNull(center.pendingCreate);
        assertEquals("serial-3", center.widgetTableStore.findRecord(id).serialId);
        assertEquals("选中", textOf(id));
        // Success is announced with a broadcast, found among the shadow's list of sent intents.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "widget_center__create_widget_success".equals(intent.getAction())));
        assertTrue(center.activeWidgets.get(next).widget instanceof ConfigWidget);
    }

    @Test
    public void withoutAcceptedPrivacyPolicyThePrivacyTipIsShownInstead() {
        // With privacy_policy set to -1, placement gives PrivacyPolicyTipWidget as the entry's
        // sdkWidget.
        PurchaseStore.mmkv.putInt("privacy_policy", -1);

        int id = place();

        WidgetEntry entry = center.activeWidgets.get(id);
        assertTrue(entry.sdkWidget instanceof PrivacyPolicyTipWidget);
        // Masks stateFlags with 2 and expects that bit to be set.
        assertEquals(2, entry.widget.stateFlags & 2);
        assertTrue(launcher.getViewFor(id).findViewById(R.id.tip_title_tv) != null);
    }

    @Test
    public void aProviderOfItsOwnBindsItsWidgetAndTakesAPinnedSerial() {
        // 设计页面请求固定到桌面前记下的待创建小部件
        center.widgetTableStore.save("serial-pin", style("固定"));
        // The bean, stored as JSON under will_create_widget, names widget 9104 and serial-pin; the
        // first BoundProvider placement takes it and removes the key.
        SDKWidgetMMKVUtils.WillCreateWidgetBean bean = new SDKWidgetMMKVUtils.WillCreateWidgetBean();
        bean.widgetId = 9104;
        bean.serialId = "serial-pin";
        SDKWidgetMMKVUtils.mmkv.encode("will_create_widget", new Gson().toJson(bean));

        // BoundProvider is the provider named by BoundWidget's WidgetProviderInfo, so placements
        // on it create a BoundWidget rather than a ConfigWidget.
        int pinned = launcher.createWidget(TestWidgets.BoundProvider.class, R.layout.widget_config_default_view);
        int plain = launcher.createWidget(TestWidgets.BoundProvider.class, R.layout.widget_config_default_view);

        WidgetEntry entry = center.activeWidgets.get(pinned);
        assertTrue(entry.widget instanceof TestWidgets.BoundWidget);
        assertTrue(entry.detailEnabled);
        assertEquals("serial-pin", entry.serialId);
        assertEquals("固定", textOf(pinned));
        assertNull(SDKWidgetMMKVUtils.mmkv.decodeString("will_create_widget"));
        // 第二个用新的 serialId 和空样式
        WidgetEntry other = center.activeWidgets.get(plain);
        assertTrue(other.widget instanceof TestWidgets.BoundWidget);
        assertFalse("serial-pin".equals(other.serialId));
        assertEquals("none", textOf(plain));
        // The second placement gets a record with created set, even without a pinned choice.
        assertTrue(center.widgetTableStore.findRecord(plain).created);
    }
}
