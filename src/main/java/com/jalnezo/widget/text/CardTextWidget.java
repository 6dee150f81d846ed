package com.jalnezo.widget.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.EditTextDialogFragment;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.PrefStore;
import unnamed.TextGravityItem;
import unnamed.TextPresenter;
import unnamed.TextTabs;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 卡片文本：在卡片上显示用户写的文字（"text_content"），点击在对话框中修改
 */
@DesignPageAnnotation(TextTabs.class)
@WidgetInfo(
        widgetId = 145,
        searchId = 1145,
        widgetName = "卡片文本",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"文本", "文字"}
)
public class CardTextWidget extends WidgetBase {

    public CardTextWidget(Context context, int appWidgetId) {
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
        PrefStore style = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_text_card);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        String text = TextPresenter.resolveText(style, context.getString(R.string.text_widget_def));
        views.setStyledText(R.id.content_tv, text, FontStyleItem.readBold(style, false) ? Typeface.BOLD : -1);
        views.setTextColor(R.id.content_tv, ColorUtils.getTextColor(widgetContext));
        views.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(style, 14));
        views.setInt(R.id.text_layout, "setGravity", TextGravityItem.readTextGravity(style, Gravity.CENTER));
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
