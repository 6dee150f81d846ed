/*
 * Lists the device's launcher activities as one entry per package and shows them in a widget grid
 * of one to five columns, launching the package when a cell is tapped. loadApps queries the
 * package manager, filters by system flag and sorts, and the ExtrasJson overload narrows that list
 * to a chosen selection. On a placed widget the grid is filled by the list service through
 * AppItemFactory. The in-app preview builds the same layout and feeds the factory's items into a
 * ConfigListAdapter. Each cell carries its package in a "pkg" extra, which onNotify reads back to
 * launch it.
 */
package com.jalnezo.widget.app.box;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AppFooterTab;
import unnamed.AppIconSetting;
import unnamed.AppIconShapeSetting;
import unnamed.AppIconVisibilitySetting;
import unnamed.WidgetDesignFragment;
import unnamed.AppLabelSetting;
import unnamed.AppRadiusSlider;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.BitmapSaver;
import unnamed.BooleanSetting;
import unnamed.ColorUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FontSizeSlider;
import unnamed.ImageKey;
import unnamed.ImageViewBinder;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 应用盒子：桌面上可启动的应用，按名称排成 1 到 5 列，点一下启动
 */
@DesignPageAnnotation(WidgetDesignFragment.class)
@WidgetInfo(
        widgetId = 130,
        searchId = 1130,
        widgetName = "应用盒子",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"应用"}
)
public class AppBoxWidget extends WidgetBase {

    // Indexed by column count minus one, which is why buildLayout clamps the count to 1..5 before
    // reading it; a count of 3 picks the 3-column layout at index 2.
    public static final int[] COL_LAYOUTS = new int[]{R.layout.appwidget_app_box_1_col, R.layout.appwidget_app_box_2_col,
            R.layout.appwidget_app_box_3_col, R.layout.appwidget_app_box_4_col, R.layout.appwidget_app_box_5_col};

    public AppBoxWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * One launchable app of the launcher.
     */
    public static class AppEntry {
        public String packageName;
        public String name;
        public ResolveInfo info;
        /**
         * True when the owning application has FLAG_SYSTEM; a null applicationInfo also gives
         * false, so such entries count as installed apps.
         */
        public boolean system;
    }

    /**
     * The apps the launcher shows (one entry per package), sorted by name.
     */
    public static List<AppEntry> loadApps(Context context) {
        // Show type 2 matches neither filter branch in the next overload, so every deduplicated
        // entry is kept.
        return loadApps(context, 2);
    }

    /**
     * 按 "app_box_show_type" 取应用：0 已安装应用，1 系统应用，2 全部（已安装在前）
     */
    public static List<AppEntry> loadApps(Context context, int showType) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> apps = new ArrayList<>();
        // Packages already taken; only the first resolved activity of each package becomes an
        // entry, and later activities of the same package are skipped.
        List<String> seen = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            String pkg = info.activityInfo.packageName;
            if (seen.contains(pkg)) {
                continue;
            }
            seen.add(pkg);
            AppEntry entry = new AppEntry();
            entry.packageName = pkg;
            entry.name = String.valueOf(info.loadLabel(pm));
            entry.info = info;
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            entry.system = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Type 0 drops system apps and type 1 drops non-system ones; any other value keeps
            // both.
            if ((showType == 0 && entry.system) || (showType == 1 && !entry.system)) {
                continue;
            }
            apps.add(entry);
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        // Non-system entries always sort before system ones, whatever their names; within each
        // group, names compare with a Chinese-locale Collator.
        Collections.sort(apps, (a, b) -> a.system != b.system ? (a.system ? 1 : -1) : collator.compare(a.name, b.name));
        return apps;
    }

    /**
     * 按样式取应用："app_box_show_type"，指定了应用（"select_apps"）时只取这些，按选择的顺序
     */
    public static List<AppEntry> loadApps(Context context, ExtrasJson extras) {
        // The mode from AppLabelSetting is passed as the show type, so the system filter runs
        // before any selection is applied.
        List<AppEntry> apps = loadApps(context, AppLabelSetting.getMode(extras));
        List<String> selected = AppIconShapeSetting.getSelectedPackages(extras);
        List<AppEntry> picked = new ArrayList<>();
        // Walks the selection rather than the app list, so the result follows selection order; a
        // selected package missing from the filtered list is skipped, and one selected twice
        // appears twice.
        for (String pkg : selected) {
            for (AppEntry entry : apps) {
                if (entry.packageName.equals(pkg)) {
                    picked.add(entry);
                }
            }
        }
        // An empty selection returns the whole filtered list, while a non-empty one returns only
        // matches, which is empty when none of the chosen packages passed the filter.
        return selected.isEmpty() ? apps : picked;
    }

    /**
     * 应用图标，按 "app_icon_filter"（灰色图标）由 AppIconLoader 加载；去除应用图标外框（"boolean_0"）时裁掉
     * 四周透明的边，再按应用圆角 "app_radius"（dp）切圆角；主线程上（应用内预览的列表）不能等待加载，用原色图标
     */
    public static Bitmap loadIcon(Context context, AppEntry entry, ExtrasJson extras) {
        try {
            // submit().get() waits for the decoded bitmap, so this call blocks the calling thread
            // until the load finishes or fails.
            Bitmap icon = Glide.with(context).asBitmap().load(new ImageKey(entry.packageName, AppFooterTab.fileSuffix(extras))).submit().get();
            if (BooleanSetting.readValue(extras, false)) {
                icon = UsageStatsUtils.clearTransparent(icon);
            }
            // The radius is read in dp, where the default 0 keeps square corners, and it is
            // converted to pixels for Glide's roundedCorners, which draws into a bitmap from
            // Glide's pool.
            int radius = AppRadiusSlider.readRadius(extras, 0);
            return radius > 0 ? TransformationUtils.roundedCorners(Glide.get(context).getBitmapPool(), icon, AppUtils.dpToPx(context, radius)) : icon;
        } catch (Exception e) {
            e.printStackTrace();
            return BitmapSaver.toBitmap(entry.info.loadIcon(context.getPackageManager()));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        // Placed widgets bind the list service; the preview does not, because createView fills the
        // grid itself.
        return buildLayout(widgetContext, !widgetContext.preview);
    }

    /**
     * remoteList: the list is filled by the widget service (placed widget); the in-app preview
     * fills it itself and binds no service
     */
    public WidgetRemoteViews buildLayout(WidgetContext widgetContext, boolean remoteList) {
        // Example: a configured 0 becomes 1 and an 8 becomes 5, keeping the COL_LAYOUTS index in
        // range.
        int col = Math.max(1, Math.min(5, AppIconSetting.getColNum(widgetContext.extras)));
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, COL_LAYOUTS[col - 1]);
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        remoteViews.setEmptyView(R.id.app_box_grid_view, R.id.empty_layout);
        if (remoteList) {
            // Ties the grid to the service's "apps" list and asks for a data refresh, so the cells
            // are regenerated with the current settings.
            remoteViews.bindListAdapter(R.id.app_box_grid_view, "apps");
            notifyDataChanged(R.id.app_box_grid_view);
        }
        // The empty view, shown when no app matches, opens the design page when tapped.
        remoteViews.setOnClickPendingIntent(R.id.empty_layout, getDesignPendingIntent());
        return remoteViews;
    }

    /**
     * 应用内预览：网格直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // Applies the RemoteViews locally with no parent, then fills the grid with a plain adapter
        // over the same factory instead of the remote list.
        View view = buildLayout(widgetContext, false).apply(widgetContext.context, null);
        GridView grid = view.findViewById(R.id.app_box_grid_view);
        AppItemFactory factory = new AppItemFactory();
        ConfigListAdapter<AppEntry> adapter = new ConfigListAdapter<>(widgetContext, factory);
        adapter.setItems(factory.getItems(widgetContext));
        grid.setAdapter(adapter);
        grid.setEmptyView(view.findViewById(R.id.empty_layout));
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        return new AppItemFactory();
    }

    /**
     * A cell tap carries the package under "pkg".
     */
    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        // The extra comes from the fill-in intent that each cell binds in createItemView; taps
        // without it do nothing.
        String pkg = intent.getStringExtra("pkg");
        if (pkg != null) {
            AppUtils.launchTarget(context, pkg);
        }
    }

    // Builds one RemoteViews cell per AppEntry. Placed widgets reach it through the list service,
    // and createView through ConfigListAdapter, so both paths render cells the same way.
    public class AppItemFactory extends SerialViewsFactory<AppEntry> {

        @Override
        public List<AppEntry> getItems(WidgetContext widgetContext) {
            return loadApps(widgetContext.context, widgetContext.extras);
        }

        @Override
        public RemoteViews createItemView(WidgetContext widgetContext, int position, AppEntry item) {
            WidgetRemoteViews cell = new WidgetRemoteViews(AppBoxWidget.this, R.layout.appwidget_app_box_grid_cell, position);
            // The icon is loaded even when the visibility setting hides it, so every cell waits on
            // the blocking load.
            cell.setImageViewBitmap(R.id.app_icon_img, loadIcon(widgetContext.context, item, widgetContext.extras));
            cell.setViewVisibility(R.id.app_icon_img, AppIconVisibilitySetting.isVisible(widgetContext.extras) ? View.VISIBLE : View.GONE);
            // The icon edge is read in dp with a default of 32 and converted to pixels.
            new ImageViewBinder(cell, R.id.app_icon_img).setSize(AppUtils.dpToPx(widgetContext.context, AppSizeSlider.readSize(widgetContext.extras, 32)));
            cell.setTextViewText(R.id.app_name_tv, item.name);
            cell.setTextColor(R.id.app_name_tv, ColorUtils.getTextColor(widgetContext));
            cell.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(widgetContext.extras, 14));
            boolean showTitle = widgetContext.extras.get("app_box_show_title", boolean.class, false);
            cell.setViewVisibility(R.id.app_name_tv, showTitle ? View.VISIBLE : View.GONE);
            cell.bindClickIntent(R.id.cell_parent_layout, new Intent().putExtra("pkg", item.packageName));
            return cell;
        }
    }
}
