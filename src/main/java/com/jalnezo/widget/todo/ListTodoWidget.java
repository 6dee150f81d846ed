package com.jalnezo.widget.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AddTodoFragment;
import unnamed.ConfigListAdapter;
import unnamed.BooleanSetting;
import unnamed.DesignPageAnnotation;
import unnamed.EditTodoDialogFragment;
import unnamed.FontSizeSlider;
import unnamed.KeyedListStore;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.TextColorSetting;
import unnamed.TextPresenter;
import unnamed.TodoSettingsFragment;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(TodoSettingsFragment.class)
@WidgetInfo(needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 7,
        searchId = 1007,
        widgetName = "待办清单",
        tags = "TODO",
        widgetDescription = "")
public class ListTodoWidget extends WidgetBase {
    public ListTodoWidget(Context context, int serialId) {
        super(context, serialId);
    }

    @Override
    public TabPage createTab(String tabName) {
        return new TodoListAdapter();
    }

    @Override
    public View createView(WidgetContext holder) {
        PrefStore extras = holder.extras;
        View layout = createLayout(holder).apply(holder.context, null);
        ListView itemList = layout.findViewById(R.id.todo_list);
        ConfigListAdapter<ToDoItemBean> adapter = new ConfigListAdapter<>(holder, new TodoListAdapter());
        // The demo items go only into this local list and are never saved, so the store stays
        // empty and the remote list still shows its empty view.
        List<ToDoItemBean> allItems = todoCache.load(layoutHelper);
        if (allItems.size() == 0) {
            // 添加两条演示数据
            allItems = new ArrayList<>();
            ToDoItemBean addToDoItemBean = new ToDoItemBean();
            addToDoItemBean.setCreateTime(new Date().getTime());
            addToDoItemBean.setTitle("雷碧");
            allItems.add(addToDoItemBean);
            
            addToDoItemBean = new ToDoItemBean();
            addToDoItemBean.setCreateTime(new Date().getTime());
            addToDoItemBean.setTitle("阔落");
            // The second demo item is set to status 1 so that the preview shows both the open and
            // the completed row style.
            addToDoItemBean.setStatus(1);
            allItems.add(addToDoItemBean);
        }
        // The items are sorted the same way as in getItems, so this view and the remote list order
        // rows alike.
        UsageStatsUtils.sortTodoItems(allItems);
        adapter.setItems(allItems);
        itemList.setAdapter(adapter);
        return layout;
    }

    @Override
    public View obtainView(WidgetContext holder) {
        // 小部件的预览
        ScalableImageView layout = new ScalableImageView(holder.context);
        layout.setScalableType(ScalableType.CENTER_TOP_CROP);
        if (holder.night) {
            layout.setImageResource(R.drawable.appwidget_todo_img_list_preview_night);
        } else {
            layout.setImageResource(R.drawable.appwidget_todo_img_list_preview);
        }
        layout.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return layout;
    }

    @Override
    public void onNotify(Context context, Intent intent, int viewIndex, int sourceId, int type) {
        if (sourceId == R.id.todo_item_status_icon) {
            // 修改了事件状态
            ToDoItemBean item = todoCache.get(layoutHelper, intent.getStringExtra("id"));
            if (item != null) {
                int status = item.getStatus();
                if (status == 0) {
                    // 改完成
                    if (BooleanSetting.readValue(loadWidgetSettings(), false)) {
                        // 直接删除记录
                        todoCache.remove(layoutHelper, item.getId());
                    } else {
                        item.setStatus(1);
                        todoCache.save(layoutHelper, item);
                    }
                } else {
                    // 改待完成
                    item.setStatus(0);
                    todoCache.save(layoutHelper, item);
                }
            }
            // finishRefresh runs even when the item was not found, so a stale row is redrawn from
            // the store.
            finishRefresh();
        } else if (sourceId == R.id.todo_content_layout) {
            // 编辑事项
            SDKFunctionActivity.launchDialogFragment(this, context, EditTodoDialogFragment.class, intent);
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int sourceId) {
        if (sourceId == R.id.todo_item_refresh_btn) {
            // The refresh button is also the list's empty view (see createLayout), so an empty
            // list still offers a way to refresh.
            UsageStatsUtils.refreshWidgets();
        } else if (sourceId == R.id.todo_item_add_btn) {
            // 添加事件
            SDKFunctionActivity.launchDialogFragment(this, context, AddTodoFragment.class, null);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext holder) {
        PrefStore extras = holder.extras;
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_todo_list);
        layout.applyBackgroundFit(R.id.bg_img, holder, false);
        layout.applyPadding(R.id.parent_layout, holder);
        // The header and the rows take the same text colour.
        int color = TextColorSetting.getColor(holder);
        layout.setTintColor(R.id.todo_img, color);
        layout.setTextColor(R.id.todo_title, color);
        layout.setTintColor(R.id.todo_item_refresh_btn, color);
        layout.setTintColor(R.id.todo_item_add_btn, color);
        layout.setTextViewText(R.id.todo_title, TextPresenter.format(extras, context.getString(R.string.todo)));

        layout.setScrollPosition(R.id.todo_list, 0);
        layout.setEmptyView(R.id.todo_list, R.id.todo_item_refresh_btn);
        layout.bindListAdapter(R.id.todo_list, "todo");
        notifyDataChanged(R.id.todo_list);
        // In delayed mode all three targets report back as plain intents. Otherwise the root opens
        // the design page and the add button opens AddTodoFragment directly. The refresh button
        // goes through onBroadcast in both modes.
        if (AppWidgetCenter.instance.delayedTaskRunner.enabled) {
            layout.bindClickIntent(R.id.parent_layout, new Intent());
            layout.bindClickIntent(R.id.todo_item_refresh_btn, new Intent());
            layout.bindClickIntent(R.id.todo_item_add_btn, new Intent());
        } else {
            layout.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            layout.bindClickIntent(R.id.todo_item_refresh_btn, new Intent());
            layout.bindClickIntent(R.id.todo_item_add_btn, SDKFunctionActivity.createDialogFragmentIntent(AddTodoFragment.class));
        }
        return layout;
    }


    /**
     * Static, so every instance uses this one store object. Which entries are read or written
     * depends on the layoutHelper passed to each call.
     */
    public static KeyedListStore<ToDoItemBean, String> todoCache = new KeyedListStore<ToDoItemBean, String>("todo_list") {
    };


    public class TodoListAdapter extends SerialViewsFactory<ToDoItemBean> {

        @Override
        public WidgetRemoteViews2 createItemView(WidgetContext holder, int position, ToDoItemBean item) {
            // 每条待办事宜，分已完成和未完成
            WidgetRemoteViews layout = new WidgetRemoteViews(ListTodoWidget.this, R.layout.appwidget_todo_list_item, position);
            int color = TextColorSetting.getColor(holder);
            int color_70 = color;
            // Completed rows get a half-transparent variant of the text colour. For example,
            // 0xFF333333 has alpha 255 > 127 and becomes 0x7F333333. A colour whose alpha is
            // already 127 or lower is kept as is.
            if (android.graphics.Color.alpha(color) > 127) {
                // 不透明度过高时降为半透明
                color_70 = (color & 0x00FFFFFF) | 0x7F000000;

            }
            // The title and del_line_tv share this size (default 14 dip) and the same text, so the
            // two views match each other.
            int mainFontSize = FontSizeSlider.getFontSize(holder.extras, 14);
            layout.setTextViewText(R.id.todo_item_title, item.getTitle());
            layout.setTextViewText(R.id.del_line_tv, item.getTitle());
            layout.setTextViewTextSize(R.id.todo_item_title, TypedValue.COMPLEX_UNIT_DIP, mainFontSize);
            layout.setTextViewTextSize(R.id.del_line_tv, TypedValue.COMPLEX_UNIT_DIP, mainFontSize);

            // Status 0 gets the full colour and an empty check box. Any other status gets
            // color_70, a checked box, and a visible del_line_tv filled with color_70. The icon's
            // alpha is set separately through setImageAlpha to match the colour's alpha.
            if (item.getStatus() == 0) {
                layout.setTextColor(R.id.todo_item_title, color);
                layout.setTintColor(R.id.todo_item_status_icon, color);
                layout.setInt(R.id.todo_item_status_icon, "setImageAlpha", android.graphics.Color.alpha(color));
                layout.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp);
                layout.setViewVisibility(R.id.del_line_tv, View.GONE);
            } else {
                layout.setTextColor(R.id.todo_item_title, color_70);
                layout.setTintColor(R.id.todo_item_status_icon, color_70);
                layout.setInt(R.id.todo_item_status_icon, "setImageAlpha", android.graphics.Color.alpha(color_70));
                layout.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_black_24dp);
                layout.setViewVisibility(R.id.del_line_tv, View.VISIBLE);
                layout.setInt(R.id.del_line_tv, "setBackgroundColor", color_70);
            }
            // The status icon always reports back with the item id to onNotify, whatever the
            // delayed mode, because toggling needs the stored item.
            layout.bindClickIntent(R.id.todo_item_status_icon, new Intent().putExtra("id", item.getId()));
            if (AppWidgetCenter.instance.delayedTaskRunner.enabled) {
                // In delayed mode onNotify receives this intent and forwards it to
                // EditTodoDialogFragment. Otherwise the dialog opens directly with the same id
                // extra.
                layout.bindClickIntent(R.id.todo_content_layout, new Intent().putExtra("id", item.getId()));
            } else {
                layout.bindClickIntent(R.id.todo_content_layout, SDKFunctionActivity.createDialogFragmentIntent(EditTodoDialogFragment.class).putExtra("id", item.getId()));
            }
            return layout;
        }

        @Override
        public List<ToDoItemBean> getItems(WidgetContext params) {
            // Unlike createView, no demo items are added here, so an empty store gives an empty
            // list and shows the empty view.
            List<ToDoItemBean> allItems = todoCache.load(layoutHelper);
            UsageStatsUtils.sortTodoItems(allItems);
            return allItems;
        }
    }
}
