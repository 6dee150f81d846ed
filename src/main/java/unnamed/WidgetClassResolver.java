/*
 * Static helpers over the app's widget providers: provider class lists come by reflection from the
 * config class through config and providerClasses, while AppWidgetManager supplies enabled
 * providers and placed widget ids. getAllWidgetClasses joins those ids with the center's mapping
 * records, and refreshWidgetClasses walks that list to redraw every placed widget. resolve picks a
 * provider by preview size, and the extra-provider methods test the device brand, report placed
 * instances and switch the extra components on or off.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 桌面小部件的 Provider：查找已放置的小部件、为小部件类型选 Provider、
 * 开关额外的 Provider（OPPO/realme 桌面用的 Extra A-Z），以及刷新全部已放置的小部件。
 * Provider 类的清单在 AppWidgetConfig（它引用各小部件模块的 Provider），按类名读取。
 */
public final class WidgetClassResolver {
    public static final String CONFIG_CLASS = "com.example.raccoon.dialogwidget.app.config.AppWidgetConfig";

    /**
     * AppWidgetConfig 的一个字段；未编入时为 null
     */
    public static Object config(String field) {
        // Returns null only when the config class is absent; a missing or inaccessible field
        // throws IllegalStateException instead.
        try {
            return Class.forName(CONFIG_CLASS).getField(field).get(null);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppWidgetConfig." + field, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends SDKWidgetProvider>[] providerClasses(String field) {
        Object classes = config(field);
        // A missing config yields an empty array, so loops over provider classes simply do
        // nothing.
        return classes == null ? new Class[0] : (Class<? extends SDKWidgetProvider>[]) classes;
    }

    /**
     * 本应用已启用的全部 Provider（清单中声明的）
     */
    public static List<ComponentName> getProviders() {
        Context context = UsageStatsUtils.getAppContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        List<AppWidgetProviderInfo> infos;
        // Below API 26 the system lists providers of every installed app, so the package filter
        // below is what limits the result to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            infos = manager.getInstalledProvidersForPackage(context.getPackageName(), Process.myUserHandle());
        } else {
            infos = manager.getInstalledProviders();
        }
        List<ComponentName> providers = new ArrayList<>();
        for (AppWidgetProviderInfo info : infos) {
            // Both branches pass through this filter; a provider entry without a component is
            // skipped.
            if (info.provider != null && context.getPackageName().equals(info.provider.getPackageName())) {
                providers.add(info.provider);
            }
        }
        return providers;
    }

    /**
     * 桌面上已放置的全部小部件：index 为系统小部件 id，value 为记录里它绑定的小部件类型 id（没有记录时为 null）
     */
    public static List<WidgetRecord> getAllWidgetClasses() {
        List<WidgetRecord> result = new ArrayList<>();
        Context context = UsageStatsUtils.getAppContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        AppWidgetCenter center = AppWidgetCenter.instance;
        for (ComponentName provider : getProviders()) {
            for (int systemWidgetId : manager.getAppWidgetIds(provider)) {
                // A placed widget with no mapping record still appears, with a null type id.
                UsageRecord record = center.widgetTableStore.findRecord(systemWidgetId);
                result.add(new WidgetRecord(systemWidgetId, record == null ? null : record.widgetId));
            }
        }
        return result;
    }

    /**
     * 小部件自身没有指定 Provider 时，按它的预览尺寸选一个主 Provider
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends SDKWidgetProvider> resolve(Item item) {
        Class<? extends SDKWidgetProvider>[] main = providerClasses("mainWidgetClasses");
        if (main.length == 0) {
            // 没有主 Provider 清单时用本应用已启用的第一个 Provider
            try {
                // Uses whichever provider the system lists first; with none enabled, the index
                // failure surfaces as IllegalStateException.
                return (Class<? extends SDKWidgetProvider>) Class.forName(getProviders().get(0).getClassName());
            } catch (ClassNotFoundException | IndexOutOfBoundsException e) {
                throw new IllegalStateException("no widget provider", e);
            }
        }
        int width = item.previewWidth;
        int height = item.previewHeight;
        // Sizes are width x height: 2x1 gives main[1], 4x1 gives main[2], 4x2 gives main[3], 4x4
        // gives main[4], and any preview taller than 1 and narrower than 4, such as 2x2, gives
        // main[0]; the list must therefore hold at least five classes.
        if (height <= 1) {
            return width <= 2 ? main[1] : main[2];
        } else if (width >= 4) {
            return height >= 4 ? main[4] : main[3];
        }
        return main[0];
    }

    /**
     * OPPO/realme 桌面需要额外的 Provider
     */
    @SuppressWarnings("unchecked")
    public static boolean isOppoWidgetSupported() {
        Object brands = config("oppoRealmeBrands");
        // The brand is upper-cased with the root locale, so entries in the config collection must
        // be upper case to match; no config means unsupported.
        return brands != null && ((Collection<String>) brands).contains(Build.BRAND.toUpperCase(Locale.ROOT));
    }

    /**
     * Extra providers default to enabled exactly when the device brand is listed.
     */
    public static boolean defaultExtraWidgetEnabled() {
        return isOppoWidgetSupported();
    }

    /**
     * 额外 Provider 里还有已放置的小部件时不能关闭
     */
    public static boolean isOppoWidgetLocked() {
        Context context = UsageStatsUtils.getAppContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<? extends SDKWidgetProvider> cls : providerClasses("extraWidgetClasses")) {
            // One placed instance under any extra provider is enough to report locked.
            if (manager.getAppWidgetIds(new ComponentName(context, cls)).length > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExtraWidgetInUse() {
        return isOppoWidgetLocked();
    }

    public static void setOppoWidgetEnabled(boolean enabled) {
        Context context = UsageStatsUtils.getAppContext();
        PackageManager packageManager = context.getPackageManager();
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        for (Class<? extends SDKWidgetProvider> cls : providerClasses("extraWidgetClasses")) {
            // DONT_KILL_APP keeps the app's process running while each extra provider component is
            // switched on or off.
            packageManager.setComponentEnabledSetting(new ComponentName(context, cls), state,
                    PackageManager.DONT_KILL_APP);
        }
    }

    public static void setExtraWidgetEnabled(boolean enabled) {
        setOppoWidgetEnabled(enabled);
    }

    /**
     * 刷新桌面上全部已放置的小部件（设置、夜间模式、隐私政策等变化后）
     */
    public static void refreshWidgetClasses() {
        AppWidgetCenter center = AppWidgetCenter.instance;
        for (WidgetRecord placed : getAllWidgetClasses()) {
            // Refreshes by system widget id, so widgets whose mapping record is missing are
            // refreshed too.
            center.refreshWidget(placed.index);
        }
    }

    public static void notifyWidgetsChanged() {
        refreshWidgetClasses();
    }

    /**
     * 重新启动小部件服务并刷新全部小部件
     */
    public static void rebind() {
        AppWidgetCenter.instance.startCoreService(UsageStatsUtils.getAppContext());
        refreshWidgetClasses();
    }
}
