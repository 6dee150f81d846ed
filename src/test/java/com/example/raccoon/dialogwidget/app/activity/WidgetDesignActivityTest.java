/*
 * Robolectric tests for the widget design screen. Each test builds WidgetDesignActivity through an
 * ActivityController from an intent carrying a widget id, then checks the title, preview, design
 * page, main action button, VIP gate and the export and share flow. setUp registers the ordinary
 * clock widget and a VIP-only copy with ScreensTestSupport and places a system widget. The
 * controller is kept in a field so close can tear the activity down after each test. The preview
 * is drawn on a background thread, so waitForPreview polls the main looper until the preview
 * container holds a new child view.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.clock.Clock1111Widget;
import com.jalnezo.comm.widget.global.app.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.DesignPageAnnotation;
import unnamed.DeviceIdUtils;
import unnamed.Item;
import unnamed.PrefStore;
import unnamed.StateHolderBase;
import unnamed.TabbedDesignFragment;
import unnamed.ToolTabsFragment;
import unnamed.WidgetBase;
import unnamed.WidgetEntry;
import unnamed.WidgetInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WidgetDesignActivityTest {

    /** 测试用的会员小部件：与时钟#1 画法相同，只是需要会员 */
    @WidgetInfo(widgetId = -90, searchId = -90, widgetName = "会员测试小部件", widgetDescription = "会员测试小部件",
            previewWidth = 2, previewHeight = 2, needVip = true)
    @DesignPageAnnotation(ToolTabsFragment.class)
    public static class VipWidget extends Clock1111Widget {
        /**
         * The constructor only forwards its arguments, so this class differs from Clock1111Widget
         * only by its annotations: widget id -90 and needVip true.
         */
        public VipWidget(Context context, int widgetId) {
            super(context, widgetId);
        }
    }

    @Before
    public void setUp() {
        // Registers both classes, the VIP one included, before any test looks them up, then places
        // system widget 54.
        ScreensTestSupport.setUp(Clock1111Widget.class, VipWidget.class);
        ScreensTestSupport.placeWidget(54);
    }

    /**
     * Stays null if a test fails before building an activity, which close checks.
     */
    private ActivityController<WidgetDesignActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            // Pause, stop and destroy walk back down the lifecycle that setup() advanced through.
            controller.pause().stop().destroy();
        }
    }

    private WidgetDesignActivity open(Class<? extends WidgetBase> cls) {
        // Opens the screen by registry entry: the item's widgetId goes into the _widgetId extra,
        // and the method returns only once the first preview is shown.
        Item item = AppWidgetCenter.instance.findWidgetInfoByClass(cls);
        Intent intent = new Intent().putExtra("_widgetId", item.widgetId);
        controller = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup();
        WidgetDesignActivity activity = controller.get();
        waitForPreview(activity, null);
        return activity;
    }

    /** 预览在后台线程生成，等到预览区域换上新的视图 */
    private static View waitForPreview(WidgetDesignActivity activity, View old) {
        // Tries up to 1000 times with 10 ms sleeps, roughly ten seconds, idling the main looper
        // each round so that work posted by the background drawer runs. A null old accepts any
        // first child.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            View current = activity.binding.wrapWidgetPreview.getChildAt(0);
            if (current != null && current != old) {
                return current;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of silently skipping the remaining
                // sleeps.
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("preview not drawn");
    }

    @Test
    public void showsNamePreviewAndTheDesignPageTheWidgetNames() {
        WidgetDesignActivity activity = open(Clock1111Widget.class);
        WidgetBase widget = activity.widgetEntry.value.widget;

        assertEquals(widget.getWidgetInfo().widgetName(), activity.binding.titleTv.getText().toString());
        assertNotNull(activity.binding.wrapWidgetPreview.getChildAt(0));
        // The design page is committed under the tag design, and its class must be the one the
        // widget declares.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("design");
        assertEquals(widget.getDesignFragmentClass(), page.getClass());
        // A widget opened by its registry id offers add to desktop; one opened for an already
        // placed widget shows the replace label instead.
        assertEquals(activity.getString(R.string.add_to_desktop), activity.binding.menuActionBtn.getText().toString());
    }

    @Test
    public void aChangeRedrawsThePreview() {
        WidgetDesignActivity activity = open(Clock1111Widget.class);
        View before = activity.binding.wrapWidgetPreview.getChildAt(0);

        // Firing every refresh listener by hand simulates a style change without going through a
        // design page.
        for (WidgetBase.RefreshListener listener : activity.widgetEntry.value.widget.refreshListeners) {
            listener.refresh();
        }

        // Passing the old view makes the wait ignore it until a different child replaces it.
        assertNotSame(before, waitForPreview(activity, before));
    }

    @Test
    public void aSavedChangeIsStoredAndRedrawsThePreviewAndThePlacedWidget() {
        Item item = AppWidgetCenter.instance.findWidgetInfoByClass(Clock1111Widget.class);
        ScreensTestSupport.placeWidget(60);
        // This test opens the screen for placed system widget 60 through the _system_widget_id
        // extra, after changeWidget binds it to a new serial id, the clock item and an empty
        // style.
        AppWidgetCenter.instance.changeWidget(60, DeviceIdUtils.newId(), item, new PrefStore());
        controller = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent().putExtra("_system_widget_id", 60)).setup();
        WidgetDesignActivity activity = controller.get();
        View before = waitForPreview(activity, null);
        assertEquals(activity.getString(R.string.replace_the_feat), activity.binding.menuActionBtn.getText().toString());

        TabbedDesignFragment page = (TabbedDesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        PrefStore style = new PrefStore();
        style.put("screens_test_key", 7);
        // Posting a new style to the page's state holder stands for a user edit. The test then
        // expects the activity to have stored the style and redrawn both the preview and the
        // placed widget.
        page.getViewModel(StateHolderBase.class).state.setValue(style);

        String serialId = activity.serialId;
        // The style is read back under the activity's serialId, so 7 proves the edit was persisted
        // for this widget.
        assertEquals(7, AppWidgetCenter.instance.widgetTableStore.loadStyle(serialId).getInt("screens_test_key", 0));
        assertNotSame(before, waitForPreview(activity, before));
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        // The placed widget updates asynchronously, so the test waits until the shadow
        // AppWidgetManager holds a view for id 60.
        ScreensTestSupport.waitFor(() -> shadowOf(manager).getViewFor(60) != null);
    }

    @Test
    public void addToDesktopLeavesThePendingWidgetForTheLauncher() {
        WidgetDesignActivity activity = open(Clock1111Widget.class);
        Item item = activity.widgetEntry.value.info;

        activity.binding.wrapMenuActionBtn.performClick();
        // The main button only records the widget as pending creation; no system widget exists
        // yet.
        assertEquals(item.widgetId, AppWidgetCenter.instance.pendingCreate.widgetId);

        // 桌面放置后，新的系统小部件取用这个待创建的小部件
        WidgetEntry placed = AppWidgetCenter.instance.ensureWidget(55);
        assertEquals(item, placed.info);
        // The placed widget inherits the activity's serialId, so styles edited on this screen
        // carry over.
        assertEquals(activity.serialId, placed.serialId);
    }

    @Test
    public void vipWidgetWithoutAccountAsksToLogInBeforeAdding() {
        WidgetDesignActivity activity = open(VipWidget.class);
        // VipWidget's needVip flag shows the VIP mark on the screen.
        assertEquals(View.VISIBLE, activity.binding.vipMark.getVisibility());

        activity.binding.wrapMenuActionBtn.performClick();
        ShadowLooper.idleMainLooper();
        // Without a signed-in account, the click must not queue this widget: either nothing is
        // pending or a different widget is.
        assertTrue(AppWidgetCenter.instance.pendingCreate == null
                || AppWidgetCenter.instance.pendingCreate.widgetId != activity.widgetEntry.value.info.widgetId);
        // first_btn of the dialog just shown is expected to start the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.example.raccoon.dialogwidget.app.activity.login.LoginActivity.class.getName(),
                started.getComponent().getClassName());
    }

    @Test
    public void menuExportsThePreviewAsAnImage() {
        WidgetDesignActivity activity = open(Clock1111Widget.class);
        activity.binding.menuMoreBtn.performClick();
        // The more button opens a popup, and the shadow application exposes the latest PopupWindow
        // so its export entry can be clicked.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.view_export).performClick();
        assertEquals(View.VISIBLE, activity.binding.wrapExport.getVisibility());

        // Advances the main looper by 600 ms so that delayed work posted when the export panel
        // opens has run before its size buttons are clicked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        activity.binding.wrapExport.findViewById(R.id.width_440px).performClick();
        activity.binding.wrapExport.findViewById(R.id.height_440px).performClick();
        // Choosing a size redraws the preview, so the test waits for a drawn preview before
        // saving.
        waitForPreview(activity, null);
        activity.binding.wrapExport.findViewById(R.id.export_save_img).performClick();

        // Exactly one PNG must appear in the external cache dir, with the chosen 440x440 size in
        // its name.
        File[] files = activity.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, files.length);
        assertTrue(files[0].getName().contains("_440x440_"));

        // 分享 hands the picture to other apps as a content link, which they are allowed to read
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        // The started activity is the chooser, and the actual share intent is nested in it as
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
