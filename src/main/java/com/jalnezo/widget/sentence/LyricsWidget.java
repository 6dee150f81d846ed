/*
 * Builds the lyrics widget's home-screen view: a background image, a quotation graphic, a content
 * text and an author text, all drawn in one color. Each view is wrapped in a holder created in a
 * chain through TextBuilder. Every call is given the previous view's id and holder, the shared map
 * and the new view's id. The root holder's click opens the design page, and no sentence request or
 * tap handling happens here.
 */
package com.jalnezo.widget.sentence;

import android.content.Context;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;

import unnamed.AppsStyleTabsFragment;
import unnamed.WidgetBackgroundView;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FontColorTab;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.RootHolder;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(AppsStyleTabsFragment.class)
@WidgetInfo(widgetName = "歌词集",
        widgetDescription = "",
        previewWidth = 4, previewHeight = 2,
        widgetId = 106,
        searchId = 1106)
public class LyricsWidget extends WidgetBase {
    public LyricsWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extras = widgetContext.extras;
        //字体颜色
        int fontColor = FontColorTab.readAlpha(extras, 255) << 24 | (FontFamilyPage.getTextColor(widgetContext.extras, 0xffffff)) & 0xffffff;

        //字体大小
        int fontSize = FontSizeSlider.getFontSize(extras, 20);

        //加粗
        boolean bold = FontStyleItem.readBold(extras, false);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_sentence_lyrics);
        // The map is shared by every binding call below, so each holder can be found by its view
        // id.
        HashMap textViewMap = new HashMap<>();
        RootHolder rootHolder = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView bgImg = TextBuilder.bindBackground(R.id.shape, textViewMap,
                TextBuilder.bindRootView(R.id.parent_layout, textViewMap, rootHolder, remoteViews, R.id.shape),
                remoteViews, R.id.bg_img);
        WidgetBackgroundView quotation = TextBuilder.bindBackground(R.id.bg_img, textViewMap, bgImg, remoteViews, R.id.quotation);
        TextHolder content = TextBuilder.bindTextView(R.id.quotation, textViewMap, quotation, remoteViews, R.id.content);
        // The author holder is built last, off the content holder, and is added to the map
        // explicitly afterwards.
        TextHolder author = TextBuilder.chainText(R.id.content, textViewMap, content, remoteViews, R.id.author);
        textViewMap.put(R.id.author, author);
        //背景
        bgImg.applyBackground(widgetContext, -1, R.drawable.appwidget_sentence_lyrics_img_bg_1,
                false);
        // The quotation graphic is tinted with the same ARGB color as the text, so the alpha
        // setting fades it too.
        quotation.setTintWithAlpha(fontColor);
        content.setTextColor(fontColor);
        // Sizes here are in dip, whereas the card widget uses sp.
        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        author.setTextColor(fontColor);
        author.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        // The only click target is the root, and it opens the design page.
        rootHolder.setOnClickPendingIntent(getDesignPendingIntent());
        return remoteViews;
    }
}
