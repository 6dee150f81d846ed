/*
 * Static helpers that screen tests share. setUp rebuilds the dependencies of the AppWidgetCenter
 * singleton in place and registers the requested widget types, so it must run before a design page
 * is opened. openDesignPage starts design activities and records their controllers, and
 * closeDesignPages destroys the ones still alive and forgets them all. placeWidget plays the
 * launcher binding a system widget id, and waitFor pumps the main looper for work that background
 * threads post back.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.room.Room;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityRegistry;
import unnamed.PurchaseStore;
import unnamed.SdkConfig;
import unnamed.WeakResourceCache;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;
import unnamed.WidgetUpdater;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the widget center set up the way App.onCreate does it (App itself
 * is not in the build yet), with only the given widget types registered, and the privacy policy
 * accepted.
 */
public final class ScreensTestSupport {
    /**
     * Controllers of every design page opened since the last closeDesignPages, kept so that their
     * activities can be taken through destroy.
     */
    private static final List<ActivityController<WidgetDesignActivity>> designPages = new ArrayList<>();

    private ScreensTestSupport() {
    }

    /** Opens the design page that intent names, as a tap on the widget does. */
    public static WidgetDesignActivity openDesignPage(Intent intent) {
        // setup() runs the activity through create, start and resume, so the page is on screen
        // when returned.
        ActivityController<WidgetDesignActivity> page = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup();
        designPages.add(page);
        return page.get();
    }

    /**
     * Closes the design pages the test opened. Each change there starts a thread that posts the new
     * preview to the main thread: on a closed page the post does nothing, on an open one it would
     * run in the next test's start-up.
     */
    public static void closeDesignPages() {
        try {
            for (ActivityController<WidgetDesignActivity> page : designPages) {
                // Only pages of the current test's application that are not yet destroyed are
                // taken through pause, stop and destroy.
                if (page.get().getApplication() == RuntimeEnvironment.getApplication() && !page.get().isDestroyed()) {
                    page.pause().stop().destroy();
                }
            }
        } finally {
            // Clearing in finally keeps a failing teardown from carrying old pages into later
            // tests.
            designPages.clear();
        }
    }

    /** A member's account: the head size and shape features work only for members. */
    public static void signInAsVip() {
        // The expiry is 86400000 ms, one day after now, so member checks pass for the whole test.
        com.jalnezo.jni.RaccoonComm.saveAccount(com.jalnezo.proto.PbData.AccountInfo.newBuilder().setStrToken("token")
                .setInt64VipExpiryDate(System.currentTimeMillis() + 86400000L).build().toByteArray());
    }

    @SafeVarargs
    public static void setUp(Class<? extends WidgetBase>... types) {
        Application app = RuntimeEnvironment.getApplication();
        // This entry is what the class comment calls the accepted privacy policy.
        PurchaseStore.mmkv.putInt("privacy_policy", 3);
        AppWidgetCenter center = AppWidgetCenter.instance;
        center.context = app;
        // A fresh in-memory database per set-up holds no widgets from earlier tests; main-thread
        // queries are allowed because tests call into it from the main thread.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class)
                .allowMainThreadQueries().build();
        center.widgetTableStore = new WidgetTableStore();
        center.sdkConfig = new SdkConfig();
        center.widgetHandler = new WidgetUpdater();
        center.appWidgetManager = AppWidgetManager.getInstance(app);
        SDKWidgetMMKVUtils.init();
        center.previewCache = new WeakResourceCache<>();
        center.itemPreviewCache = new WeakResourceCache<>();
        // One worker thread runs background tasks one at a time, in the order they were submitted.
        center.executor = Executors.newSingleThreadExecutor();
        // Active widgets and any pending create are dropped so each test starts with none.
        center.activeWidgets.clear();
        center.pendingCreate = null;
        // Every widget type maps to the full design activity, and both color hooks leave the color
        // parameters unchanged.
        center.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return WidgetDesignFullActivity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
        center.defaultWidgetInfo = center.readWidgetConfig(ConfigWidget.class);
        center.fallbackWidgetInfo = center.readWidgetConfig(PrivacyPolicyTipWidget.class);
        for (Class<? extends WidgetBase> type : types) {
            // A type the center already knows is not registered again, so repeated setUp calls
            // with the same type are harmless.
            if (center.findWidgetInfoByClass(type) == null) {
                center.registerWidget(type);
            }
        }
    }

    /** The launcher's side: the app's 4x2 provider is installed and a widget with this id is placed on it. */
    public static void placeWidget(int systemWidgetId) {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, AppWidget4x2Provider.class);
        if (!manager.getInstalledProvidersForPackage(app.getPackageName(), Process.myUserHandle()).contains(info)) {
            shadowOf(manager).addInstalledProvidersForProfile(Process.myUserHandle(), info);
        }
        // Binding the id to the 4x2 provider makes the manager report that id as placed on the
        // app's provider.
        shadowOf(manager).bindAppWidgetId(systemWidgetId, info.provider);
    }

    /** Runs the main looper until the condition holds (background work posts back there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds from now; a condition that already holds returns at once, and
        // each round idles the main looper, then sleeps 10 ms to let background threads progress,
        // with an interrupt turned into a failure.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
