/*
 * Rebuilds the shared AppWidgetCenter for each widget test. setUp first starts MMKV and the SDK's
 * MMKV helper, then points WidgetDatabase.instance at a new database. It then empties and refills
 * every field of the center, builds the command map from annotations, reads the default and
 * fallback widget infos, and registers the requested widget classes last. tearDown repeats setUp's
 * clearing and closes the same database, so every setUp must be paired with one tearDown before
 * the next test runs.
 */
package com.jalnezo.comm.widget.sdk;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;

import androidx.room.Room;

import com.google.common.util.concurrent.MoreExecutors;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import unnamed.CommandMethod;
import unnamed.CommandRegistry;
import unnamed.PurchaseStore;
import unnamed.SdkConfig;
import unnamed.WeakResourceCache;
import unnamed.WidgetAction;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetTableStore;
import unnamed.WidgetUpdater;

/**
 * 按 App.onCreate 的方式准备 AppWidgetCenter：内存数据库、命令映射、默认/隐私小部件和注册的小部件。
 * 线程池换成当前线程执行，刷新在测试中同步完成。
 */
public final class WidgetTestSupport {

    /**
     * Stub target returned for every widget's design page, so opening a design screen needs no
     * real activity.
     */
    public static final class DesignActivity extends Activity {
    }

    /**
     * The varargs list may be empty, as in BatteryWidgetsTest; then only the default and fallback
     * infos are set up and nothing is registered.
     */
    public static AppWidgetCenter setUp(Class<? extends WidgetBase>... widgets) {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SDKWidgetMMKVUtils.init();
        // Drops any widget-creation entry left in MMKV, so a pending creation from an earlier test
        // is not picked up.
        SDKWidgetMMKVUtils.clearWillCreateWidget();
        // Writes the value before any widget code reads privacy_policy from PurchaseStore's MMKV.
        PurchaseStore.mmkv.putInt("privacy_policy", 3);
        // allowMainThreadQueries stops Room from throwing when the test thread or the direct
        // executor queries the database.
        WidgetDatabase.instance = Room.inMemoryDatabaseBuilder(app, WidgetDatabase.class)
                .allowMainThreadQueries().build();

        AppWidgetCenter center = AppWidgetCenter.instance;
        // The singleton still holds the previous test's widgets and handlers, so these collections
        // are emptied before new collaborators are installed.
        center.activeWidgets.clear();
        center.widgetRegistry.handlers.clear();
        center.widgetRegistry.handlersByName.clear();
        center.pendingCreate = null;
        center.context = app;
        center.widgetTableStore = new WidgetTableStore();
        center.sdkConfig = new SdkConfig();
        center.widgetHandler = new WidgetUpdater();
        center.appWidgetManager = AppWidgetManager.getInstance(app);
        center.executor = MoreExecutors.newDirectExecutorService();
        center.previewCache = new WeakResourceCache<>();
        center.itemPreviewCache = new WeakResourceCache<>();
        // Every widget class maps to DesignActivity and both colour hooks do nothing, so rendered
        // colours depend only on the style the test passes.
        center.appConfigProvider = new unnamed.ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return DesignActivity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
        // 与 App 相同：扫描 AppWidgetCenter 上的 @WidgetAction 方法
        CommandRegistry registry = new CommandRegistry();
        // getDeclaredMethods also returns private methods of AppWidgetCenter but not inherited
        // ones; an annotation that lists several commands produces one CommandMethod entry per
        // command string.
        for (Method method : center.getClass().getDeclaredMethods()) {
            WidgetAction action = method.getAnnotation(WidgetAction.class);
            if (action == null) {
                continue;
            }
            for (String command : action.value()) {
                CommandMethod commandMethod = new CommandMethod();
                commandMethod.method = method;
                commandMethod.paramTypes = method.getParameterTypes();
                commandMethod.paramCount = commandMethod.paramTypes.length;
                registry.commands.put(command, commandMethod);
            }
        }
        center.commandRegistry = registry;
        // Both infos are read through the same readWidgetConfig path that registered widgets go
        // through.
        center.defaultWidgetInfo = center.readWidgetConfig(ConfigWidget.class);
        center.fallbackWidgetInfo = center.readWidgetConfig(PrivacyPolicyTipWidget.class);
        for (Class<? extends WidgetBase> widget : widgets) {
            center.registerWidget(widget);
        }
        return center;
    }

    /**
     * AppWidgetCenter 是进程内单例：测试结束时清掉运行中的小部件和注册，不影响其它测试
     */
    public static void tearDown(AppWidgetCenter center) {
        // Closes design pages opened during the test before the registrations they were created
        // from are cleared.
        com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport.closeDesignPages();
        center.activeWidgets.clear();
        center.widgetRegistry.handlers.clear();
        center.widgetRegistry.handlersByName.clear();
        center.pendingCreate = null;
        // Closing the in-memory database discards its rows; the next setUp builds a new, empty
        // one.
        WidgetDatabase.instance.close();
    }
}
