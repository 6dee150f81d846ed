package com.jalnezo.widget.quick.start;

import android.content.Context;
import android.content.Intent;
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
import unnamed.FontSizeSlider;
import unnamed.QuickSortWidget;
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
 * 列表快捷启动：选中的快捷启动按顺序排在 1 到 5 列的可滚动列表里，点一项打开它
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

    public static final int[] COL_LAYOUTS = new int[]{R.layout.appwidget_quick_start_list_col_1, R.layout.appwidget_quick_start_list_col_2,
            R.layout.appwidget_quick_start_list_col_3, R.layout.appwidget_quick_start_list_col_4, R.layout.appwidget_quick_start_list_col_5};

    public ListQuickStartWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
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
        return new QuickItemFactory();
    }

    @Override
    public void onNotify(Context context, Intent intent, int position, int viewId, int listId) {
        AppUtils.launchTarget(context, intent.getStringExtra("launch"));
    }

    public class QuickItemFactory extends SerialViewsFactory<SavedListItem> {

        @Override
        public List<SavedListItem> getItems(WidgetContext widgetContext) {
            return AppRepository.getQuickItems(QuickSortWidget.getQuickIds(widgetContext.extras));
        }

        @Override
        public RemoteViews createItemView(WidgetContext widgetContext, int position, SavedListItem item) {
            RemoteViews cell = GridQuickStartWidget.createCell(ListQuickStartWidget.this, widgetContext, item, position);
            // 列表项总显示名称，字体大小默认 10；应用间距（dp，默认 2）为每项四周的留白
            cell.setViewVisibility(R.id.app_name_tv, View.VISIBLE);
            cell.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(widgetContext.extras, 10));
            int spacing = AppUtils.dpToPx(context, AppSizeSlider.readSize(widgetContext.extras, 2));
            cell.setViewPadding(R.id.cell_parent_layout, spacing, spacing, spacing, spacing);
            return cell;
        }
    }
}
