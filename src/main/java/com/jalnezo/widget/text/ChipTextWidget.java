/*
 * Renders the chip text widget, a head image beside a chip holding the user's text. createLayout
 * resolves the text with DEF_TEXT as fallback and binds the chip to onBroadcast, where a tap opens
 * EditTextDialogFragment seeded with DEF_TEXT. The head image opens the design page when no click
 * action is stored. Otherwise it is bound as a broadcast, so onBroadcast can launch the stored
 * target.
 */
package com.jalnezo.widget.text;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import unnamed.AppUtils;
import unnamed.ChipRemoteViews;
import unnamed.ClickActionSetting;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabsLite;
import unnamed.EditTextDialogFragment;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 弹幕文本：弹幕中显示用户写的文字，点击在对话框中修改，点击头像打开设置的点击事件
 */
@DesignPageAnnotation(DesignTabsLite.class)
@WidgetInfo(
        widgetId = 147,
        searchId = 1147,
        widgetName = "弹幕文本",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"文本", "文字", "弹幕"}
)
public class ChipTextWidget extends WidgetBase {

    /**
     * 未写文字时的内容，与设计页（DesignTabsLite）的示例文字相同
     */
    public static final String DEF_TEXT = "拼搏奋斗，励志笃行。";

    public ChipTextWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 点击：在对话框中修改文字（EditTextDialogFragment 保存到 "text_content" 并刷新）
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.chip_layout) {
            SDKFunctionActivity.launchFragment(this, context, EditTextDialogFragment.class,
                    new Intent().putExtra("def_context_text", DEF_TEXT));
        } else if (viewId == R.id.head_img) {
            // The click action is read from freshly loaded settings. An empty result leaves the
            // tap without effect.
            String launch = ClickActionSetting.getClickAction(loadWidgetSettings());
            if (!TextUtils.isEmpty(launch)) AppUtils.launchTarget(context, launch);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ChipRemoteViews views = new ChipRemoteViews(this, widgetContext);
        views.setContent(TextPresenter.resolveText(widgetContext.extras, DEF_TEXT));
        views.bindClickIntent(R.id.chip_layout, new Intent());
        // 设置了点击事件时头像发广播（onBroadcast 打开它），否则打开设计页
        if (TextUtils.isEmpty(ClickActionSetting.getClickAction(widgetContext.extras))) {
            views.setOnClickPendingIntent(R.id.head_img, getDesignPendingIntent());
        } else {
            views.bindClickIntent(R.id.head_img, new Intent());
        }
        return views;
    }
}
