/*
 * Builds a card of today's app usage. loadEntries turns per-package usage into a total row
 * followed by the heaviest apps, and the inner UsageListFactory renders each entry as a list row.
 * On the home screen createLayout binds the list to the adapter named app_usage and asks for a
 * data refresh; inside the app createView fills the ListView directly from the same factory.
 * Without usage access the list is hidden and a tip shows instead.
 */
package com.jalnezo.widget.usage.stats;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppInfoUtils;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.UsageStatsCardTabs;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * APP 使用时间卡片：第一行是今天的使用总计，其后按今天使用时长从多到少列出应用（最多 10 个）。
 * 没有使用情况访问权限时显示提示，点击打开设计页的应用页；刷新按钮重新统计
 */
@DesignPageAnnotation(UsageStatsCardTabs.class)
@WidgetInfo(
        widgetId = 142,
        searchId = 1142,
        widgetName = "APP使用时间统计#1",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 3,
        needWidth = 3,
        needHeight = 2)
public class CardUsageStatsWidget extends WidgetBase {

    /**
     * Caps the app rows after the total row, so the list holds at most 11 entries.
     */
    public static final int MAX_APPS = 10;

    /**
     * 列表的一行：图标资源（0 时用包名的应用图标）、名称、今天的使用时长
     */
    public static class AppUsageEntry {
        /**
         * Only one of icon and pkg is used: the resource constructor nulls pkg, the package
         * constructor zeroes icon, and createItemView chooses by icon != 0.
         */
        public final int icon;
        public final String pkg;
        public final String name;
        public final long usageMillis;

        public AppUsageEntry(int icon, String name, long usageMillis) {
            this.icon = icon;
            this.pkg = null;
            this.name = name;
            this.usageMillis = usageMillis;
        }

        public AppUsageEntry(String pkg, String name, long usageMillis) {
            this.icon = 0;
            this.pkg = pkg;
            this.name = name;
            this.usageMillis = usageMillis;
        }
    }

    public CardUsageStatsWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 使用总计 + 今天用过的应用（时长从多到少）
     */
    public static List<AppUsageEntry> loadEntries(Context context) {
        List<AppUsageEntry> apps = new ArrayList<>();
        long total = 0;
        for (Map.Entry<String, Long> usage : AppInfoUtils.queryTodayUsage(context).entrySet()) {
            // Zero or negative durations are skipped and left out of the total.
            if (usage.getValue() <= 0) {
                continue;
            }
            // The total counts every app that has usage, even those cut by MAX_APPS. For {a: 30
            // min, b: 0, c: 10 min} it is 40 min and the entries are total, a, c.
            total += usage.getValue();
            apps.add(new AppUsageEntry(usage.getKey(), AppUtils.getAppLabel(context, usage.getKey()), usage.getValue()));
        }
        // Long.compare(b, a) reverses natural order, giving longest usage first.
        apps.sort((a, b) -> Long.compare(b.usageMillis, a.usageMillis));
        List<AppUsageEntry> entries = new ArrayList<>();
        entries.add(new AppUsageEntry(R.drawable.appwidget_usage_stats_ic_app_usage_count,
                context.getString(R.string.use_totals), total));
        entries.addAll(apps.subList(0, Math.min(MAX_APPS, apps.size())));
        return entries;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.refresh_data_btn) {
            finishRefresh();
            // Refreshes the widget, then marks the data bound at app_usage_list as changed.
            notifyDataChanged(R.id.app_usage_list);
        } else if (viewId == R.id.empty_layout) {
            // The tip area opens the design page's tab whose title is the design_app string.
            openEditorTab(context, context.getString(R.string.design_app));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_usage_stats_card);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int color = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.app_usage_title, context.getString(R.string.app_usage_today));
        views.setTextColor(R.id.app_usage_title, color);
        views.setTintColor(R.id.app_usage_img, color);
        views.setTintColor(R.id.refresh_data_btn, color);
        views.setTextColor(R.id.tips_tv, color);
        // Permission decides whether the tip or the list is visible; the tip text is set in both
        // cases.
        boolean permitted = UsageStatsUtils.hasUsagePermission(context);
        views.setViewVisibility(R.id.empty_layout, permitted ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.app_usage_list, permitted ? View.VISIBLE : View.GONE);
        views.setTextViewText(R.id.tips_tv, context.getString(R.string.not_has_app_usage_stats_permissions));
        // Previews get no adapter, and createView fills the list for the in-app preview instead.
        if (permitted && !widgetContext.preview) {
            views.bindListAdapter(R.id.app_usage_list, "app_usage");
            notifyDataChanged(R.id.app_usage_list);
        }
        // Both click bindings are set whatever the permission or preview state, and onBroadcast
        // tells them apart by view id.
        views.bindClickIntent(R.id.refresh_data_btn, new Intent());
        views.bindClickIntent(R.id.empty_layout, new Intent());
        return views;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // apply inflates the RemoteViews locally with no parent, so the ListView can be fetched
        // from the result.
        View view = createLayout(widgetContext).apply(widgetContext.context, null);
        UsageListFactory factory = new UsageListFactory();
        ConfigListAdapter<AppUsageEntry> adapter = new ConfigListAdapter<>(widgetContext, factory);
        adapter.setItems(factory.getItems(widgetContext));
        ((ListView) view.findViewById(R.id.app_usage_list)).setAdapter(adapter);
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        return new UsageListFactory();
    }

    /**
     * Draws the package's application icon into a 32 dp square ARGB bitmap. Returns null when the
     * package is not found, so the row gets a null bitmap.
     */
    public static Bitmap loadIcon(Context context, String pkg) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(pkg);
            int size = AppUtils.dpToPx(context, 32);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Inner, not static, so it uses the outer widget's context; createTab also returns it as the
     * tab page.
     */
    public class UsageListFactory extends SerialViewsFactory<AppUsageEntry> {

        @Override
        public List<AppUsageEntry> getItems(WidgetContext ctx) {
            // Without usage access the list is empty rather than failing.
            if (!UsageStatsUtils.hasUsagePermission(context)) {
                return new ArrayList<>();
            }
            return loadEntries(context);
        }

        @Override
        public RemoteViews createItemView(WidgetContext ctx, int position, AppUsageEntry entry) {
            WidgetRemoteViews item = new WidgetRemoteViews(CardUsageStatsWidget.this, R.layout.appwidget_usage_stats_grid_item, position);
            int color = ColorUtils.getTextColor(ctx);
            int size = FontSizeSlider.getFontSize(ctx.extras, 14);
            item.setTextViewText(R.id.app_name_tv, entry.name);
            item.setTextColor(R.id.app_name_tv, color);
            item.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_SP, size);
            item.setTextViewText(R.id.app_usage_tv, UsageStatsUtils.formatDuration(entry.usageMillis));
            item.setTextColor(R.id.app_usage_tv, color);
            // The usage line is two units smaller than the name, so the default 14 sp gives 12 sp.
            item.setTextViewTextSize(R.id.app_usage_tv, TypedValue.COMPLEX_UNIT_SP, size - 2);
            if (entry.icon != 0) {
                item.setImageViewResource(R.id.app_icon_img, entry.icon);
            } else {
                item.setImageViewBitmap(R.id.app_icon_img, loadIcon(context, entry.pkg));
            }
            return item;
        }
    }
}
