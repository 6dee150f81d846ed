/*
 * Exercises App as Robolectric creates it from the manifest. The tests cover registration of
 * catalogue and MIUI widget classes in AppWidgetCenter, and the one-time v5 upgrade that moves an
 * old login into RaccoonComm. They also cover how stored settings reach AppConstants, the widget
 * center and the theme colours, and how a non-main process rereads settings on the settings
 * broadcast. The upgrade test runs onCreate again by hand, and the process test builds a second
 * App on the same base context. Start.settle runs after every test, and StandInServer starts once
 * for the class.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;

import com.example.raccoon.dialogwidget.Start;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.example.raccoon.dialogwidget.app.config.MiuiWidgetEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.StandInServer;
import unnamed.AppConstants;
import unnamed.FontColorTab;
import unnamed.FontFamilyPage;
import unnamed.PrefStore;
import unnamed.PurchaseStore;
import unnamed.WidgetContext;

/**
 * The program's start: Robolectric creates App from the manifest, as the system does.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void settle() {
        Start.settle();
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void startsTheMainProcessAndOpensTheMainWindow() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppWidgetCenter center = AppWidgetCenter.instance;

        WidgetTypeEnumPlus[] catalogue = WidgetTypeEnumPlus.values();
        // Only the first 101 catalogue entries are checked, and indexing throws if the catalogue
        // ever has fewer.
        for (int i = 0; i < 101; i++) {
            if (catalogue[i].clazz != null) {
                // The entry's name is the failure message, so a missing registration names its own
                // type.
                assertNotNull(catalogue[i].name(), center.findWidgetInfoByClass(catalogue[i].clazz));
            }
        }
        for (MiuiWidgetEnum miui : MiuiWidgetEnum.getAll()) {
            assertNotNull(miui.name(), center.findWidgetInfoByClass(miui.clazz));
        }
        // settings: double click opens the design page unless turned off
        assertTrue(center.delayedTaskRunner.enabled);
        // The upgrade flag is read with true as its default, so false proves that this start ran
        // the upgrade and cleared the flag.
        assertFalse(PurchaseStore.mmkv.getBoolean("need_update_data_v5", true));
        assertTrue(PurchaseStore.getAllInstallTime() > 0);
        // startedServices drains the shadow's queue, so a later call in the same test would see
        // only services started after this one.
        assertTrue(startedServices(app).contains(AppCoreService.class.getName()));

        // the widget database opens once the main thread is idle
        Start.waitFor(() -> WidgetDatabase.instance.isOpen(), 5000);

        // The main window is opened with the launcher intent that Start builds, and it must not
        // finish right away.
        Activity main = Robolectric.buildActivity(MainActivity.class, Start.launchIntent(app)).setup().get();
        assertFalse(main.isFinishing());
    }

    static java.util.List<String> startedServices(App app) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Keeps taking intents until the shadow returns null, collecting class names in the order
        // the services were started.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            names.add(service.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void movesTheOldLoginOnceWhenUpgradingToV5() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // this test's first start ran the upgrade too: its thread clears login_info, so let it end first
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("data-upgrade-v5".equals(thread.getName())) {
                thread.join();
            }
        }
        // an install from before v5 with its login record, started again
        PurchaseStore.mmkv.putBoolean("need_update_data_v5", true);
        app.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit()
                .putString("login_info", "{\"token\":\"t-1\",\"userId\":7,\"userNick\":\"raccoon\"}").commit();
        // Calling onCreate again runs the start path a second time, now with the upgrade flag set
        // and an old login stored.
        app.onCreate();

        // The moved login must read back from RaccoonComm as an AccountInfo with the token, user
        // id and nickname from the old JSON record.
        PbData.AccountInfo account = PbData.AccountInfo.parseFrom(RaccoonComm.getAccount());
        assertEquals("t-1", account.getStrToken());
        assertEquals(7, account.getUserId());
        assertEquals("raccoon", account.getStrUserNick());
        // The old record is removed later rather than inside onCreate, so the test polls until
        // login_info no longer holds the key.
        Start.waitFor(() -> !app.getSharedPreferences("login_info", Context.MODE_PRIVATE).contains("login_info"), 5000);

        // later starts move nothing
        app.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit()
                .putString("login_info", "{\"token\":\"t-2\",\"userId\":8}").commit();
        // The first upgrade cleared the flag, so this start must leave the account alone; its
        // token stays t-1 although a t-2 record waits.
        app.onCreate();
        assertEquals("t-1", PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getStrToken());
    }

    @Test
    public void settingsFollowTheStoredChoices() {
        App app = (App) RuntimeEnvironment.getApplication();
        PurchaseStore.mmkv.putBoolean("enable_dark_mode", true);
        PurchaseStore.mmkv.putInt("night_bg_color", 0xFF101010);
        PurchaseStore.mmkv.putInt("night_font_color", 0xFFEEEEEE);
        PurchaseStore.mmkv.putBoolean("enable_vibrator", true);
        PurchaseStore.mmkv.putBoolean("double_click_v5", false);
        // The night qualifier together with the stored dark-mode choice turns special mode on.
        RuntimeEnvironment.setQualifiers("+night");

        app.refreshSettings();

        assertTrue(AppConstants.isSpecialMode());
        // The stored night background and font colours arrive in AppConstants.accentColor and
        // AppConstants.unsetValue respectively.
        assertEquals(0xFF101010, AppConstants.accentColor);
        assertEquals(0xFFEEEEEE, AppConstants.unsetValue);
        assertTrue(AppWidgetCenter.instance.vibrateEnabled);
        // double_click_v5 set to false switches off the delayed task runner, which the first test
        // saw enabled when nothing was stored.
        assertFalse(AppWidgetCenter.instance.delayedTaskRunner.enabled);
        // no MIUI widget host here: its providers are switched off
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AppWidgetConfig.miuiWidgetClasses[0])));

        // night colours go into the style only while night mode is on
        WidgetContext night = new WidgetContext(app, 3, "s", new PrefStore(), new Point(100, 100), false);
        // With night mode on, applyThemeColors puts the night background into bgColor and the
        // night font colour, at full alpha 255, into the extras.
        app.widgetHelper.applyThemeColors(night);
        assertEquals(0xFF101010, night.bgColor);
        assertEquals(0xFFEEEEEE, FontFamilyPage.getTextColor(night.extras, 0));
        assertEquals(255, FontColorTab.readAlpha(night.extras, 0));

        PurchaseStore.mmkv.putBoolean("enable_dark_mode", false);
        app.refreshSettings();
        WidgetContext day = new WidgetContext(app, 3, "s", new PrefStore(), new Point(100, 100), false);
        app.widgetHelper.applyThemeColors(day);
        // With the choice off, bgColor stays -1 and no font colour key is written into the extras.
        assertEquals(-1, day.bgColor);
        assertFalse(day.extras.toString().contains("font_color"));
    }

    @Test
    public void otherProcessesRereadSettingsOnTheSettingsBroadcast() {
        App main = (App) RuntimeEnvironment.getApplication();
        // The process name is set to the package's :widget process and BaseApplication's cached
        // name is cleared. The next App therefore reads the name afresh and takes the non-main
        // path.
        ShadowApplication.setProcessName(main.getPackageName() + ":widget");
        ReflectionHelpers.setStaticField(BaseApplication.class, "processName", null);
        try {
            App widgetProcess = new App();
            // attachBaseContext is protected, so it is called reflectively to give the new App the
            // main App's base context before its onCreate.
            ReflectionHelpers.callInstanceMethod(ContextWrapper.class, widgetProcess, "attachBaseContext",
                    ClassParameter.from(Context.class, main.getBaseContext()));
            widgetProcess.onCreate();
            assertFalse(BaseApplication.isMainProcess());
            assertFalse(AppWidgetCenter.instance.vibrateEnabled);

            // the main process changes a setting and tells the others
            PurchaseStore.mmkv.putBoolean("enable_vibrator", true);
            // The broadcast is delivered through the main looper, so idling that looper lets the
            // widget process's receiver reread the store.
            main.sendUpdateSettingBroadcast();
            shadowOf(android.os.Looper.getMainLooper()).idle();

            assertTrue(AppWidgetCenter.instance.vibrateEnabled);
        } finally {
            // Clearing the cached name again keeps later tests from inheriting the widget process
            // name.
            ReflectionHelpers.setStaticField(BaseApplication.class, "processName", null);
        }
    }
}
