/*
 * Renders the bubble text widget, a head image next to a bubble holding the user's text, and
 * handles its taps. createLayout resolves the text from the style store with DEF_TEXT as fallback
 * and binds the bubble to onBroadcast, where a tap opens EditTextDialogFragment seeded with
 * DEF_TEXT. The head image is wired one of two ways: with no click action stored it opens the
 * design page directly, and otherwise it is bound as a broadcast so onBroadcast can start the
 * stored target.
 */
package com.jalnezo.widget.text;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import unnamed.AppUtils;
import unnamed.BubbleRemoteViews;
import unnamed.ClickActionSetting;
import unnamed.DesignPageAnnotation;
import unnamed.EditTextDialogFragment;
import unnamed.TextPresenter;
import unnamed.DesignTabsFragment6;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 气泡文本：头像旁的气泡中显示用户写的文字，点击在对话框中修改，点击头像打开设置的点击事件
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

    /**
     * 未写文字时的内容，与设计页的示例文字相同
     */
    public static final String DEF_TEXT = "明天出街买大瓶可乐";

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
                    new Intent().putExtra("def_context_text", DEF_TEXT));
        } else if (viewId == R.id.chat_img) {
            // Reads the stored "launch" value from freshly loaded settings. A missing or empty
            // value means the head tap does nothing.
            String launch = loadWidgetSettings().get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) AppUtils.launchTarget(context, launch);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        // 气泡圆角、头像大小的默认值与设计页（DesignTabsFragment6）相同
        BubbleRemoteViews views = new BubbleRemoteViews(this, widgetContext, 15, 48);
        views.setContent(TextPresenter.resolveText(widgetContext.extras, DEF_TEXT));
        // Bubble taps return through onBroadcast with parent_layout as the view id.
        views.bindClickIntent(R.id.parent_layout, new Intent());
        // 设置了点击事件时头像发广播（onBroadcast 打开它），否则打开设计页
        if (TextUtils.isEmpty(ClickActionSetting.getClickAction(widgetContext.extras))) {
            views.setOnClickPendingIntent(R.id.chat_img, getDesignPendingIntent());
        } else {
            views.bindClickIntent(R.id.chat_img, new Intent());
        }
        return views;
    }
}
