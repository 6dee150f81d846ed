package com.jalnezo.widget.usage.stats;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.AppInfoUtils;
import unnamed.ChipRemoteViews;
import unnamed.DesignAppsTabFragment;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.StatsTypeBinder;
import unnamed.TextFormatHost;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 弹幕样式的 APP 使用时间：与气泡样式（BubbleUsageStatsWidget）相同的文字，放在弹幕中。
 * 点击文字刷新；没有权限或未选应用时打开设计页的应用页
 */
@DesignPageAnnotation(DesignAppsTabFragment.class)
@WidgetInfo(
        widgetId = 143,
        searchId = 1143,
        widgetName = "APP使用时间统计#4",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 2,
        needHeight = 1)
public class ChipUsageStatsWidget extends WidgetBase {

    public ChipUsageStatsWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 没有权限的提示 / 单个应用未选择的提示 / 按显示格式的今日使用时长 / 暂无数据
     */
    public static String usageText(Context context, PrefStore prefs) {
        if (!UsageStatsUtils.hasUsagePermission(context)) {
            return context.getString(R.string.not_has_app_usage_stats_permissions);
        }
        AppInfoUtils.AppInfo appInfo;
        if (StatsTypeBinder.isStatsSingleApp(prefs)) {
            String packageName = StatsTypeBinder.getAppPackageName(prefs);
            if (TextUtils.isEmpty(packageName)) {
                return context.getString(R.string.not_pick_app_tip);
            }
            appInfo = AppInfoUtils.getAppInfo(context, packageName);
        } else {
            appInfo = AppInfoUtils.getTopAppInfo(context);
        }
        if (appInfo == null) {
            return context.getString(R.string.not_data_tip);
        }
        try {
            return String.format(prefs.get("text_format", String.class, TextFormatHost.DEF_FORMAT),
                    UsageStatsUtils.formatDuration(appInfo.timestamp));
        } catch (Exception e) {
            return "format_error";
        }
    }

    public boolean needsAppTab(PrefStore prefs) {
        return !UsageStatsUtils.hasUsagePermission(context)
                || (StatsTypeBinder.isStatsSingleApp(prefs) && TextUtils.isEmpty(StatsTypeBinder.getAppPackageName(prefs)));
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.content_tv) {
            if (needsAppTab(loadWidgetSettings())) {
                openEditorTab(context, context.getString(R.string.design_app));
            } else {
                finishRefresh();
            }
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ChipRemoteViews views = new ChipRemoteViews(this, widgetContext);
        views.setContent(usageText(context, widgetContext.extras));
        views.bindClickIntent(R.id.content_tv, new Intent());
        return views;
    }
}
