/*
 * Shows per-app usage time in a one- or two-column grid widget, with a total row first.
 * createLayout builds the remote layout and binds its list to UsageStatsAdapter. The adapter's
 * getItems picks launchable apps by sort mode and package filter and hands them to
 * buildUsageEntries, and its createItemView renders each row. Clicks reach onBroadcast or
 * onNotify, which open the design tab while usage-access permission is missing and otherwise
 * refresh or launch the tapped app. createView puts the same layout and data into an in-app View,
 * while obtainView shows a fixed sample list.
 */
package com.jalnezo.widget.usage.stats;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsGridCol2Binding;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsGridItemBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppFooterTab;
import unnamed.AppIconShapeSetting;
import unnamed.AppInfoUtils;
import unnamed.AppLabelSetting;
import unnamed.AppUtils;
import unnamed.BaseListAdapter;
import unnamed.BindingHolder;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignFragment;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.GridColFeature;
import unnamed.ImageKey;
import unnamed.PackageOrderComparator;
import unnamed.PrefStore;
import unnamed.SerialViewsFactory;
import unnamed.SortableEntry;
import unnamed.TabPage;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

// 2*2
@WidgetInfo(widgetId = 25, widgetName = "APP使用时间统计#2", widgetDescription = "", needHeight = 2, needWidth = 2, previewWidth = 4, previewHeight = 2,  searchId = 1025)
@DesignPageAnnotation(DesignFragment.class)
public class GridUsageStatsWidget extends WidgetBase {

    public GridUsageStatsWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Only a tap on the whole widget is handled here, and only while usage-access permission
        // is missing; then the editor opens at the design tab.
        if (viewId == R.id.parent_layout) {
            if (!UsageStatsUtils.hasUsagePermission(this.context)) {
                openEditorTab(context, this.context.getString(R.string.design_app));
            }
        }
    }

    @Override
    public TabPage createTab(String tag) {
        // Every tag gets a fresh UsageStatsAdapter; the tag itself is not inspected.
        return new UsageStatsAdapter();
    }

    @Override
    public View createView(WidgetContext widgetContext) {
        WidgetRemoteViews2 widgetView = createLayout(widgetContext);
        // The remote layout is inflated locally with no parent, so the grid can be filled directly
        // through a regular adapter instead of the remote list binding.
        View layout = widgetView.apply(widgetContext.context, null);

        GridView appUsageList = layout.findViewById(R.id.app_usage_list);
        ConfigListAdapter adapter
                = new ConfigListAdapter<>(widgetContext, new UsageStatsAdapter());
        // Items are loaded once through the factory's getItems, so this view shows the data as it
        // was at creation.
        adapter.setItems(adapter.factory.getItems(widgetContext));
        appUsageList.setAdapter(adapter);

        return layout;
    }

    @Override
    public void onNotify(Context context, final Intent intent, int appWidgetId, int viewId, int position) {
        // The permission check comes before the view id, so without permission every click, on the
        // widget or on an icon, shows a toast and opens the design tab instead.
        if (!UsageStatsUtils.hasUsagePermission(this.context)) {
            ToastUtils.show(R.string.not_has_app_usage_stats_permissions);
            openEditorTab(context, this.context.getString(R.string.design_app));
            return;
        }

        if (viewId == R.id.parent_layout) {
            finishRefresh();
        } else if (viewId == R.id.app_icon_img) {
            // The pkg extra is set per row in createItemView; a missing or empty value opens the
            // editor rather than launching an app.
            String pkg = intent.getStringExtra("pkg");
            if (!TextUtils.isEmpty(pkg)) {
                AppUtils.launchTarget(context, pkg);
            } else {
                openEditor(context, null);
            }
        }
    }

    @Override
    public View obtainView(final WidgetContext widgetContext) {
        // The text color is read once and shared by every bound preview row.
        final int textColor = ColorUtils.getTextColor(widgetContext);
        AppwidgetUsageStatsGridCol2Binding layout = AppwidgetUsageStatsGridCol2Binding.inflate(LayoutInflater.from(widgetContext.context));
        BaseListAdapter<CardUsageStatsWidget.AppUsageEntry, AppwidgetUsageStatsGridItemBinding> adapter = new BaseListAdapter<CardUsageStatsWidget.AppUsageEntry, AppwidgetUsageStatsGridItemBinding>() {
            @Override
            public void bindItem(int pos, CardUsageStatsWidget.AppUsageEntry item, AppwidgetUsageStatsGridItemBinding holder) {
                CardUsageStatsWidget.AppUsageEntry entry = (CardUsageStatsWidget.AppUsageEntry) item;
                AppwidgetUsageStatsGridItemBinding binding = (AppwidgetUsageStatsGridItemBinding) holder;
                binding.bgImg.setImageResource(ColorUtils.getBubbleBgRes(8));
                // OR-ing with 0xFF000000 forces full alpha, so a translucent background such as
                // 0x80336699 becomes 0xFF336699.
                binding.bgImg.setColorFilter(widgetContext.bgColor | 0xFF000000);

                binding.appIconImg.setImageResource(8);
                binding.appIconImg.setImageResource(entry.icon);
                binding.appNameTv.setText(entry.name);
                binding.appNameTv.setTextColor(textColor);
                binding.appUsageTv.setText(UsageStatsUtils.formatDuration(entry.usageMillis));
                binding.appUsageTv.setTextColor(textColor);
            }
        };

        // Fixed sample rows with durations in milliseconds; the first uses the total icon, e.g.
        // 130 * 60_000 = 7,800,000 ms for 130 minutes.
        List<CardUsageStatsWidget.AppUsageEntry> entries = new ArrayList<>();
        entries.add(new CardUsageStatsWidget.AppUsageEntry(R.drawable.appwidget_usage_stats_ic_app_usage_count, "使用总计", 130 * 60_000L));
        entries.add(new CardUsageStatsWidget.AppUsageEntry(R.drawable.appwidget_usage_stats_ic_preview_music, "音乐", 67 * 60_000L));
        entries.add(new CardUsageStatsWidget.AppUsageEntry(R.drawable.appwidget_usage_stats_ic_preview_wechat, "微信", 30 * 60_000L));
        entries.add(new CardUsageStatsWidget.AppUsageEntry(R.drawable.appwidget_usage_stats_ic_preview_alibaba, "淘宝", 15 * 60_000L));
        entries.add(new CardUsageStatsWidget.AppUsageEntry(R.drawable.appwidget_usage_stats_ic_preview_weibo, "微博", 10 * 60_000L));
        entries.add(new CardUsageStatsWidget.AppUsageEntry(R.drawable.appwidget_usage_stats_ic_preview_meituan, "美团", 8 * 60_000L));

        // The adapter's items are replaced and the change is signalled before the adapter is
        // attached to the grid.
        adapter.items.clear();
        adapter.items.addAll(entries);
        adapter.notifyDataSetChanged();
        layout.appUsageList.setAdapter(adapter);
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        // A column count of 1 picks the single-column layout; any other value falls back to two
        // columns.
        int col = GridColFeature.readGridCol(widgetContext.extras);
        WidgetRemoteViews widgetView = new WidgetRemoteViews(this,
                col == 1 ? R.layout.appwidget_usage_stats_grid_col_1 : R.layout.appwidget_usage_stats_grid_col_2);
        widgetView.applyPadding(R.id.parent_layout, widgetContext);
        String brand = AppConstants.brand;
        widgetView.setColorBackground(R.id.bg_img, widgetContext, 15);

        // Resets the list to its first row each time the layout is rebuilt.
        widgetView.setScrollPosition(R.id.app_usage_list, 0);
        widgetView.bindListAdapter(R.id.app_usage_list, "app_usage");
        widgetView.setEmptyView(R.id.app_usage_list, R.id.empty_layout);
        notifyDataChanged(R.id.app_usage_list);

        // With permission, getItems always yields at least the total row, so an empty list then
        // points to a load failure rather than missing permission.
        if (!UsageStatsUtils.hasUsagePermission(context)) {
            widgetView.setTextViewText(R.id.tips_tv, context.getString(R.string.not_has_app_usage_stats_permissions));
        } else {
            widgetView.setTextViewText(R.id.tips_tv, context.getString(R.string.widget_list_load_fail_tip));
        }

        // With the feature enabled the tap is bound as a widget click intent; otherwise it opens
        // the design page, or the design tab while permission is missing.
        if (isFeatureEnabled()) {
            widgetView.bindClickIntent(R.id.parent_layout, new Intent());
        } else if (UsageStatsUtils.hasUsagePermission(context)) {
            widgetView.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        } else {
            widgetView.setOnClickPendingIntent(R.id.parent_layout, createTabPendingIntent(context.getString(R.string.design_app)));
        }
        return widgetView;
    }

    /**
     * Builds one entry per resolved app with its usage time, sorts them, and inserts a total entry
     * at index 0 whose time is the sum of all the others. Apps without a usage record count as 0
     * ms. Example: 30, 15 and 0 minutes give a 45-minute total in front of the sorted three, and
     * an empty input yields only a total of 0.
     */
    public final List<SortableEntry> buildUsageEntries(Context context, List<ResolveInfo> infos) {
        // A LinkedList keeps the insert at index 0 cheap.
        List<SortableEntry> entries = new LinkedList<>();

        List<AppInfoUtils.AppInfo> allUsageApps = AppInfoUtils.getAppInfos(context, infos);
        long totals = 0;
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.applicationInfo.packageName;
            AppInfoUtils.AppInfo appInfo = AppInfoUtils.findAppInfo(allUsageApps, pkg);
            if (appInfo == null) {
                appInfo = new AppInfoUtils.AppInfo(0, "", "");
            }
            totals += appInfo.timestamp;//可能为0,说明在指定时间范围内没有在前天运行过

            String label = AppUtils.getAppLabel(context, pkg);
            SortableEntry entry = new SortableEntry(label, pkg, appInfo.timestamp);
            entries.add(entry);
        }
        // Sorting happens before the total is inserted, so the total always stays first and
        // createItemView recognizes it by pos 0.
        Collections.sort(entries);
        entries.add(0, new SortableEntry(context.getString(R.string.use_totals), "", totals));
        return entries;
    }

    /**
     * Being an inner class gives it access to the widget's context; the private constructor means
     * only this widget creates it, through createTab and createView.
     */
    public class UsageStatsAdapter extends SerialViewsFactory {

        private UsageStatsAdapter() {
        }

        @Override
        public WidgetRemoteViews2 createItemView(WidgetContext params, int pos, Object item) {
            SortableEntry entry = (SortableEntry) item;
            WidgetRemoteViews itemView = new WidgetRemoteViews(GridUsageStatsWidget.this, R.layout.appwidget_usage_stats_grid_item, pos);
            itemView.setColorBackground(R.id.bg_img, params, 8);

            int textColor = ColorUtils.getTextColor(params);
            // The usage text is drawn 2 dip smaller than the name, e.g. 14 gives 12.
            int fontSize = FontSizeSlider.getFontSize(params.extras, 14);
            itemView.setTextColor(R.id.app_name_tv, textColor);
            itemView.setTextColor(R.id.app_usage_tv, textColor);
            itemView.setTextViewText(R.id.app_name_tv, entry.key);
            itemView.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            itemView.setTextViewTextSize(R.id.app_usage_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
            // A timestamp of -1 shows the no-data tip; 0, as for an app without records, is still
            // formatted as a duration.
            if (entry.timestamp != -1) {
                itemView.setTextViewText(R.id.app_usage_tv, UsageStatsUtils.formatDuration(entry.timestamp));
            } else {
                itemView.setTextViewText(R.id.app_usage_tv, context.getString(R.string.not_data_tip));
            }

            // Row 0 is the total from buildUsageEntries and gets the fixed summary icon instead of
            // an app icon.
            if (pos == 0) {
                itemView.setImageViewResource(R.id.app_icon_img, R.drawable.appwidget_usage_stats_ic_app_usage_count);
            } else {
                String suffix = AppFooterTab.fileSuffix(params.extras);
                try {
                    // submit().get() blocks until Glide has decoded the bitmap, so the icon is set
                    // before the remote view is returned; any failure clears the icon instead of
                    // failing the row.
                    FutureTarget target = (FutureTarget) Glide.with(context).asBitmap().load(new ImageKey(entry.label, suffix)).submit();
                    itemView.setImageViewBitmap(R.id.app_icon_img, (Bitmap) target.get());
                } catch (Exception e) {
                    e.printStackTrace();
                    itemView.setImageViewBitmap(R.id.app_icon_img, null);
                }
            }

            // Both the cell and the icon are bound, but only the icon carries the pkg extra that
            // onNotify uses to launch the app.
            itemView.bindClickIntent(R.id.parent_layout, new Intent());
            itemView.bindClickIntent(R.id.app_icon_img, new Intent().putExtra("pkg", entry.label));
            return itemView;
        }

        @Override
        public List<SortableEntry> getItems(WidgetContext params) {
            Context context = GridUsageStatsWidget.this.context;
            PrefStore prefs = params.extras;
            List<SortableEntry> entries;

            // Without usage-access permission no apps are queried, and the empty list brings up
            // the empty view with the permission tip.
            if (!UsageStatsUtils.hasUsagePermission(context)) {
                entries = new ArrayList<>();
            } else {
                List<ResolveInfo> apps;
                // Sort mode 0 lists non-system apps, 1 lists system apps, and any other value
                // lists non-system apps first.
                int sortMode = AppLabelSetting.sortMode(prefs);
                if (sortMode == 0) {
                    apps = AppUtils.getNonSystemLaunchableApps(context);
                } else if (sortMode == 1) {
                    apps = AppUtils.getSystemLaunchableApps(context);
                } else {
                    apps = AppUtils.getNonSystemAppsFirstList(context);
                }

                List<String> packageFilter = AppIconShapeSetting.getPackageFilter(prefs);
                // Apps whose package is not in the filter are dropped, and the kept ones are
                // ordered by their place in the filter through PackageOrderComparator.
                if (packageFilter.size() > 0) {//只显示白名单的APP
                    List<ResolveInfo> ll = new ArrayList<>();
                    for (ResolveInfo info : apps) {
                        String pkg = info.activityInfo.packageName;
                        if (packageFilter.contains(pkg)) {
                            ll.add(info);
                        }
                    }
                    Collections.sort(ll, new PackageOrderComparator(packageFilter));
                    apps = ll;
                }
                entries = buildUsageEntries(context, apps);
            }
            return entries;
        }
    }
}
