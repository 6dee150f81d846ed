/*
 * Base for one widget instance, tying together a system widget id, a serialId that keys its stored
 * settings and folders, and a size computed at construction. Its launch methods build explicit
 * intents or PendingIntents for the design activity. Each is tagged with the system id, the serial
 * id and the widgetId from the class's WidgetInfo annotation. Subclasses must supply createLayout
 * and may override the empty lifecycle hooks. Refresh goes through registered RefreshListeners and
 * falls back to a central refresh by serialId when none are registered. A widgetId of -1 marks an
 * instance with no system widget, and several methods skip work for it.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class WidgetBase {
    /**
     * -1 means no system widget is bound; openEditor, finishRefresh and notifyDataChanged check
     * for it.
     */
    public int widgetId;
    public String serialId;
    public final Context context;
    /**
     * A HashSet, so notification order is unspecified and the same listener object is held only
     * once.
     */
    public final Set<RefreshListener> refreshListeners = new HashSet<>();
    public final Point size = new Point();
    /**
     * openEditor reads the design activity class from this, so it must be set before that call.
     */
    public ActivityRegistry settings;
    public DatabaseSettings layoutHelper;
    public WidgetUpdater updater;
    /**
     * Any nonzero value makes hasStateFlags true; individual bits are not tested here.
     */
    public int stateFlags = 0;

    public static abstract class RefreshListener {
        public abstract void refresh();
    }

    public WidgetBase(Context context, int widgetId) {
        this.context = context;
        this.widgetId = widgetId;
        // Passes this before subclass constructors have run, so subclass fields still hold
        // defaults and serialId is null at this point.
        Point point = UsageStatsUtils.computeSize(this, context);
        this.size.set(point.x, point.y);
    }

    public PendingIntent createActivityPendingIntent(Intent intent) {
        intent.putExtra("_system_widget_id", this.widgetId);
        intent.putExtra("_serial_id", this.serialId);
        intent.putExtra("_widget_id", getWidgetInfo().widgetId());
        // API 31 and later require an explicit mutability flag, so FLAG_MUTABLE is added there.
        int flag = android.os.Build.VERSION.SDK_INT >= 31 ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT;
        // Targets whatever component the caller set on the intent and uses this widget's context,
        // unlike createDesignPendingIntent.
        return PendingIntent.getActivity(this.context, UsageStatsUtils.nextRequestCode(), intent, flag);
    }

    public void onSave(PrefStore config) {
    }

    /**
     * 获取配置信息
     *
     * @return 配置信息
     */
    public WidgetInfo getWidgetInfo() {
        // Subclasses must carry WidgetInfo, since the launch methods call widgetId() on this
        // result.
        return getClass().getAnnotation(WidgetInfo.class);
    }

    /**
     * 功能启用状态
     *
     * @return 状态
     */
    public boolean isFeatureEnabled() {
        return AppWidgetCenter.instance.delayedTaskRunner.enabled;
    }

    /**
     * 进入配置页面的 PendingIntent
     *
     * @return PendingIntent
     */
    public PendingIntent getDesignPendingIntent() {
        return createDesignPendingIntent(null);
    }

    public PendingIntent createDesignPendingIntent(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        int requestCode = UsageStatsUtils.nextRequestCode();
        // Putting the ids and the request code into the data URI makes each intent distinct. For
        // example, widget 7, system id 42, serial "a" and code 3 give
        // go_design?_widget_id=7&_system_widget_id=42&_serial_id=a&_inc=3.
        Uri uri = Uri.parse(String.format(Locale.getDefault(),
                "go_design?_widget_id=%d&_system_widget_id" +
                        "=%d&_serial_id=%s&_inc=%d", getWidgetInfo().widgetId(), widgetId, serialId, requestCode)
        );
        intent.setData(uri);
        // The activity comes from the central config provider, not from the settings field used by
        // openEditor.
        intent.setClass(UsageStatsUtils.appContext(),
                AppWidgetCenter.instance.appConfigProvider.getDesignActivity(this.getClass()));
        intent.putExtra("_system_widget_id", widgetId);
        intent.putExtra("_serial_id", serialId);
        intent.putExtra("_widget_id", getWidgetInfo().widgetId());
        intent.putExtra("_from", "PendingIntent");
        // setFlags replaces any flags already on a caller-supplied intent, whereas openEditor adds
        // to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(UsageStatsUtils.appContext(), requestCode, intent, flag);
    }

    public PendingIntent createTabPendingIntent(String tabName) {
        Intent intent = new Intent();
        intent.putExtra("check_tab_name", tabName);
        return createDesignPendingIntent(intent);
    }

    /**
     * 打开相关设置页面
     *
     * @param context context
     */
    public void openEditor(Context context, Intent intent) {
        // An unbound instance only shows a toast.
        if (widgetId == -1) {
            ToastUtils.show("打开编辑界面失败：system_widget_id=-1", Toast.LENGTH_SHORT);
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, settings.getDesignActivity(this.getClass()));
        // NEW_TASK is needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_system_widget_id", this.widgetId);
        intent.putExtra("_serial_id", this.serialId);
        intent.putExtra("_widget_id", getWidgetInfo().widgetId());
        context.startActivity(intent);

    }

    public void openEditorTab(Context context, String tabName) {
        Intent intent = new Intent();
        intent.putExtra("check_tab_name", tabName);
        openEditor(context, intent);
    }

    /**
     * 获取 DesignFragment 类
     */
    public Class<? extends DesignPage> getDesignFragmentClass() {
        Class<? extends WidgetBase> widgetClass = this.getClass();
        DesignPageAnnotation annotation = widgetClass.getAnnotation(DesignPageAnnotation.class);
        // Unlike getProviderClass, a missing annotation is an error here rather than null.
        if (annotation == null)
            throw new RuntimeException(TextBuilder.of("未配置 DesignFragment ").append(widgetClass.getName()).toString());
        return annotation.value();
    }

    public void onRestore(PrefStore config, Bundle extra) {
    }

    public void onDestroy() {
        Logger.log(TextBuilder.of("onDestroy ").append(getClass().getName()).toString());
    }

    /**
     * 系统小部件 id 被重新分配(备份恢复、MIUI 更换 id)后，数据已迁到新的 serialId 时回调
     */
    public void onWidgetIdRemapped(int oldWidgetId, int newWidgetId, String oldSerialId, String newSerialId) {
    }

    /**
     * 获取运行时配置
     */
    public PrefStore loadWidgetSettings() {
        // Looked up by serialId on every call.
        return AppWidgetCenter.instance.widgetTableStore.getPrefs(serialId);
    }

    /**
     * 附件缓存目录
     */
    public File getWidgetCacheDir() {
        //noinspection ConstantConditions
        File dir = context.getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable. The result is
        // <cache>/.widget/<serialId>, so serial "ab" gives .widget/ab, and the directory is not
        // created here.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, TextBuilder.of(".widget").append(File.separator).append(serialId).toString());
    }

    /**
     * 附件存储目录
     */
    public File getWidgetFilesDir() {
        //noinspection ConstantConditions
        File dir = context.getExternalFilesDir(null);
        // Same fallback for the files directory.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, TextBuilder.of(".widget").append(File.separator).append(serialId).toString());
    }

    /**
     * 创建运行时小部件图层
     *
     * @param config 配置
     */
    public View obtainView(WidgetContext config) {
        return createView(config);
    }

    /**
     * 创建小部件图层, 默认使用 {@link #createLayout(WidgetContext)}
     *
     * @param config 配置
     * @return view
     */
    public View createView(WidgetContext config) {
        // obtainView ends here by default; overriding createView lets a subclass return a view
        // without createLayout.
        return createLayout(config).apply(config.context, null);
    }

    /**
     * 创建小部件图层
     *
     * @param config 配置
     * @return 布局
     */
    public abstract WidgetRemoteViews2 createLayout(WidgetContext config);

    public void onAction(String action, Bundle extra) {
    }

    public void onResult(int action, int code, String data, String category) {
    }

    public void onPause() {
    }

    public TabPage createTab(String tabName) {
        return null;
    }

    public boolean shouldIntercept(PrefStore store) {
        return false;
    }

    public void onResume() {
    }

    public void onBroadcast(Context context, Intent intent, int reason) {
    }

    public void onNotify(Context context, Intent intent, int action, int name, int widgetIds) {}

    public void refreshAll() {
        for (RefreshListener refreshListener : refreshListeners) {
            refreshListener.refresh();
        }
    }

    public void finishRefresh() {
        // Listeners are always notified first; the central refresh by serialId runs only for a
        // bound widget with none registered.
        for (RefreshListener listener : this.refreshListeners) {
            listener.refresh();
        }
        if (widgetId == -1) {
            return;
        }
        if (refreshListeners.isEmpty()) {
            AppWidgetCenter.instance.refreshWidgetBySerialId(this.serialId);
        }
    }

    public void notifyDataChanged(int id) {
        if (widgetId != -1) {
            // Asks the system to reload collection data for the given view id on this widget.
            AppWidgetManager.getInstance(this.context)
                    .notifyAppWidgetViewDataChanged(widgetId, id);
        }
    }

    /**
     * 设置 小部件 ID
     *
     * @param id 此 appwidget 对系统的标识
     */
    public void setWidgetId(int id) {
        this.widgetId = id;
    }

    public void showToast(int resId, Object... args) {
        // The resource must be a format string; String.format fills it with args in the default
        // locale.
        ToastUtils.show(String.format(this.context.getString(resId), args), Toast.LENGTH_SHORT);
    }

    public boolean hasStateFlags() {
        return stateFlags != 0;
    }

    public boolean isDueForRefresh(int dayOfWeek) {
        // VIP users, and widgets with no usage record, are never due.
        if (RaccoonComm.isVip()) {
            return false;
        }
        UsageRecord usage = AppWidgetCenter
                .instance.widgetTableStore.findUsage(this.widgetId);
        if (usage == null) {
            return false;
        }
        final long milli = 24L * 60 * 60 * 1000 * dayOfWeek;
        long timeMillis = System.currentTimeMillis();
        // Due once at least dayOfWeek days separate now and lastUsed, in either direction; for
        // example, 2 gives 172800000 ms.
        return Math.abs(timeMillis - usage.lastUsed) >= milli;
    }

    public boolean shouldPromptUpgrade() {
        return false;
    }

    /**
     * 获取小部件 Provider 类
     *
     * @return Provider 类
     */
    public Class<? extends SDKWidgetProvider> getProviderClass() {
        WidgetProviderInfo annotation = getClass().getAnnotation(WidgetProviderInfo.class);
        // Null when the subclass has no WidgetProviderInfo annotation.
        return annotation == null ? null : annotation.value();
    }
}
