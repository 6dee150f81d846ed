/*
 * Shows one line of app-usage text in a chip. usageText picks the text from the permission state
 * and the stats-type settings, and createLayout sets it along with an optional app-icon head
 * image. A tap on the text reaches onBroadcast, where needsAppTab repeats the permission and
 * package checks to choose between opening the design page's app tab and refreshing.
 */
package com.jalnezo.widget.usage.stats;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.AppFooterTab;
import unnamed.AppInfoUtils;
import unnamed.ChipRemoteViews;
import unnamed.DesignAllTabsFragment;
import unnamed.DesignPageAnnotation;
import unnamed.ImageKey;
import unnamed.PrefStore;
import unnamed.ShowHeadTypeBinder;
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
@DesignPageAnnotation(DesignAllTabsFragment.class)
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
        // Checks run in order: permission, then an empty package when a single app is selected,
        // then missing usage data. Each case returns its own tip before any formatting.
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
            // The stored text_format (default TextFormatHost.DEF_FORMAT) receives one argument,
            // the formatted duration. Any exception from a malformed format returns the literal
            // format_error instead.
            return String.format(prefs.get("text_format", String.class, TextFormatHost.DEF_FORMAT),
                    UsageStatsUtils.formatDuration(appInfo.timestamp));
        } catch (Exception e) {
            return "format_error";
        }
    }

    /**
     * True only for the first two tip cases of usageText; a null appInfo doesn't count, so a tap
     * then only refreshes.
     */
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
        PrefStore prefs = widgetContext.extras;
        ChipRemoteViews views = new ChipRemoteViews(this, widgetContext);
        views.setContent(usageText(context, prefs));
        // 头像为应用图标时（与气泡样式相同）：全部应用为统计图标，单个应用为它的图标（按图标样式，如灰色）
        if (ShowHeadTypeBinder.isAppHead(prefs)) {
            // When a single app is selected but no package is chosen, no head image is set.
            String packageName = StatsTypeBinder.getAppPackageName(prefs);
            if (!StatsTypeBinder.isStatsSingleApp(prefs)) {
                views.setImageViewResource(R.id.head_img, R.drawable.appwidget_usage_stats_ic_app_usage_count);
            } else if (!TextUtils.isEmpty(packageName)) {
                try {
                    // submit().get() waits for Glide to finish loading the bitmap. On any failure
                    // the stack trace is printed and the head image is left unchanged.
                    views.setImageViewBitmap(R.id.head_img, Glide.with(context).asBitmap()
                            .load(new ImageKey(packageName, AppFooterTab.getFooterText(prefs))).submit().get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        views.bindClickIntent(R.id.content_tv, new Intent());
        return views;
    }
}
