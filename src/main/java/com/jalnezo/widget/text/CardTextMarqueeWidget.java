/*
 * Renders the marquee text widget: a single line of the user's text in a padded card. It reuses
 * CardTextWidget.DEF_TEXT both as the layout fallback and as the default handed to the editor
 * dialog. createLayout applies background fit and padding, then sets the text with boldness,
 * colour, an sp size and container gravity from the style store, and binds the card so taps reach
 * onBroadcast. onBroadcast reacts only to parent_layout and opens EditTextDialogFragment.
 */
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
import unnamed.DesignTabsFragment7;
import unnamed.EditTextDialogFragment;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.PrefStore;
import unnamed.TextGravityItem;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 跑马灯文本：单行文字在卡片中滚动显示
 */
@DesignPageAnnotation(DesignTabsFragment7.class)
@WidgetInfo(
        widgetId = 149,
        searchId = 1149,
        widgetName = "跑马灯文本",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"文本", "文字"}
)
public class CardTextMarqueeWidget extends WidgetBase {

    public CardTextMarqueeWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 点击：在对话框中修改文字（EditTextDialogFragment 保存到 "text_content" 并刷新）
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.parent_layout) {
            SDKFunctionActivity.launchFragment(this, context, EditTextDialogFragment.class,
                    new Intent().putExtra("def_context_text", CardTextWidget.DEF_TEXT));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_text_marquee);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        views.applyPadding(R.id.parent_layout, widgetContext);
        String text = TextPresenter.resolveText(style, CardTextWidget.DEF_TEXT);
        views.setStyledText(R.id.content_tv, text, FontStyleItem.readBold(style, false) ? Typeface.BOLD : -1);
        views.setTextColor(R.id.content_tv, ColorUtils.getTextColor(widgetContext));
        // The size is in sp with a default of 14, so it follows the system font scale.
        views.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(style, 14));
        // Only the container gets the gravity, which is centred by default.
        views.setInt(R.id.text_layout, "setGravity", TextGravityItem.readTextGravity(style, Gravity.CENTER));
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
