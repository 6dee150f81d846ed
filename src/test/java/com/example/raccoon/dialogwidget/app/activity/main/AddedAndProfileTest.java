/*
 * Tests MainActivity's Added and Profile tabs. Each test registers ConfigWidget and builds
 * MainActivity, then switches tabs by clicking a nav menu item and idling the main looper. It
 * reads the tab's fragment from activity.fragmentCache. Widget state goes through AppWidgetCenter
 * and the shadow AppWidgetManager, and account state through the application-wide
 * AccountViewModel's accountHolder. Start.settle runs after every test.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.config.ConfigWidget;
import com.xxxlin.core.BaseApplication;
import com.example.raccoon.dialogwidget.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccountViewModel;
import unnamed.DeviceIdUtils;
import unnamed.Item;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AddedAndProfileTest {

    @After
    public void settle() {
        // Runs after each test, whether it passed or failed.
        Start.settle();
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        ScreensTestSupport.setUp(ConfigWidget.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void addedListsPlacedWidgetsFromTheirRecordsAndRemovesOne() {
        // Places system widget 7 and binds ConfigWidget to it with a new serial id and empty
        // prefs, giving the Added tab exactly one record.
        ScreensTestSupport.placeWidget(7);
        Item item = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
        AppWidgetCenter.instance.changeWidget(7, DeviceIdUtils.newId(), item, new PrefStore());

        activity.findViewById(R.id.nav_menu_edit).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is read from fragmentCache only after the click and the looper idle, so the
        // tab exists when read.
        MainAddedFragment added = (MainAddedFragment) activity.fragmentCache.get(MainAddedFragment.class);
        assertEquals(1, added.adapter.entries.size());
        assertEquals(7, added.adapter.entries.get(0).systemWidgetId);
        assertEquals(item.widgetName, added.adapter.entries.get(0).info.widgetName);

        // onRemove with the first entry must delete the stored record for system id 7.
        added.onRemove(added.adapter.entries.get(0));
        assertNull(AppWidgetCenter.instance.widgetTableStore.findRecord(7));
    }

    @Test
    public void profileShowsStoredAccountAndEntriesOpenTheirScreens() {
        // The VIP expiry is one day (86400000 ms) ahead of now; with that account, renewalBtn must
        // be visible.
        PbData.AccountInfo account = PbData.AccountInfo.newBuilder().setUserId(42).setStrUserNick("小浣熊")
                .setInt64VipExpiryDate(System.currentTimeMillis() + 86400000L).build();
        // The account is set on the application-wide AccountViewModel before the tab is opened;
        // the profile then shows its nick.
        BaseApplication.instance.getViewModel(AccountViewModel.class).accountHolder.setValue(account);
        activity.findViewById(R.id.nav_menu_my).performClick();
        ShadowLooper.idleMainLooper();
        MainProfileFragment profile = (MainProfileFragment) activity.fragmentCache.get(MainProfileFragment.class);

        assertEquals("小浣熊", profile.binding.nicknameTv.getText().toString());
        assertEquals(View.VISIBLE, profile.binding.renewalBtn.getVisibility());

        assertOpens(profile.binding.settingImg, SettingsActivity.class.getName());
        assertOpens(profile.binding.purchaseLayout, PurchaseActivity.class.getName());
        assertOpens(profile.binding.aboutLayout, AboutActivity.class.getName());
        // Share opens a chooser rather than a named activity, so only the intent's action is
        // checked.
        profile.binding.shareAppLayout.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void profileWithoutAccountAsksToLogIn() {
        // A null account must show the profile_click_to_login text and make the account row open
        // LoginActivity.
        BaseApplication.instance.getViewModel(AccountViewModel.class).accountHolder.setValue(null);
        activity.findViewById(R.id.nav_menu_my).performClick();
        ShadowLooper.idleMainLooper();
        MainProfileFragment profile = (MainProfileFragment) activity.fragmentCache.get(MainProfileFragment.class);

        assertEquals(activity.getString(R.string.profile_click_to_login), profile.binding.nicknameTv.getText().toString());
        assertOpens(profile.binding.profileAccountLayout, LoginActivity.class.getName());
    }

    @Test
    public void forceRefreshRedrawsEveryPlacedWidget() throws Exception {
        Item item = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        ScreensTestSupport.placeWidget(1); // the launcher lists the app's 4x2 provider
        // Creates two widgets on the 4x2 provider with the config default layout, then binds each
        // to ConfigWidget.
        int[] ids = {shadowOf(manager).createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view),
                shadowOf(manager).createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view)};
        for (int id : ids) {
            AppWidgetCenter.instance.changeWidget(id, DeviceIdUtils.newId(), item, new PrefStore());
        }
        // the drawing done, the launcher shows something else in both
        AppWidgetCenter.instance.executor.submit(() -> null).get();
        ShadowLooper.idleMainLooper();
        // Replaces both widgets' views with a plain list item layout, which has no tip_tv, so a
        // later tip_tv can only come from a redraw.
        manager.updateAppWidget(ids, new RemoteViews(activity.getPackageName(), android.R.layout.simple_list_item_1));
        activity.findViewById(R.id.nav_menu_my).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms the replacement took effect: the first widget has no tip_tv before the refresh
        // is forced.
        assertNull(shadowOf(manager).getViewFor(ids[0]).findViewById(R.id.tip_tv));
        MainProfileFragment profile = (MainProfileFragment) activity.fragmentCache.get(MainProfileFragment.class);
        profile.binding.forceRefreshLayout.performClick();
        // The confirmation dialog's second button starts the refresh. Each id is then polled until
        // its view shows tip_tv again.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        for (int id : ids) {
            ScreensTestSupport.waitFor(() -> shadowOf(manager).getViewFor(id).findViewById(R.id.tip_tv) != null);
        }
    }

    private void assertOpens(View entry, String activityClass) {
        // Clicks the entry and checks that the next intent the activity started names the expected
        // class. If nothing was started, the first assertion fails rather than a null dereference.
        entry.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started != null);
        assertEquals(activityClass, started.getComponent().getClassName());
    }
}
