package com.jalnezo.widget.text;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import unnamed.BubbleRemoteViews;
import unnamed.DesignPageAnnotation;
import unnamed.EditTextDialogFragment;
import unnamed.TextPresenter;
import unnamed.DesignTabsFragment6;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 气泡文本：头像旁的气泡中显示用户写的文字，点击在对话框中修改
 */
@DesignPageAnnotation(DesignTabsFragment6.class)
@WidgetInfo(
        widgetId = 146,
        searchId = 1146,
        widgetName = "气泡文本",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"文本", "文字", "气泡"}
)
public class BubbleTextWidget extends WidgetBase {

    public BubbleTextWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 点击：在对话框中修改文字（EditTextDialogFragment 保存到 "text_content" 并刷新）
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.parent_layout) {
            SDKFunctionActivity.launchFragment(this, context, EditTextDialogFragment.class,
                    new Intent().putExtra("def_context_text", context.getString(R.string.text_widget_def)));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        BubbleRemoteViews views = new BubbleRemoteViews(this, widgetContext);
        views.setContent(TextPresenter.resolveText(widgetContext.extras, context.getString(R.string.text_widget_def)));
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
