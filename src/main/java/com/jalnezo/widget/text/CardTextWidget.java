/*
 * Renders the card text widget and holds DEF_TEXT, the fallback that the marquee widget also uses.
 * createLayout fits the background, applies padding, resolves the text from the style store and
 * sets its boldness, colour and size. It then aligns the text on both the container and the
 * TextView. The card is bound as a click target, so taps return through onBroadcast, which opens
 * EditTextDialogFragment with DEF_TEXT as the dialog's default.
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
import unnamed.EditTextDialogFragment;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.FontTabs;
import unnamed.PrefStore;
import unnamed.TextGravityItem;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 卡片文本：在卡片上显示用户写的文字（"text_content"），点击在对话框中修改
 */
@DesignPageAnnotation(FontTabs.class)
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

    /**
     * 未写文字时的内容，与设计页（FontTabs、DesignTabsFragment7）的示例文字相同
     */
    public static final String DEF_TEXT = "人生太短暂，不要去做一些根本没有人想要的东西。";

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
                    new Intent().putExtra("def_context_text", DEF_TEXT));
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_text_card);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        views.applyPadding(R.id.parent_layout, widgetContext);
        String text = TextPresenter.resolveText(style, DEF_TEXT);
        // Bold is off unless stored. When it is off, -1 is passed in place of Typeface.BOLD.
        views.setStyledText(R.id.content_tv, text, FontStyleItem.readBold(style, false) ? Typeface.BOLD : -1);
        views.setTextColor(R.id.content_tv, ColorUtils.getTextColor(widgetContext));
        views.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(style, 14));
        // 文字对齐（默认靠左，与设计页相同），上下居中
        int gravity = TextGravityItem.readTextGravity(style, Gravity.START) | Gravity.CENTER_VERTICAL;
        // The combined gravity is set on both views. The horizontal part aligns lines inside the
        // TextView and the vertical centring places the text in the container. For example, a
        // stored END becomes END | CENTER_VERTICAL on each view.
        views.setInt(R.id.text_layout, "setGravity", gravity);
        views.setInt(R.id.content_tv, "setGravity", gravity);
        // Taps on the card arrive in onBroadcast with parent_layout as the view id.
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
