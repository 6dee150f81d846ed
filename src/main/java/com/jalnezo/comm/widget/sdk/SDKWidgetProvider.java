/*
 * Base app-widget provider that forwards system widget callbacks to the shared AppWidgetCenter.
 * Subclasses with a provider id have their widgets bound and their option changes applied under
 * that id. Subclasses without one are treated as default widgets, sized from the span they report.
 * When widget ids change, through a restore or an id-change flag in the options, remapWidgetIds
 * moves each old id's serial id, config rows, usage record and file directory to its new id, then
 * refreshes the widget.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.io.File;
import java.util.Arrays;

import unnamed.DeviceIdUtils;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.SerialRecord;
import unnamed.UsageRecord;

public abstract class SDKWidgetProvider extends AppWidgetProvider {

    /**
     * The 1 by 1 spans are read only on the paths without a provider id; subclasses override them
     * to report their grid size.
     */
    public int getSpanY() {
        return 1;
    }

    public int getSpanX() {
        return 1;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Logger.d("onAppWidgetOptionsChanged");
        // A null provider id selects the default-widget sizing path; any other value routes the
        // change to the widget center under that id.
        Integer providerId = getProviderId();
        if (providerId == null) {
            AppWidgetCenter.instance.onDefaultWidgetSizeChanged(appWidgetId
                    , newOptions, getSpanX(), getSpanY(), true, true);
        } else {
            // MIUI 更换了小部件 id，且尚未完成重新映射
            if (newOptions.getBoolean("miuiIdChanged") && !newOptions.getBoolean("miuiIdChangedComplete")) {
                int[] oldIds = newOptions.getIntArray("miuiOldIds");
                int[] newIds = newOptions.getIntArray("miuiNewIds");
                remapWidgetIds(oldIds, newIds, newOptions);
            } else {
                AppWidgetCenter.instance.onWidgetOptionsChanged(appWidgetId, newOptions, providerId);
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.log("SDKWidgetProvider", 3, Arrays.toString(appWidgetIds));
        // 删除桌面Widget
        AppWidgetCenter.instance.onWidgetsDeleted(appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger.log("SDKWidgetProvider", 3, "");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.log("SDKWidgetProvider", 3, "");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent != null) {
            String action = intent.getAction();
            Logger.d("SDKWidget onReceive action=" + action);
            // This custom update broadcast carries ids in the standard extra and binds them as
            // onUpdate does, but only for providers with an id.
            if ("miui.appwidget.action.APPWIDGET_UPDATE".equals(action)) {
                Integer providerId = getProviderId();
                if (providerId == null) {
                    // 默认的小部件，不处理
                } else {
                    int[] ints = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    AppWidgetCenter.instance.onWidgetsBound(ints, providerId);
                }
            }
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        remapWidgetIds(oldWidgetIds, newWidgetIds, null);
    }

    /**
     * The arrays are paired by index and the loop runs over the old array's length. Example: old
     * {12} and new {37} move widget 12's data and files to widget 37.
     */
    public final void remapWidgetIds(int[] oldWidgetIds, int[] newWidgetIds, Bundle newOptions) {
        int length = oldWidgetIds.length;
        for (int i = 0; i < length; i++) {
            int newWidgetId = newWidgetIds[i];
            AppWidgetCenter center = AppWidgetCenter.instance;
            int oldWidgetId = oldWidgetIds[i];
            Logger.d("onIdRemap oldWidgetId=" + oldWidgetId + ",newWidgetId=" + newWidgetId);
            UsageRecord oldRecord = center.widgetTableStore.findRecord(oldWidgetId);
            // An old id with no usage record has nothing to migrate. The new id is still flagged
            // and refreshed below.
            if (oldRecord == null) {
                Logger.d("");
            } else {
                String oldSerialId = oldRecord.serialId;
                UsageRecord newRecord = center.widgetTableStore.findRecord(newWidgetId);
                // A fresh serial id is generated, unless the new widget id already has a record;
                // in that case that record's serial id is kept.
                String newSerialId = DeviceIdUtils.newId();
                if (newRecord != null) {
                    // 新id已有记录时沿用它的serialId
                    Logger.d("");
                    newSerialId = newRecord.serialId;
                }
                Logger.d("newSerialId=" + newSerialId);
                // Config rows already stored under the target serial id are deleted before the old
                // rows are renamed to it, so the target ends with only the migrated config.
                WidgetDatabase.instance.configDao().deleteBySerialId(newSerialId);
                WidgetDatabase.instance.configDao().updateSerialId(oldSerialId, newSerialId);
                SerialRecord serialRecord = WidgetDatabase.instance.serialDao().findBySerialId(oldSerialId);
                serialRecord.serialId = newSerialId;
                WidgetDatabase.instance.serialDao().update(serialRecord);
                UsageRecord widgetRecord = WidgetDatabase.instance.widgetTableDao().findByWidgetId(oldWidgetId);
                if (widgetRecord != null) {
                    widgetRecord.serialId = newSerialId;
                    // Stored minimum and maximum sizes are reset to 0 rather than carried over to
                    // the new widget id.
                    widgetRecord.minWidth = 0;
                    widgetRecord.minHeight = 0;
                    widgetRecord.maxWidth = 0;
                    widgetRecord.maxHeight = 0;
                    WidgetDatabase.instance.widgetTableDao().update(widgetRecord);
                }
                // 迁移该小部件的文件目录
                File externalFilesDir = center.context.getExternalFilesDir(null);
                // The per-serial directories live under .widget in the external files directory,
                // or in internal storage when external storage returns null.
                if (externalFilesDir == null) {
                    externalFilesDir = center.context.getFilesDir();
                }
                File widgetDir = new File(externalFilesDir, ".widget");
                FileUtils.moveDir(new File(widgetDir, oldSerialId).getAbsolutePath(), new File(widgetDir, newSerialId).getAbsolutePath());
                // The widget is notified only after the database rows and the directory have
                // moved, so it sees data under the new serial id.
                center.ensureWidget(newWidgetId).widget.onWidgetIdRemapped(oldWidgetId, newWidgetId, oldSerialId, newSerialId);
            }
            // Only the options path passes a bundle. Writing the completion flag back through
            // updateAppWidgetOptions makes the next options callback skip remapping.
            if (newOptions != null) {
                newOptions.putBoolean("miuiIdChangedComplete", true);
                AppWidgetManager.getInstance(UsageStatsUtils.getContext()).updateAppWidgetOptions(newWidgetId, newOptions);
            }
            // 刷新
            center.refreshWidget(newWidgetId);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.log("SDKWidgetProvider", 3, getClass().getSimpleName() + " " + Arrays.toString(appWidgetIds));

        Integer providerId = getProviderId();
        if (providerId == null) {
            // Default widgets are sized from their span; widgets with a provider id are bound to
            // it instead.
            AppWidgetCenter.instance.updateWidgetsSize(appWidgetIds, getSpanX(), getSpanY(), true, true);
        } else {
            AppWidgetCenter.instance.onWidgetsBound(appWidgetIds, providerId);
        }
    }

    /**
     * 获取唯一Id，如果没有返回null
     *
     * @return ..
     */
    public final Integer getProviderId() {
        // The lookup is keyed on the runtime subclass, so each concrete provider resolves its own
        // id.
        return UsageStatsUtils.getProviderId(this.getClass());
    }
}
