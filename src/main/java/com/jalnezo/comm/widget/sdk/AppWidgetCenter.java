/*
 * Keeps one process-wide hub that maps each system widget id from AppWidgetManager to a live
 * WidgetBase, building instances by reflection from registered Item metadata and persisting the
 * mapping and style through widgetTableStore. System callbacks go through bindWidget or
 * obtainWidget. These reuse the entry in activeWidgets, rebuild it from the stored record, adopt
 * the pick left by the preview page, or fall back to the default widget. updateWidgetState then
 * decides whether the real widget or the fallback widget is shown and hands the update to
 * executor. The refresh and bind entry points re-post themselves to the main looper before
 * touching activeWidgets. The public fields (context, widgetTableStore, executor, caches, default
 * and fallback infos) must be assigned, and widget classes registered, before any of these paths
 * run.
 */
package com.jalnezo.comm.widget.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.util.SparseArray;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.xxxlin.core.BaseApplication;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import unnamed.AppConstants;
import unnamed.ActivityRegistry;
import unnamed.Debouncer;
import unnamed.DatabaseSettings;
import unnamed.DeviceIdUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FileUsageStatsTask;
import unnamed.Item;
import unnamed.Logger;
import unnamed.CachedResource;
import unnamed.CommandRegistry;
import unnamed.PendingEntry;
import unnamed.PrefStore;
import unnamed.SdkConfig;
import unnamed.UsageRecord;
import unnamed.WeakResourceCache;
import unnamed.WidgetAction;
import unnamed.WidgetBase;
import unnamed.WidgetClickTask;
import unnamed.WidgetEntry;
import unnamed.WidgetInfo;
import unnamed.WidgetItemClickAction;
import unnamed.WidgetParam;
import unnamed.Registry2;
import unnamed.WidgetTableStore;
import unnamed.WidgetUpdateTask;
import unnamed.WidgetUpdater;

/**
 * 小部件中心,统一管理小部件的创建删除和更新操作
 */
@SuppressLint("StaticFieldLeak")
public class AppWidgetCenter {

    /**
     * Passed to every widget constructor and used for the files directory, broadcasts and service
     * start, so it must be set before the first widget is created.
     */
    public Context context;

    /**
     * 小部件记录和样式数据
     */
    public WidgetTableStore widgetTableStore;
    public SdkConfig sdkConfig;

    /**
     * 线程池
     */
    public ExecutorService executor;
    /**
     * 小部件事件刷新
     */
    public WidgetUpdater widgetHandler;
    /**
     * 小部件管理器
     */
    public AppWidgetManager appWidgetManager;
    /**
     * Shared by both click actions, which submit their tasks to it with a delay of 300 instead of
     * handling the click inline.
     */
    public final Debouncer delayedTaskRunner = new Debouncer();
    /**
     * Assigned as settings on every created widget and asked for the design activity class in
     * openWidgetActivity.
     */
    public ActivityRegistry appConfigProvider;
    /**
     * action 到 @WidgetAction 方法的映射
     */
    public CommandRegistry commandRegistry;
    /**
     * 小部件注册表
     */
    public final Registry2 widgetRegistry = new Registry2();

    /**
     * 活动的小部件
     */
    public final SparseArray<WidgetEntry> activeWidgets = new SparseArray<>();

    /**
     * 预览小部件缓存，key为serialId
     */
    public WeakResourceCache<String, WidgetEntry> previewCache;
    /**
     * Keyed by widget class, so createItemPreview holds at most one effect preview per class,
     * unlike previewCache which holds one per serial id.
     */
    public WeakResourceCache<Class<? extends WidgetBase>, WidgetBase> itemPreviewCache;
    /**
     * Metadata used by obtainWidget when there is no stored record and no pending pick; its class
     * is cast to SDKDefaultWidget, so it must extend that class.
     */
    public Item defaultWidgetInfo;
    /**
     * Created eagerly with every field except the final ones unset; callers must fill them before
     * using any method.
     */
    public static final AppWidgetCenter instance = new AppWidgetCenter();
    /**
     * Pick left by the preview page; the next obtainWidget call that finds no usable record
     * consumes and clears it, so one pick binds to one system widget.
     */
    public PendingEntry pendingCreate;

    /**
     * Class shown in place of the real widget while AppConstants.isPrivacyPolicyAccepted() returns
     * false; see updateWidgetState.
     */
    public Item fallbackWidgetInfo;

    /**
     * 是否震动一下
     */
    public boolean vibrateEnabled = false;

    /**
     * 小部件点击事件
     */
    @WidgetAction("action_widget_click")
    @Keep
    private void invokeWidgetClick(
            Context context,
            Intent intent,
            @WidgetParam(value = "_system_widget_id", defVal = "-1") int systemWidgetId,
            @WidgetParam(value = "_widget_id", defVal = "-1") int widgetId,
            @WidgetParam("_serial_id") String serialId,
            @WidgetParam(value = "_view_id", defVal = "-1") int viewId) {
        // Only logs and defers: the click itself is handled by WidgetClickTask when
        // delayedTaskRunner runs it after the 300 delay, so nothing is known to have happened when
        // this returns.
        Logger.log("invokeWidgetClick systemWidgetId=" + systemWidgetId + ", widgetId=" + widgetId
                + ", serialId=" + serialId + ", viewId=" + viewId);
        delayedTaskRunner.submit(300, new WidgetClickTask(this, widgetId, context, systemWidgetId, intent, viewId));
    }

    /**
     * 列表item点击事件
     */
    @WidgetAction("action_widget_item_click")
    @Keep
    private void invokeWidgetItemClick(
            Context context,
            Intent intent,
            @WidgetParam(value = "_system_widget_id", defVal = "-1") int systemWidgetId,
            @WidgetParam(value = "_widget_id", defVal = "-1") int widgetId,
            @WidgetParam(value = "_listview", defVal = "-1") int listviewId,
            @WidgetParam(value = "_view_id", defVal = "-1") int viewId,
            @WidgetParam(value = "_pos", defVal = "-1") int position) {
        Logger.log("invokeWidgetItemClick systemWidgetId=" + systemWidgetId + ", widgetId=" + widgetId
                + ",listview=" + listviewId + ",viewId=" + viewId + ",pos=" + position);
        // Same deferral as invokeWidgetClick, with the list view id and the row position also
        // passed on to WidgetItemClickAction.
        delayedTaskRunner.submit(300, new WidgetItemClickAction(this, widgetId, context, systemWidgetId, intent, listviewId, viewId, position));
    }

    /**
     * Does nothing, so action_null_event has a handler with no effect.
     */
    @Keep
    @WidgetAction("action_null_event")
    public void invokeNullEvent(@WidgetParam(value = "_system_widget_id", defVal = "-1") int systemWidgetId) {

    }

    /**
     * 更换系统小部件上的小部件
     *
     * @param systemWidgetId 小部件id
     */
    public final WidgetBase changeWidget(
            int systemWidgetId,
            String serialId,
            Item item,
            PrefStore style) {
        // Order matters: the old widget is destroyed, its record deleted and its files handed to
        // the executor before the new widget is built, given the style, stored in activeWidgets,
        // recorded and refreshed. item and style must be non-null, since item.widgetId and
        // style.toString() are read.
        Logger.log("changeWidgetInner systemWidgetId=" + systemWidgetId + ",style=" + style + ",serialId=" + serialId);
        WidgetEntry oldWidgetEntry = activeWidgets.get(systemWidgetId);
        if (oldWidgetEntry != null) {
            WidgetBase oldWidget = oldWidgetEntry.widget;
            oldWidget.onDestroy();
            widgetTableStore.deleteRecord(systemWidgetId);
            deleteWidgetFiles(oldWidget);
        }
        WidgetBase newWidget = createWidget(systemWidgetId, serialId, item);
        newWidget.onSave(style);
        WidgetEntry newWidgetEntry = new WidgetEntry(systemWidgetId, newWidget, item);
        activeWidgets.put(systemWidgetId, newWidgetEntry);
        widgetTableStore.saveRecord(systemWidgetId, item.widgetId, serialId, false, null, style.toString(), false);
        // refreshWidget goes through obtainWidget, which now finds the new entry and a record with
        // the same widgetId, so it reuses this widget instead of building another.
        refreshWidget(systemWidgetId);
        return newWidget;
    }

    /**
     * 创建预览小部件
     */
    public CachedResource<String, WidgetEntry> createPreviewWidget(int widgetId) {
        // Unknown widget ids throw. Previews use -1 as system id and a fresh serial id, and are
        // stored in previewCache under that serial id so obtainWidget can later adopt them through
        // pendingCreate.
        Item item = widgetRegistry.lookup("widget_id", widgetId);
        if (item == null) {
            throw new RuntimeException("widgetId " + widgetId + " unregister");
        }
        Logger.log("create preview widget className=" + item.widgetClass.getName());
        String serialId = DeviceIdUtils.newId();
        WidgetBase widget = createWidget(-1, serialId, item);
        // A preview starts from an empty PrefStore, not from any stored style.
        widget.onSave(new PrefStore());
        WidgetEntry widgetEntry = new WidgetEntry(-1, widget, item);
        // A preview has detailEnabled only when the widget reports a provider class.
        widgetEntry.detailEnabled = widget.getProviderClass() != null;
        CachedResource<String, WidgetEntry> pair = new CachedResource<>(serialId, widgetEntry);
        previewCache.put(serialId, pair);
        return pair;
    }

    /**
     * 创建选中的小部件
     */
    public final WidgetBase createWidget(int systemWidgetId, String serialId, Item item) {
        // Only the item's class is used; item must be non-null.
        return instantiateWidget(systemWidgetId, serialId, item.widgetClass);
    }


    public final WidgetBase instantiateWidget(int systemWidgetId,
                                              String serialId,
                                              Class<? extends WidgetBase> clazz) {
        try {
            // Every widget class needs a public (Context, int) constructor. A missing constructor,
            // a failing constructor or a failed cast is printed and rethrown as RuntimeException.
            Constructor<?> constructor = clazz.getConstructor(Context.class, int.class);
            WidgetBase widgetBase = (WidgetBase) constructor.newInstance(this.context, systemWidgetId);
            // These are set after construction, so a widget constructor cannot rely on settings,
            // layoutHelper, updater or serialId.
            widgetBase.settings = appConfigProvider;
            widgetBase.layoutHelper = new DatabaseSettings(serialId);
            widgetBase.updater = widgetHandler;
            widgetBase.serialId = serialId;
            Logger.log("create widget class=" + clazz.getSimpleName() + ",serialId=" + serialId + ",addr=" + widgetBase);
            return widgetBase;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("create widget error class=" + clazz.getName() + ",serialId=" + serialId);
        }
    }

    /**
     * 删除小部件文件
     */
    public final void deleteWidgetFiles(WidgetBase oldWidget) {
        String serialId = oldWidget.serialId;
        // Files sit under <files dir>/.widget/<serialId>; the external app files dir is preferred
        // and the internal one is used when getExternalFilesDir returns null.
        File screenshotFile = this.context.getExternalFilesDir(null);
        if (screenshotFile == null) {
            screenshotFile = this.context.getFilesDir();
        }
        File targetFiles = new File(screenshotFile, ".widget" + File.separator + serialId);
        // The task runs on executor, so the work on targetFiles may not be done when this method
        // returns.
        executor.execute(new FileUsageStatsTask(targetFiles));
    }


    /**
     * 绑定小部件，如果该小部件被绑定过直接使用
     */
    public WidgetEntry bindWidget(int systemWidgetId,
                                  int widgetId) {
        // If the same widgetId is already bound, the live entry is returned unchanged. A different
        // widgetId destroys the old widget, though its slot in activeWidgets is only replaced
        // further below.
        WidgetEntry widgetEntry = activeWidgets.get(systemWidgetId);
        if (widgetEntry != null) {
            if (widgetEntry.info.widgetId == widgetId) {
                Logger.log("use running widget systemWidgetId=" + systemWidgetId + ",widgetId=" + widgetId);
                return widgetEntry;
            }
            widgetEntry.widget.onDestroy();
        }
        UsageRecord table = widgetTableStore.findRecord(systemWidgetId);
        Logger.log("table=" + new Gson().toJson(table));
        // A record with the same widgetId rebuilds the widget with its stored serial id and style,
        // and the table is not written again.
        if (table != null && table.widgetId == widgetId) {
            //从数据库重建小部件
            Item item = findWidgetInfoById(table.widgetId);
            WidgetBase widget = createWidget(systemWidgetId, table.serialId, item);
            widget.onSave(getStyle(table.serialId));
            WidgetEntry newWidgetEntry = new WidgetEntry(systemWidgetId, widget, item);
            newWidgetEntry.detailEnabled = true;
            activeWidgets.put(systemWidgetId, newWidgetEntry);
            return newWidgetEntry;
        }
        String serialId = DeviceIdUtils.newId();
        PrefStore data = new PrefStore();
        boolean needCreateWidget = false;
        // A pending creation stored in MMKV is consumed only when its widgetId matches. In that
        // case the new widget takes its serial id and saved style, and a success broadcast follows
        // the save. When nothing is stored, Gson.fromJson gets null and returns null, so the
        // fresh-id path is taken.
        String will_create_widget_ini = SDKWidgetMMKVUtils.mmkv.decodeString("will_create_widget");
        SDKWidgetMMKVUtils.WillCreateWidgetBean willCreateWidget =
                new Gson().fromJson(will_create_widget_ini, SDKWidgetMMKVUtils.WillCreateWidgetBean.class);
        if (willCreateWidget != null && willCreateWidget.widgetId == widgetId) {
            needCreateWidget = true;
            SDKWidgetMMKVUtils.clearWillCreateWidget();
            serialId = willCreateWidget.serialId;
            data = widgetTableStore.loadStyle(serialId);
        }
        Item item = findWidgetInfoById(widgetId);
        WidgetBase widget = createWidget(systemWidgetId, serialId, item);
        widget.onSave(data);
        WidgetEntry newWidgetEntry = new WidgetEntry(systemWidgetId, widget, item);
        newWidgetEntry.detailEnabled = true;
        activeWidgets.put(systemWidgetId, newWidgetEntry);
        Logger.log("save mapping systemWidgetId=" + systemWidgetId
                + ",widgetId=" + widget + ",name=" + newWidgetEntry.info.widgetName);
        // A record is written even for a fresh serial id with an empty PrefStore, so the next
        // bindWidget or obtainWidget can rebuild this widget.
        widgetTableStore.saveRecord(systemWidgetId, item.widgetId, serialId, false, null, data.toString(), true);
        if (needCreateWidget) {
            Intent intent = new Intent("widget_center__create_widget_success");
            // setPackage restricts the broadcast to receivers in this app.
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
        return newWidgetEntry;
    }

    /**
     * 创建小部件效果预览
     */
    public CachedResource<Class<? extends WidgetBase>, WidgetBase> createItemPreview(Item item) {
        // On a cache hit, the cached widget is returned and no new serial id is made. Unlike
        // createPreviewWidget, onSave is never called on this preview.
        CachedResource<Class<? extends WidgetBase>, WidgetBase> cacheItem = itemPreviewCache.get(item.widgetClass);
        if (cacheItem != null) {
            Logger.log("use item preview cache " + item.widgetClass.getName());
            return cacheItem;
        }
        String serialId = DeviceIdUtils.newId();
        WidgetBase widget = createWidget(-1, serialId, item);
        CachedResource<Class<? extends WidgetBase>, WidgetBase> entry = new CachedResource<>(widget.getClass(), widget);
        itemPreviewCache.put(item.widgetClass, entry);
        return entry;
    }

    /**
     * 确保小部件存在
     */
    public WidgetEntry ensureWidget(int systemWidgetId) {
        // The 1x1 size and both resize flags only matter when obtainWidget ends up building the
        // default widget.
        return obtainWidget(systemWidgetId, 1, 1, true, true);
    }

    /**
     * 获取小部件实例
     */
    public WidgetEntry obtainWidget(int systemWidgetId,
                                    int minWidth,
                                    int minHeight,
                                    boolean canVerResize,
                                    boolean canHorResize) {
        //生成widget
        UsageRecord table = widgetTableStore.findRecord(systemWidgetId);
        // Precedence: a live entry wins when there is no record or the record's widgetId matches
        // it. Otherwise a record rebuilds the widget, then a pending pick is used, and last the
        // default widget is built.
        WidgetEntry widgetEntry = activeWidgets.get(systemWidgetId);
        if (widgetEntry != null) {
            if (table == null) {//数据库中不存在则直接返回
                return widgetEntry;
            }
            if (table.widgetId == widgetEntry.info.widgetId) {
                //映射关系一致，直接使用
                return widgetEntry;
            }
            widgetEntry.widget.onDestroy();
        }
        Item item = null;
        if (table != null) {
            item = findWidgetInfoById(table.widgetId);
        }
        // item is non-null only when table was non-null, because findWidgetInfoById throws instead
        // of returning null.
        if (item != null) {//从数据库重建小部件
            WidgetBase widget = createWidget(systemWidgetId, table.serialId, item);
            widget.onSave(getStyle(table.serialId));
            WidgetEntry newWidgetEntry = new WidgetEntry(systemWidgetId, widget, item);
            // Unlike bindWidget, detailEnabled is taken from the stored record's created flag.
            newWidgetEntry.detailEnabled = table.created;
            activeWidgets.put(systemWidgetId, newWidgetEntry);
            return newWidgetEntry;
        }
        //使用预览或者默认小部件
        if (pendingCreate != null) {//从预览页面选取小部件使用
            //避免下次还使用该数据
            PendingEntry pendingEntry = pendingCreate;
            pendingCreate = null;
            Item createItem = findWidgetInfoById(pendingEntry.widgetId);
            WidgetBase widget;
            // A still-cached preview is taken out of previewCache and re-targeted to
            // systemWidgetId, so the widget the user saw on the preview page, with its in-memory
            // state, becomes the bound one.
            CachedResource<String, WidgetEntry> widgetEntryPair = previewCache.get(pendingEntry.serialId);
            if (widgetEntryPair != null) {//复用之前的预览
                //精简缓存
                WeakResourceCache<String, WidgetEntry> cache = previewCache;
                String previewSerialId = pendingEntry.serialId;
                synchronized (cache) {
                    // Removal goes straight to cache.entries under the cache's monitor and also
                    // clears the weak entry's value, so a later lookup of this serial id finds
                    // nothing.
                    WeakResourceCache.WeakEntry<String, WidgetEntry> removed = cache.entries.remove(previewSerialId);
                    if (removed != null) {
                        removed.value = null;
                    }
                }
                widget = widgetEntryPair.value.widget;
                widget.setWidgetId(systemWidgetId);
                //小部件状态持久化
                widgetTableStore.saveRecord(systemWidgetId, createItem.widgetId, pendingEntry.serialId, false, null, pendingEntry.extras.toString(), false);
            } else {//创建预览
                // changeWidget already stores an entry, saves the record and, through
                // refreshWidget, may re-enter obtainWidget. pendingCreate was cleared above, so
                // that nested call reuses the new entry.
                widget = changeWidget(systemWidgetId, pendingEntry.serialId, createItem, pendingEntry.extras);
            }
            // Unlike the record path, detailEnabled is not set on this entry.
            WidgetEntry newWidgetEntry = new WidgetEntry(systemWidgetId, widget, createItem);
            activeWidgets.put(systemWidgetId, newWidgetEntry);
            //新创建小部件
            Intent intent = new Intent("widget_center__create_widget_success");
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
            return newWidgetEntry;
        }
        //使用默认小部件
        String serialId = DeviceIdUtils.newId();
        // Built inline rather than through instantiateWidget because the size and resize fields
        // exist only on SDKDefaultWidget. No record is written, so later calls return this entry
        // through the table == null check while it stays in activeWidgets.
        SDKDefaultWidget defaultWidget;
        try {
            Constructor<?> constructor = defaultWidgetInfo.widgetClass.getConstructor(Context.class, int.class);
            defaultWidget = (SDKDefaultWidget) constructor.newInstance(this.context, systemWidgetId);
            defaultWidget.settings = appConfigProvider;
            defaultWidget.layoutHelper = new DatabaseSettings(serialId);
            defaultWidget.updater = widgetHandler;
            defaultWidget.serialId = serialId;
            defaultWidget.minWidth = minWidth;
            defaultWidget.minHeight = minHeight;
            defaultWidget.canVerResize = canVerResize;
            defaultWidget.canHorResize = canHorResize;
            defaultWidget.onSave(new PrefStore());
            Logger.log("create default widget class=" + defaultWidgetInfo.widgetClass.getSimpleName() + ", addr=" + defaultWidget);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("create default widget error systemWidgetId=" + systemWidgetId + ",class=" + defaultWidgetInfo.widgetClass);
        }
        WidgetEntry newWidgetEntry = new WidgetEntry(systemWidgetId, defaultWidget, defaultWidgetInfo);
        activeWidgets.put(systemWidgetId, newWidgetEntry);
        return newWidgetEntry;
    }

    /**
     * Unlike findWidgetInfoById, this passes the lookup result through without throwing.
     */
    public Item findWidgetInfoByClass(Class<? extends WidgetBase> clazz) {
        return widgetRegistry.lookup("clazz", clazz);
    }

    /**
     * Throws for ids that are not registered, so rebuilding from a stored record fails if that
     * widget class is no longer registered.
     */
    public Item findWidgetInfoById(int widgetId) {
        Item item = widgetRegistry.lookup("widget_id", widgetId);
        if (item == null) {
            throw new RuntimeException("widget un register widget_id=" + widgetId);
        }
        return item;
    }

    /**
     * 获取小部件样式
     */
    public PrefStore getStyle(String serialId) {
        return widgetTableStore.loadStyle(serialId);
    }

    /**
     * 主进程初始化：启动核心服务
     */
    public void initMainProcess(Context context) {
        startCoreService(context);
    }

    /**
     * 应用的前台服务(AppCoreService)，按类名启动
     */
    public static final String CORE_SERVICE = "com.example.raccoon.dialogwidget.app.AppCoreService";

    /**
     * 启动服务
     */
    public void startCoreService(Context context) {
        // The service is addressed by class name string, and foreground start is used from API 26
        // on. Any Throwable is swallowed, so callers get no sign of failure.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent().setClassName(context, CORE_SERVICE));
            } else {
                context.startService(new Intent().setClassName(context, CORE_SERVICE));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 读取小部件元数据配置
     */
    public final Item readWidgetConfig(Class<? extends WidgetBase> cls) {
        // @WidgetInfo is required. @DesignPageAnnotation may be missing only on SDKDefaultWidget
        // subclasses, and then designPage keeps Item's default.
        WidgetInfo config = cls.getAnnotation(WidgetInfo.class);
        if (config == null) {
            throw new IllegalArgumentException("@WidgetConfig is null class=" + cls.getName());
        }
        DesignPageAnnotation designConfig = cls.getAnnotation(DesignPageAnnotation.class);
        if (designConfig == null) {
            if (!SDKDefaultWidget.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("@DesignConfigure is null class=" + cls.getName());
            }
        }
        Item item = new Item();
        item.widgetClass = cls;
        if (designConfig != null) {
            item.designPage = designConfig.value();
        }
        item.enable = config.enable();
        item.widgetName = config.widgetName();
        item.widgetDescription = config.widgetDescription();
        item.widgetId = config.widgetId();
        item.searchId = config.searchId();
        item.tags = config.tags();
        item.previewWidth = config.previewWidth();
        item.previewHeight = config.previewHeight();
        item.needWidth = config.needWidth();
        item.needHeight = config.needHeight();
        item.canVerResize = config.canVerResize();
        item.canHorResize = config.canHorResize();
        item.needVip = config.needVip();
        item.previewViewApi = config.previewViewApi();
        return item;
    }


    public void refreshWidget(int systemWidgetId) {
        // Calls from other threads are re-posted to BaseApplication.mainHandler and return at
        // once, so the refresh happens later, in post order.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Runnable runnable = () -> refreshWidget(systemWidgetId);
            BaseApplication.mainHandler.post(runnable);
            return;
        }
        Logger.log("systemWidgetId=" + systemWidgetId);
        // obtainWidget creates a widget, possibly the default one, when none exists, so refreshing
        // an unknown id binds something to it.
        WidgetEntry widgetEntry = obtainWidget(systemWidgetId, 1, 1, true, true);
        updateWidgetState(widgetEntry, false);
    }

    public void bindSystemWidget(int systemWidgetId, int bindWidgetId) {
        // Same main-thread re-posting as refreshWidget, but it binds the given widgetId through
        // bindWidget instead of obtainWidget.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Runnable runnable = () -> bindSystemWidget(systemWidgetId, bindWidgetId);
            BaseApplication.mainHandler.post(runnable);
            return;
        }
        Logger.log("systemWidgetId=" + systemWidgetId + ",bindWidgetId=" + bindWidgetId);
        WidgetEntry widgetEntry = bindWidget(systemWidgetId, bindWidgetId);
        updateWidgetState(widgetEntry, false);
    }

    public final void updateWidgetState(WidgetEntry entry, boolean clearCache) {
        WidgetBase widget;
        if (!AppConstants.isPrivacyPolicyAccepted()) {
            //未通过时显示备用小部件
            if (entry.sdkWidget == null) {
                // The fallback is built once per entry, with the entry's system id and serial id,
                // and kept until the check passes.
                entry.sdkWidget = instantiateWidget(entry.systemWidgetId, entry.serialId, fallbackWidgetInfo.widgetClass);
            }
            // Bit 2 of stateFlags marks the real widget as hidden by this check. onPause runs only
            // if hasStateFlags() was false before the bit was set.
            if ((entry.widget.stateFlags & 2) != 2) {
                boolean hadHidden = entry.widget.hasStateFlags();
                entry.widget.stateFlags |= 2;
                if (!hadHidden) {
                    Logger.log("sdk widget onPause");
                    entry.widget.onPause();
                }
            }
            widget = entry.sdkWidget;
        } else {
            //显示真实小部件
            if ((entry.widget.stateFlags & 2) == 2) {
                // Mirror of the pause rule: onResume runs only if hasStateFlags() was true before
                // bit 2 was cleared and is false after.
                boolean hadHidden = entry.widget.hasStateFlags();
                entry.widget.stateFlags &= ~2;
                if (hadHidden && !entry.widget.hasStateFlags()) {
                    Logger.log("sdk widget onResume");
                    entry.widget.onResume();
                }
            }
            // Dropping sdkWidget means a later failing check builds a fresh fallback instance.
            if (entry.sdkWidget != null) {
                entry.sdkWidget = null;
            }
            widget = entry.widget;
        }
        // The style comes from the entry's serial id whichever widget is shown, so the fallback
        // renders with the real widget's stored style.
        PrefStore style = getStyle(entry.serialId);
        // clearCache is true only from onWidgetsBound and updateWidgetsSize; it picks
        // shouldIntercept over refreshAll here and is also passed to WidgetUpdateTask on executor.
        if (clearCache) {
            widget.shouldIntercept(style);
        } else {
            widget.refreshAll();
        }
        //在线程池中执行更新
        executor.execute(new WidgetUpdateTask(this, widget, style, entry, clearCache));
    }

    /**
     * 刷新使用该serialId的小部件
     */
    public void refreshWidgetBySerialId(String serialId) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Runnable runnable = () -> refreshWidgetBySerialId(serialId);
            BaseApplication.mainHandler.post(runnable);
            return;
        }
        //从已激活中找
        for (int i = activeWidgets.size() - 1; i >= 0; i--) {
            WidgetEntry entry = activeWidgets.valueAt(i);
            WidgetBase value = entry.widget;
            if (value.serialId.equals(serialId)) {
                refreshWidget(value.widgetId);
                return;
            }
        }
        //从预览缓存中查找
        CachedResource<String, WidgetEntry> preview = previewCache.get(serialId);
        if (preview != null) {
            WidgetEntry entry = preview.value;
            entry.widget.refreshAll();
        }
    }

    /**
     * 通过刷新指定类型小部件
     */
    public void refreshWidgetsByClass(Class<? extends WidgetBase> clazz) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Runnable runnable = () -> refreshWidgetsByClass(clazz);
            BaseApplication.mainHandler.post(runnable);
            return;
        }
        for (int i = activeWidgets.size() - 1; i >= 0; i--) {
            WidgetEntry entry = activeWidgets.valueAt(i);
            WidgetBase widgetBase = entry.widget;
            // Class names are compared rather than instances of, so subclasses do not match, and
            // every matching entry is refreshed.
            if (widgetBase.getClass().getName().equals(clazz.getName())) {
                refreshWidget(widgetBase.widgetId);
            }
        }
    }

    /**
     * 小部件尺寸被操作，调整时回调
     */
    public void onWidgetOptionsChanged(int systemWidgetId,
                                        Bundle bundle,
                                        int widgetId) {
        // bindWidget runs first, and it saves a record whenever it builds a widget from a fresh or
        // pending id, so the lookup below usually finds a row.
        WidgetEntry entry = bindWidget(systemWidgetId, widgetId);
        WidgetBase widget = entry.widget;
        UsageRecord usageRecord = widgetTableStore.findRecord(systemWidgetId);
        //更新映射表
        if (usageRecord != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent option differs from a stored
            // non-zero bound and counts as a change.
            int sysWidgetMaxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            int sysWidgetMaxWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            int sysWidgetMinHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int sysWidgetMinWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            // Only a change in any of the four bounds updates the row and calls refreshWidget;
            // onRestore below runs either way.
            if (usageRecord.maxHeight != sysWidgetMaxHeight
                    || usageRecord.maxWidth != sysWidgetMaxWidth
                    || usageRecord.minHeight != sysWidgetMinHeight
                    || usageRecord.minWidth != sysWidgetMinWidth) {
                Logger.log(String.format(Locale.getDefault(), "widget size change sysWidgetMaxHeight=%d,sysWidgetMaxWidth=%d,sysWidgetMinHeight=%d,sysWidgetMinWidth=%d",
                        sysWidgetMaxHeight, sysWidgetMaxWidth, sysWidgetMinHeight, sysWidgetMinWidth));
                usageRecord.maxHeight = sysWidgetMaxHeight;
                usageRecord.maxWidth = sysWidgetMaxWidth;
                usageRecord.minHeight = sysWidgetMinHeight;
                usageRecord.minWidth = sysWidgetMinWidth;
                WidgetDatabase.instance.widgetTableDao().update(usageRecord);
                //尺寸发生改变，重新刷新小部件
                refreshWidget(systemWidgetId);
            }
        }
        //更新内存中的小部件
        widget.onRestore(getStyle(entry.serialId), bundle);
    }

    /**
     * 小部件尺寸被操作，调整时回调
     */
    public void onDefaultWidgetSizeChanged(int systemWidgetId,
                                            Bundle bundle,
                                            int minWidth,
                                            int minHeight,
                                            boolean canVerResize,
                                            boolean canHorResize) {
        // Uses obtainWidget rather than bindWidget and passes size hints that only a newly built
        // default widget receives. The default path writes no record, so the size block is skipped
        // for it.
        WidgetEntry item = obtainWidget(systemWidgetId, minWidth, minHeight, canVerResize, canHorResize);
        UsageRecord usageRecord = widgetTableStore.findRecord(systemWidgetId);
        //更新
        if (usageRecord != null) {
            int sysWidgetMaxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            int sysWidgetMaxWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            int sysWidgetMinHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int sysWidgetMinWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            if (usageRecord.maxHeight != sysWidgetMaxHeight
                    || usageRecord.maxWidth != sysWidgetMaxWidth
                    || usageRecord.minHeight != sysWidgetMinHeight
                    || usageRecord.minWidth != sysWidgetMinWidth) {
                Logger.log(String.format(Locale.getDefault(), "widget size change sysWidgetMaxHeight=%d,sysWidgetMaxWidth=%d,sysWidgetMinHeight=%d,sysWidgetMinWidth=%d",
                        sysWidgetMaxHeight, sysWidgetMaxWidth, sysWidgetMinHeight, sysWidgetMinWidth));
                usageRecord.maxHeight = sysWidgetMaxHeight;
                usageRecord.maxWidth = sysWidgetMaxWidth;
                usageRecord.minHeight = sysWidgetMinHeight;
                usageRecord.minWidth = sysWidgetMinWidth;
                WidgetDatabase.instance.widgetTableDao().update(usageRecord);
                //尺寸发生改变，重新刷新小部件
                refreshWidget(systemWidgetId);
            }
        }
        //更新内存中的小部件
        PrefStore data = getStyle(item.serialId);
        item.widget.onRestore(data, bundle);
    }

    /**
     * 小部件删除
     */
    public void onWidgetsDeleted(int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Only ids with an active entry are handled. The entry is removed from memory and the
            // table before onDestroy, and deleteWidgetFiles reads the destroyed widget's serialId
            // afterwards.
            WidgetEntry widgetEntry = activeWidgets.get(appWidgetId);
            //删除内存
            if (widgetEntry != null) {
                activeWidgets.remove(appWidgetId);
                //删除持久化
                widgetTableStore.deleteRecord(appWidgetId);
                Logger.log("destroy widget " + widgetEntry.info.widgetName);
                //销毁小部件
                widgetEntry.widget.onDestroy();
                //删除小部件文件
                deleteWidgetFiles(widgetEntry.widget);
            }
        }
    }

    /**
     * 小部件绑定成功
     */
    public void onWidgetsBound(int[] appWidgetIds, int widgetId) {
        // Every id is bound to the same widgetId and updated with clearCache true. There is no
        // main-looper re-post here, so callers choose the thread.
        for (int appWidgetId : appWidgetIds) {
            Logger.log("update bind widget systemWidgetId=" + appWidgetId + ", widgetId=" + widgetId);
            WidgetEntry entry = bindWidget(appWidgetId, widgetId);
            updateWidgetState(entry, true);
        }
    }

    /**
     * The size hints reach only a newly built default widget; entries that already exist or are
     * rebuilt from records ignore them.
     */
    public void updateWidgetsSize(int[] appWidgetIds, int minWidth, int minHeight, boolean canVerResize, boolean canHorResize) {
        Logger.log(String.format(Locale.getDefault(), "minWidth=%d, minHeight=%d, canVerResize=%s, canHorResize=%s", minWidth, minHeight, canVerResize, canHorResize));
        for (int appWidgetId : appWidgetIds) {
            Logger.log("update widget id=" + appWidgetId);
            WidgetEntry entry = obtainWidget(appWidgetId, minWidth, minHeight, canVerResize, canHorResize);
            updateWidgetState(entry, true);
        }
    }

    public void dispatchWidgetMessage(String message, Bundle data) {
        Logger.log("");
        // Only the real widgets in activeWidgets get the message; fallback instances and previews
        // do not.
        for (int i = activeWidgets.size() - 1; i >= 0; i--) {
            WidgetEntry entry = activeWidgets.valueAt(i);
            WidgetBase widgetBase = entry.widget;
            widgetBase.onAction(message, data);
        }
    }

    public void registerWidget(Class<? extends WidgetBase> cls) {
        // A null class is ignored. readWidgetConfig runs twice, once for the log, and either run
        // throws on missing annotations before anything is registered.
        if (cls == null) {
            return;
        }
        Logger.log("register widget " + readWidgetConfig(cls));
        Registry2 registry = widgetRegistry;
        Item item = readWidgetConfig(cls);
        // The same Item is indexed under widget_id, clazz and search_id; registering a class twice
        // adds it to handlers twice.
        registry.handlers.add(item);
        registry.register("widget_id", item.widgetId, item);
        registry.register("clazz", item.widgetClass, item);
        registry.register("search_id", item.searchId, item);
    }

    public final void openWidgetActivity(Context context, int widgetId, Class<? extends WidgetBase> billWidget) {
        // The activity comes from getDesignActivity(null). FLAG_ACTIVITY_NEW_TASK is needed
        // because context may not be an Activity.
        Intent intent = new Intent(context, appConfigProvider.getDesignActivity(null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_system_widget_id", widgetId);
        context.startActivity(intent);
    }

    /**
     * 检查PendingIntent唤醒设备震动一下
     */
    public void checkPendingVibrate(Activity activity) {
        Intent intent = activity.getIntent();
        // The _from marker is removed from the activity's own intent, so a later call on the same
        // intent does not vibrate again. The vibration lasts 50 ms and happens only when
        // vibrateEnabled is set.
        String from = intent.getStringExtra("_from");
        if ("PendingIntent".equals(from)) {
            //移除来源标记
            intent.removeExtra("_from");
            if (vibrateEnabled) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
            }
        }
    }

}
