/*
 * Fills a fixed grid of one to five rows and columns with the first apps from AppBoxWidget's list.
 * Every cell is drawn directly into the widget's RemoteViews instead of through a list service.
 * createLayout clamps the grid size, loads at most rows times columns cells and sizes icons from
 * the widget's pixel size. It then hands the cells to RemoteGridAdapter with a builder that adds
 * spacing. Taps arrive in onBroadcast, which launches the package in the "pkg" extra.
 */
package com.jalnezo.widget.app.box;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppIconTab;
import unnamed.AppIconVisibilitySetting;
import unnamed.AppCellItem;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FontSizeSlider;
import unnamed.GridAppBoxCellBuilder;
import unnamed.AppearanceTabs;
import unnamed.RemoteGridAdapter;
import unnamed.RowNumPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 网格应用盒子：桌面上可启动的应用按名称排进固定的行列格子，点一格启动它
 */
@DesignPageAnnotation(AppearanceTabs.class)
@WidgetInfo(
        widgetId = 131,
        searchId = 1131,
        widgetName = "网格应用盒子",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"应用"}
)
public class GridAppBoxWidget extends WidgetBase {

    public GridAppBoxWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 按显示类型（及指定的应用）取前 max 个应用的格子数据
     */
    public static List<AppCellItem> loadCells(Context context, int max, boolean showIcon, ExtrasJson extras) {
        // Stops once max cells exist, so for a 2 by 4 grid only the first 8 apps are kept and
        // later icons are never loaded; without showIcon, each cell gets a null bitmap and no icon
        // load runs.
        List<AppCellItem> cells = new ArrayList<>();
        for (AppBoxWidget.AppEntry entry : AppBoxWidget.loadApps(context, extras)) {
            if (cells.size() >= max) {
                break;
            }
            cells.add(new AppCellItem(showIcon ? AppBoxWidget.loadIcon(context, entry, extras) : null, entry.name, entry.packageName));
        }
        return cells;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        // Both counts are clamped to 1..5, so rows * cols stays between 1 and 25.
        int rows = Math.max(1, Math.min(5, RowNumPage.getQuickRow(widgetContext.extras)));
        int cols = Math.max(1, Math.min(5, AppIconTab.getQuickCol(widgetContext.extras)));
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_app_box_grid);
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        List<AppCellItem> cells = loadCells(widgetContext.context, rows * cols,
                AppIconVisibilitySetting.isVisible(widgetContext.extras), widgetContext.extras);
        // 图标边长：格子短边的一半
        int cellSize = Math.min(widgetContext.size.x / cols, widgetContext.size.y / rows);
        // Example: a 400 by 200 px widget with 4 columns and 2 rows gives min(100, 100) = 100 and
        // a 50 px icon; a zero widget size still yields 1.
        int iconSize = Math.max(1, cellSize / 2);
        boolean showTitle = widgetContext.extras.get("app_box_show_title", boolean.class, false);
        GridAppBoxCellBuilder builder = new GridAppBoxCellBuilder(this, cells, iconSize,
                ColorUtils.getTextColor(widgetContext), FontSizeSlider.getFontSize(widgetContext.extras, 11), showTitle);
        // Clears any earlier grid so that a re-render does not stack a second one inside content.
        remoteViews.removeAllViews(R.id.content);
        // 应用间距（dp）：每格四周的留白
        int spacing = AppUtils.dpToPx(context, AppSizeSlider.readSize(widgetContext.extras, 0));
        remoteViews.addView(R.id.content, RemoteGridAdapter.build(this, rows, cols, cells, (position, item) -> {
            RemoteViews cell = builder.buildView(position, item);
            // The builder may return null for a position; padding is applied only to real cells,
            // and the default spacing of 0 adds none.
            if (cell != null) {
                cell.setViewPadding(R.id.cell_parent_layout, spacing, spacing, spacing, spacing);
            }
            return cell;
        }));
        return remoteViews;
    }

    /**
     * 格子的点击带着包名 "pkg"
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        String pkg = intent.getStringExtra("pkg");
        if (pkg != null) {
            AppUtils.launchTarget(context, pkg);
        }
    }
}
