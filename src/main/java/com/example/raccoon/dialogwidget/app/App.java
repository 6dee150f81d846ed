/*
 * Starts the application: onCreate fills the shared AppWidgetCenter singleton (database, stores,
 * updater, a command map built by reflection, preview caches, executor, icon loader), then
 * registers every widget class with it. In the main process, old SharedPreferences data is moved
 * into MMKV. Other processes instead listen for the action_update_setting broadcast.
 * refreshSettings copies stored settings into static AppConstants and singleton fields; it runs
 * once during startup and again in secondary processes on each broadcast that
 * sendUpdateSettingBroadcast sends. Order matters: instance3 must be set before refreshSettings
 * reads it, and widgetHelper must be installed as appConfigProvider before any widget is read or
 * registered.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.room.RoomDatabase;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignFullActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignMiuiActivity;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.example.raccoon.dialogwidget.app.config.MiuiWidgetEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.xxxlin.core.BaseApplication;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import unnamed.AppIconLoader;
import unnamed.BgColorFeature;
import unnamed.ImageKey;
import unnamed.SecondaryCacheLoader;
import unnamed.MiuiWidgetSupport;
import unnamed.FontColorTab;
import unnamed.WidgetAction;
import unnamed.AppConfig;
import unnamed.WeakResourceCache;
import unnamed.FontFamilyPage;
import unnamed.PurchaseStore;
import unnamed.SdkConfig;
import unnamed.WidgetTableStore;
import unnamed.WidgetProviderInfo;
import unnamed.CommandMethod;
import unnamed.AppConstants;
import unnamed.WidgetUpdater;
import unnamed.CommandRegistry;
import unnamed.WidgetContext;
import unnamed.ReceiverRegistry;
import unnamed.ActivityRegistry;
import unnamed.AccountViewModel;
import unnamed.ActivityStack;
import unnamed.AppIdleHandler;
import unnamed.WidgetClassResolver;
import unnamed.ConfigConsumer;
import unnamed.MutableData;
import unnamed.ConfigLoader;
import unnamed.AppUtils;
import unnamed.ConfigObserver;
import unnamed.DataUpgradeTask;
import androidx.room.migration.Migration;
import unnamed.WidgetBase;
import unnamed.PrimaryCacheLoader;
import unnamed.WidgetCenterIdleHandler;
import unnamed.Logger;
import unnamed.AlphaConfig;
import unnamed.SettingBroadcaster;
import androidx.room.Room;

public class App extends BaseApp {

    /**
     * Null until onCreate assigns it; refreshSettings uses it as its Context, so it must not be
     * called earlier.
     */
    public static App instance3;

    /**
     * The same ConfigConsumer instance is also handed to the ConfigLoader and ConfigObserver
     * listeners, so all three share one view model.
     */
    public ConfigConsumer component;

    @Override
    public void onCreate() {
        AppUtils.lastErrorCode = 203;
        AppUtils.lastErrorMessage = "5.0.12_20230410";
        super.onCreate();
        // Assigned right after base initialization, ahead of refreshSettings further down, which
        // dereferences it.
        instance3 = this;
        // 记录打开的界面（SDKFunctionActivity 打开前关闭它们）
        ActivityStack.register(this);
        Logger.d("process name=" + BaseApplication.currentProcessName());
        Logger.log("app build info", 3, "BUILD_TYPE:release");
        Logger.log("app build info", 3, "APPLICATION_ID:com.example.raccoon.dialogwidget");
        Logger.log("app build info", 3, "VERSION_CODE:203");
        Logger.log("app build info", 3, "VERSION_NAME:5.0.12_20230410");
        Logger.log("app build info", 3, "BUILD_TIME:2023-04-11 09:55:30");
        Logger.log("app build info", 3, "GIT_BRANCH:HEAD");
        Logger.log("app build info", 3, "GIT_USER_NAME:dev");
        Logger.log("app build info", 3, "GIT_VERSION_CODE:2088");
        Logger.log("app build info", 3, "GIT_VERSION_NAME:2105fa225493de376b0f659490e422594b1925ce");
        Logger.log("app build info", 3, "GIT_VERSION_NAME_ABBREV:2105fa225");

        // The receiver registry gets the application context before any widget setup below.
        ReceiverRegistry.instance.context = this;
        // 初始化
        AppWidgetCenter singleton = AppWidgetCenter.instance;
        singleton.context = this;
        // Room builds one database that allows queries on the main thread. Multi-instance
        // invalidation lets a write in one process invalidate observers in the others. It applies
        // the single WidgetDatabase.migration and is published through the static
        // WidgetDatabase.instance.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(getApplicationContext(),
                WidgetDatabase.class, "comm_widget.db");
        databaseBuilder.allowMainThreadQueries();
        databaseBuilder.enableMultiInstanceInvalidation();
        Migration[] migrations = new Migration[1];
        migrations[0] = WidgetDatabase.migration;
        databaseBuilder.addMigrations(migrations);
        WidgetDatabase.instance = (WidgetDatabase) databaseBuilder.build();
        singleton.widgetTableStore = new WidgetTableStore();
        singleton.sdkConfig = new SdkConfig();
        singleton.widgetHandler = new WidgetUpdater();
        singleton.appWidgetManager = AppWidgetManager.getInstance(this);
        // The idle handler runs when the main looper has no pending messages; it is added only in
        // the main process.
        if (BaseApplication.isMainProcess()) {
            Looper.myQueue().addIdleHandler(new WidgetCenterIdleHandler(singleton));
        }
        if (BaseApplication.isMainProcess()) {
            SDKWidgetMMKVUtils.init();
        }

        // 扫描带注解的方法，建立命令映射
        CommandRegistry commandRegistry = new CommandRegistry();
        singleton.commandRegistry = commandRegistry;
        long startTime = SystemClock.elapsedRealtime();
        int registered = 0;
        for (Method method : singleton.getClass().getDeclaredMethods()) {
            WidgetAction annotation = method.getAnnotation(WidgetAction.class);
            if (annotation == null) {
                continue;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            String[] commands = annotation.value();
            // An annotation with no commands is logged and skipped as a whole method.
            if (commands.length == 0) {
                Logger.e("init mapping error:command is empty,method=" + method);
                continue;
            }
            // Each command string maps to one method. Empty strings are logged, and duplicates
            // keep the first mapping. For example, value {"a","a"} registers "a" once and logs the
            // second as already registered.
            for (String command : commands) {
                if (TextUtils.isEmpty(command)) {
                    Logger.e("init mapping error:command is empty,method=" + method);
                } else if (commandRegistry.commands.containsKey(command)) {
                    Logger.e("init mapping error:command is already register,method=" + method + "method other="
                            + commandRegistry.commands.get(command));
                } else {
                    CommandMethod commandMethod = new CommandMethod();
                    commandMethod.method = method;
                    commandMethod.paramCount = parameterTypes.length;
                    // Parameter types are read once per method and shared by every command of that
                    // method.
                    commandMethod.paramTypes = parameterTypes;
                    commandRegistry.commands.put(command, commandMethod);
                    // Counts registered commands, not methods, so one method with three commands
                    // adds 3.
                    registered++;
                    Logger.d("init mapping register success " + registered + ":" + command + ",method=" + method);
                }
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        // The elapsed milliseconds are only logged; they do not affect the mapping.
        Logger.d("initMapping time=" + (endTime - startTime));
        (singleton.previewCache = new WeakResourceCache<>()).setListener(PrimaryCacheLoader.INSTANCE);
        (singleton.itemPreviewCache = new WeakResourceCache<>()).setListener(SecondaryCacheLoader.INSTANCE);
        // One worker thread, so tasks submitted here run one at a time in submission order.
        singleton.executor = Executors.newSingleThreadExecutor();
        // 应用图标：ImageKey(包名, 样式) 由 AppIconLoader 加载
        Glide.get(this).getRegistry().prepend(ImageKey.class, Bitmap.class, new AppIconLoader(this));

        if (BaseApplication.isMainProcess()) {
            // 将旧的 SharedPreferences 数据导入 MMKV 后清空
            SharedPreferences storePreferences = getSharedPreferences(AppConstants.settingPrefName, 0);
            PurchaseStore.mmkv.importFromSharedPreferences(storePreferences);
            storePreferences.edit().clear().apply();
            SharedPreferences configPreferences = getSharedPreferences(AppConstants.configPrefName, 0);
            AppConfig.configStore.importFromSharedPreferences(configPreferences);
            configPreferences.edit().clear().apply();
        } else {
            // Secondary processes cannot see the main process's in-memory settings, so they reload
            // them through refreshSettings when this action arrives.
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_update_setting");
            registerReceiver(settingsReceiver, filter);
        }
        // Runs after the import, so it reads the migrated MMKV values rather than defaults.
        refreshSettings();

        ConfigConsumer consumer = getViewModel(ConfigConsumer.class);
        component = consumer;
        BaseApplication.listeners.add(new ConfigLoader(consumer));
        BaseApplication.listeners.add(new ConfigObserver(consumer));

        // preInit always runs; full analytics init waits until the privacy policy has been
        // accepted.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppConstants.brand);
        if (AppConstants.isPrivacyPolicyAccepted()) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppConstants.brand, 1, "");
        }

        // 注册界面
        singleton.appConfigProvider = widgetHelper;
        Logger.d("register default widget " + (singleton.defaultWidgetInfo = singleton.readWidgetConfig(ConfigWidget.class)));
        Logger.d("register privacy policy widget "
                + (singleton.fallbackWidgetInfo = singleton.readWidgetConfig(PrivacyPolicyTipWidget.class)));
        WidgetTypeEnumPlus[] values = WidgetTypeEnumPlus.values();
        // Registers entries 0 through 100 of WidgetTypeEnumPlus and skips entries whose clazz is
        // null.
        for (int i = 0; i < 101; i++) {
            Class clazz = values[i].clazz;
            if (clazz != null) {
                singleton.registerWidget(clazz);
            }
        }
        // Every MiuiWidgetEnum entry is registered, without the null check used above.
        for (MiuiWidgetEnum value : MiuiWidgetEnum.getAll()) {
            singleton.registerWidget(value.clazz);
        }

        if (BaseApplication.isMainProcess()) {
            singleton.initMainProcess(this);
            // 延迟2秒执行
            BaseApplication.runDelayed(WidgetClassResolver::refreshWidgetClasses, 2000L);

            // 刷新下数据
            MMKV mmkv = PurchaseStore.mmkv;
            // One-time upgrade: the flag defaults to true, so it runs when the key is absent. The
            // flag is written false before the work, so a failure part-way is not retried on the
            // next start.
            if (mmkv.getBoolean("need_update_data_v5", true)) {
                Logger.d("need update data v5");
                mmkv.putBoolean("need_update_data_v5", false);

                LoginInfo loginInfo = LoginInfo.get();
                // Without stored login info the account copy is skipped, but the upgrade task
                // below still starts.
                if (loginInfo != null) {
                    PbData.AccountInfo.Builder builder = PbData.AccountInfo.newBuilder();
                    builder.setStrToken(loginInfo.getToken());
                    builder.setUserId(loginInfo.getUserId());
                    String s = loginInfo.getUserNick();
                    // Null strings become "" because generated protobuf setters reject null.
                    builder.setStrUserNick(s == null ? "" : s);
                    s = loginInfo.getUserPhone();
                    builder.setStrUserPhone(s == null ? "" : s);
                    s = loginInfo.getWxHeadImgUrl();
                    builder.setStrWxHeadImgUrl(s == null ? "" : s);
                    s = loginInfo.getWxUserNick();
                    builder.setStrWxUserNick(s == null ? "" : s);
                    builder.setInt64VipExpiryDate(loginInfo.getVipExpiry());
                    builder.setInt64CreateTime(loginInfo.getCreateTime());
                    // The refresh time is the moment of this copy, not a value taken from
                    // loginInfo.
                    builder.setInt64LastRefreshTime(System.currentTimeMillis());
                    final PbData.AccountInfo build = builder.build();
                    // The same built message is saved as bytes through RaccoonComm and pushed into
                    // the account view model, so both hold identical data.
                    RaccoonComm.saveAccount(build.toByteArray());
                    ((MutableData) getViewModel(AccountViewModel.class).accountHolder).update(build);
                }
                new DataUpgradeTask(this).start();
            }

            Looper.myQueue().addIdleHandler(new AppIdleHandler(this));
        }
        // Runs in every process and writes the current time only while getAllInstallTime returns
        // 0, so the first recorded time is kept.
        if (PurchaseStore.getAllInstallTime() == 0L) {
            PurchaseStore.mmkv.putLong("all_install_time", System.currentTimeMillis());
        }
    }

    /**
     * Installed as the center's appConfigProvider; it picks design screens and fills colors into a
     * WidgetContext.
     */
    public final ActivityRegistry widgetHelper = new ActivityRegistry() {
        @Override
        public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
            WidgetProviderInfo info;
            Class value = null;
            if (clazz != null) {
                info = clazz.getAnnotation(WidgetProviderInfo.class);
                if (info != null) {
                    value = info.value();
                }
            }
            if (value != null) {
                return WidgetDesignMiuiActivity.class;
            }
            return WidgetDesignFullActivity.class;
        }

        @Override
        public void applyDefaultColors(WidgetContext colorParams) {
            // Night and day each get a fixed background and font pair. In special mode the same
            // colors also go into extras with both alphas at 255.
            int lastBgColor;
            int fontColor;
            if (colorParams.night) {
                lastBgColor = colorParams.bgColor = -15066597;
                fontColor = colorParams.fontColor = -1;
            } else {
                lastBgColor = colorParams.bgColor = -1;
                fontColor = colorParams.fontColor = -14273992;
            }
            if (AppConstants.isSpecialMode()) {
                BgColorFeature.putColor(colorParams.extras, lastBgColor);
                AlphaConfig.setBgAlpha(colorParams.extras, 255);
                FontFamilyPage.putFontColor(colorParams.extras, fontColor);
                FontColorTab.setFontAlpha(colorParams.extras, 255);
            }
        }

        @Override
        public void applyThemeColors(WidgetContext colorParams) {
            int bgColor;
            int fontColor;
            // Unlike applyDefaultColors, night follows isSpecialMode, not the caller's flag.
            colorParams.night = AppConstants.isSpecialMode();
            // Special mode uses accentColor and unsetValue, which refreshSettings loads from
            // night_bg_color and night_font_color; otherwise the day colors are used.
            bgColor = colorParams.bgColor = AppConstants.isSpecialMode() ? AppConstants.accentColor : -1;
            fontColor = colorParams.fontColor = AppConstants.isSpecialMode() ? AppConstants.unsetValue : -14273992;
            if (AppConstants.isSpecialMode()) {
                BgColorFeature.putColor(colorParams.extras, bgColor);
                // Background alpha comes from the context's own getBgAlpha, not a fixed 255; font
                // alpha stays 255.
                AlphaConfig.setBgAlpha(colorParams.extras, colorParams.getBgAlpha());
                FontFamilyPage.putFontColor(colorParams.extras, fontColor);
                FontColorTab.setFontAlpha(colorParams.extras, 255);
            }
        }
    };

    /**
     * Copies stored settings into static and singleton fields, so the result depends on current
     * MMKV contents and the device configuration.
     */
    public final void refreshSettings() {
        Context context = instance3;
        if (PurchaseStore.isFollowSystemDarkMode()) {
            // Masking uiMode with 0x30 keeps only the Configuration night-mode bits; when not
            // following the system, mode is 0.
            AppConstants.mode = context.getResources().getConfiguration().uiMode & 0x30;
        } else {
            AppConstants.mode = 0;
        }
        MMKV mmkv = PurchaseStore.mmkv;
        // The current values act as defaults, so a missing key leaves the color unchanged.
        AppConstants.accentColor = mmkv.getInt("night_bg_color", AppConstants.accentColor);
        AppConstants.unsetValue = mmkv.getInt("night_font_color", AppConstants.unsetValue);
        AppWidgetCenter singleton = AppWidgetCenter.instance;
        singleton.vibrateEnabled = mmkv.getBoolean("enable_vibrator", false);
        // The delayed task runner is switched on or off from PurchaseStore on every refresh.
        singleton.delayedTaskRunner.enabled = PurchaseStore.isOptionEnabled();
        if (BaseApplication.isMainProcess()) {
            // The stored flag defaults to whether the resolver reports support. A true flag
            // enables the widgets; a false one disables them only when they are not locked.
            if (mmkv.getBoolean("enable_oppo_wgt", WidgetClassResolver.isOppoWidgetSupported())) {
                WidgetClassResolver.setOppoWidgetEnabled(true);
            } else {
                if (!WidgetClassResolver.isOppoWidgetLocked()) {
                    WidgetClassResolver.setOppoWidgetEnabled(false);
                }
            }
            boolean b = MiuiWidgetSupport.isWidgetSupported();
            Context appContext = UsageStatsUtils.getContext();//获取上下文
            // Each listed widget component is set to its manifest default when supported and
            // disabled otherwise. DONT_KILL_APP keeps the process running through the change.
            for (Class widgetClass : AppWidgetConfig.miuiWidgetClasses) {
                appContext.getPackageManager().setComponentEnabledSetting(new ComponentName(appContext, widgetClass.getName())
                        , b ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                //设置组件的可用状态，COMPONENT_ENABLED_STATE_DEFAULT 使用组件在其清单的默认状态,DONT_KILL_APP 不要杀死 这个设置包含的应用程序。
            }
        }
    }

    public final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored; actions other than action_update_setting
            // are only logged.
            if (action == null) {
                return;
            }
            Logger.d("subprocessNotifyReceiver " + action);
            if ("action_update_setting".equals(action)) {
                refreshSettings();
            }
        }
    };

    public void sendUpdateSettingBroadcast() {
        // Sends the settings action through SettingBroadcaster; secondary processes that
        // registered settingsReceiver then rerun refreshSettings.
        SettingBroadcaster.getInstance(this).send(new Intent("action_update_setting"));
    }

}
