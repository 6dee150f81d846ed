/*
 * Shows the chosen quick starts as a scrolling grid of 1 to 5 columns. On a placed widget,
 * buildLayout binds the quick_list view to a list adapter named "quick" and asks for a data
 * refresh, and the rows come from QuickItemFactory. In the in-app preview, createView applies the
 * same layout locally and fills the GridView from the same factory through a ConfigListAdapter.
 * Rows are cells from GridQuickStartWidget.createCell reshaped for the list, and a tapped row's
 * "launch" extra reaches onNotify.
 */
package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

import unnamed.AppIconTab;
import unnamed.AppRepository;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureUtils;
import unnamed.FontSizeSlider;
import unnamed.ImageViewBinder;
import unnamed.QuickSortWidget;
import unnamed.RowNumPage;
import unnamed.SavedListItem;
import unnamed.SerialViewsFactory;
import unnamed.StyleTabsPage;
import unnamed.TabPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 列表快捷启动：选中的快捷启动按顺序排在 1 到 5 列的可滚动列表里，高度里显示 1 到 5 行，点一项打开它
 */
@DesignPageAnnotation(StyleTabsPage.class)
@WidgetInfo(
        widgetId = 129,
        searchId = 1129,
        widgetName = "列表快捷启动",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"快捷启动"}
)
public class ListQuickStartWidget extends WidgetBase {

    // There is one layout per column count. buildLayout indexes this array with col − 1 after
    // clamping col to 1..5, so the index stays within 0..4.
    public static final int[] COL_LAYOUTS = new int[]{R.layout.appwidget_quick_start_list_col_1, R.layout.appwidget_quick_start_list_col_2,
            R.layout.appwidget_quick_start_list_col_3, R.layout.appwidget_quick_start_list_col_4, R.layout.appwidget_quick_start_list_col_5};

    public ListQuickStartWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        // Preview layouts skip the remote adapter, because createView fills the list itself.
        return buildLayout(widgetContext, !widgetContext.preview);
    }

    /**
     * remoteList: the list is filled by the widget service (placed widget); the in-app preview
     * fills it itself and binds no service
     */
    public WidgetRemoteViews buildLayout(WidgetContext widgetContext, boolean remoteList) {
        int col = Math.max(1, Math.min(5, AppIconTab.getQuickCol(widgetContext.extras)));
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, COL_LAYOUTS[col - 1]);
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        if (remoteList) {
            // notifyDataChanged follows the binding so that the rows are rebuilt from the current
            // saved ids each time the layout is built.
            remoteViews.bindListAdapter(R.id.quick_list, "quick");
            notifyDataChanged(R.id.quick_list);
        }
        return remoteViews;
    }

    /**
     * 应用内预览：列表直接用列表工厂填充
     */
    @Override
    public View createView(WidgetContext widgetContext) {
        // apply inflates the remote views in-process, so the GridView can be found and given a
        // local adapter.
        View view = buildLayout(widgetContext, false).apply(widgetContext.context, null);
        GridView grid = view.findViewById(R.id.quick_list);
        QuickItemFactory factory = new QuickItemFactory();
        ConfigListAdapter<SavedListItem> adapter = new ConfigListAdapter<>(widgetContext, factory);
        adapter.setItems(factory.getItems(widgetContext));
        grid.setAdapter(adapter);
        return view;
    }

    @Override
    public TabPage createTab(String tabName) {
        // Every tab name gets a new QuickItemFactory.
        return new QuickItemFactory();
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        AppUtils.launchTarget(context, intent.getStringExtra("launch"));
    }

    public class QuickItemFactory extends SerialViewsFactory<SavedListItem> {

        @Override
        public List<SavedListItem> getItems(WidgetContext widgetContext) {
            // This is the same lookup the grid widget uses, so both widgets show the same items in
            // the same order.
            return AppRepository.getQuickItems(QuickSortWidget.getQuickIds(widgetContext.extras));
        }

        @Override
        public RemoteViews createItemView(WidgetContext widgetContext, int position, SavedListItem item) {
            WidgetRemoteViews cell = (WidgetRemoteViews) GridQuickStartWidget.createCell(ListQuickStartWidget.this, widgetContext, item, position);
            // 列表项总显示名称，字体大小默认 10；应用间距（dp，默认 2）为每项四周的留白
            int fontSize = FontSizeSlider.getFontSize(widgetContext.extras, 10);
            cell.setViewVisibility(R.id.app_name_tv, View.VISIBLE);
            cell.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
            int spacing = AppUtils.dpToPx(context, AppSizeSlider.readSize(widgetContext.extras, 2));
            cell.setViewPadding(R.id.cell_parent_layout, spacing, spacing, spacing, spacing);
            // 行数：列表的高度（方形时为短边）平分给这几行，多出的项滚动显示；API 31 起才能设置布局高度
            if (Build.VERSION.SDK_INT >= 31) {
                int rows = Math.max(1, Math.min(5, RowNumPage.getQuickRow(widgetContext.extras)));
                int height = FeatureUtils.isSquare(widgetContext.extras) ? Math.min(widgetContext.size.x, widgetContext.size.y) : widgetContext.size.y;
                // For example, a 400 px tall list with 3 rows gives 133 px rows; integer division
                // drops the 1 px left over.
                int rowHeight = height / rows;
                cell.setViewLayoutHeight(R.id.cell_parent_layout, rowHeight, TypedValue.COMPLEX_UNIT_PX);
                // 图标（最大 40dp）缩小到放得下：行高去掉四周留白、名称一行和它上方的 4dp
                Paint name = new Paint();
                name.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, context.getResources().getDisplayMetrics()));
                Paint.FontMetricsInt line = name.getFontMetricsInt();
                // At density 2, for example, a spacing of 2 dp is 4 px and 4 dp is 8 px. With a 30
                // px text line, a 133 px row leaves 133 − 8 − 30 − 8 = 87 px, which is capped at
                // 40 dp = 80 px. A row too short for the text gives a negative value, which is
                // clamped to 0.
                int iconSize = rowHeight - 2 * spacing - (line.bottom - line.top) - AppUtils.dpToPx(context, 4);
                new ImageViewBinder(cell, R.id.app_icon_img).setSize(Math.max(0, Math.min(AppUtils.dpToPx(context, 40), iconSize)));
            }
            return cell;
        }
    }
}
