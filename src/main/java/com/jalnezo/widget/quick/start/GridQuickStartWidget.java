package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

import unnamed.AppRadiusSlider;
import unnamed.AppRepository;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.BooleanSetting;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FontColorTab;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.ImageViewBinder;
import unnamed.QuickSortWidget;
import unnamed.StyleTabsFragment;
import unnamed.RemoteGridAdapter;
import unnamed.RowNumPage;
import unnamed.SavedListItem;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 网格快捷启动：选中的快捷启动（扫一扫、付款码……）按顺序排成 1 到 5 行的格子，点一格打开它
 */
@DesignPageAnnotation(StyleTabsFragment.class)
@WidgetInfo(
        widgetId = 128,
        searchId = 1128,
        widgetName = "网格快捷启动",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"快捷启动"}
)
public class GridQuickStartWidget extends WidgetBase {

    public GridQuickStartWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * 一格快捷启动：图标、名称（按样式显示），点击带着 "launch"
     */
    public static RemoteViews createCell(WidgetBase widget, WidgetContext widgetContext, SavedListItem item, int position) {
        // A negative position builds the plain cell that the grid uses. A position of 0 or more
        // goes to the positional constructor, which the list factory in ListQuickStartWidget uses.
        WidgetRemoteViews cell = position < 0 ? new WidgetRemoteViews(widget, R.layout.appwidget_app_box_grid_cell)
                : new WidgetRemoteViews(widget, R.layout.appwidget_app_box_grid_cell, position);
        cell.setImageViewResource(R.id.app_icon_img, item.iconRes);
        cell.setTextViewText(R.id.app_name_tv, item.title);
        cell.setTextColor(R.id.app_name_tv, ColorUtils.getTextColor(widgetContext));
        cell.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(widgetContext.extras, 11));
        // Titles are hidden by default here, and callers override this afterwards: the grid with
        // its own setting, and the list by always showing them.
        boolean showTitle = widgetContext.extras.get("app_box_show_title", boolean.class, false);
        cell.setViewVisibility(R.id.app_name_tv, showTitle ? View.VISIBLE : View.GONE);
        cell.bindClickIntent(R.id.cell_parent_layout, new Intent().putExtra("launch", "quickStart://" + item.sortOrder));
        return cell;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        List<SavedListItem> items = AppRepository.getQuickItems(QuickSortWidget.getQuickIds(widgetContext.extras));
        int rows = Math.max(1, Math.min(5, RowNumPage.getQuickRow(widgetContext.extras)));
        // 列数：放得下全部快捷启动的最少列数
        int cols = Math.max(1, Math.min(5, (items.size() + rows - 1) / rows));
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_quick_start_grid);
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        // 顶部边距（dp）
        int padding = AppUtils.dpToPx(context, 8);
        remoteViews.setViewPadding(R.id.content, padding, AppUtils.dpToPx(context, AppSizeSlider.readSize(widgetContext.extras, 8)), padding, padding);
        // Clearing content first keeps a rebuilt layout from stacking a second grid on top of the
        // old one.
        remoteViews.removeAllViews(R.id.content);
        remoteViews.addView(R.id.content, RemoteGridAdapter.build(this, rows, cols, items, (position, item) -> {
            // A null item gets no cell; the lambda returns null for it.
            if (item == null) {
                return null;
            }
            WidgetRemoteViews cell = (WidgetRemoteViews) createCell(this, widgetContext, (SavedListItem) item, -1);
            // 应用大小 0 到 10 档：图标边长 24dp + 4dp × 档（默认 4 档即格子布局的 40dp）
            new ImageViewBinder(cell, R.id.app_icon_img).setSize(AppUtils.dpToPx(context, 24 + 4 * AppRadiusSlider.readRadius(widgetContext.extras, 4)));
            // 图标颜色（选了才着色）、图标透明度，底部文字
            if (widgetContext.extras.has("font_color")) {
                // OR-ing in 0xFF000000 forces the filter colour opaque, so transparency comes only
                // from setImageAlpha below, whose default is 255.
                cell.setInt(R.id.app_icon_img, "setColorFilter", 0xFF000000 | FontFamilyPage.getTextColor(widgetContext.extras, 0));
            }
            cell.setInt(R.id.app_icon_img, "setImageAlpha", FontColorTab.readAlpha(widgetContext.extras, 255));
            // This runs after createCell, so BooleanSetting (default true) decides title
            // visibility and replaces the hidden-by-default value set there.
            cell.setViewVisibility(R.id.app_name_tv, BooleanSetting.readValue(widgetContext.extras, true) ? View.VISIBLE : View.GONE);
            return cell;
        }));
        return remoteViews;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        AppUtils.launchTarget(context, intent.getStringExtra("launch"));
    }
}
