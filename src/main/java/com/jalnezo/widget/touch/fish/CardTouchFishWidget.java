/*
 * Shows a card widget with two text views: count_down_tv gets a new FishText string and
 * touch_fish_text_tv gets an entry picked at random from FishText.phrases. As in the bubble
 * variant, onSave registers dateChangedReceiver, onDestroy unregisters it, and each date change
 * calls finishRefresh. obtainView forces the background radius to 0 and, outside preview, writes a
 * fixed background color, alpha and font color into extras before calling createView. createLayout
 * then reads font color, size and bold from the same extras.
 */
package com.jalnezo.widget.touch.fish;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.util.Random;

import unnamed.AlphaConfig;
import unnamed.BgColorFeature;
import unnamed.DesignCardFragment;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.FishText;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.ColorUtils;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.TextBuilder;

@DesignPageAnnotation(DesignCardFragment.class)
@WidgetInfo(
        widgetId = 59,
        widgetDescription = "",
        widgetName = "摸鱼人#1",
        searchId = 1059,
        needWidth = 2,
        previewWidth = 4,
        needHeight = 2,
        previewHeight = 2)
public class CardTouchFishWidget extends WidgetBase {

    public CardTouchFishWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    /**
     * No click handling: a broadcast from parent_layout leaves the widget unchanged.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int clickViewId) {

    }

    /**
     * Held in a final field so the instance unregistered in onDestroy is the one registered in
     * onSave.
     */
    public final ReceiverRegistry.Receiver dateChangedReceiver = new ReceiverRegistry.Receiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                finishRefresh();
            }
        }
    };

    @Override
    public void onSave(PrefStore mPrefs) {
        IntentFilter dateChangedFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(dateChangedFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    @Override
    public View obtainView(WidgetContext mWidgetContext) {
        // The radius is reset to 0 for both preview and live views, so no saved radius reaches
        // this card.
        FeatureBgRadiusItem.saveRadius(mWidgetContext.extras, 0);
        override: {
            PrefStore mPrefs = mWidgetContext.extras;
            if (!mWidgetContext.preview) {
                // Outside preview, background color, alpha 130 and font color are overwritten on
                // every render, replacing any saved values for these three.
                BgColorFeature.putColor(mPrefs, 0xBCD4);
                AlphaConfig.setBgAlpha(mPrefs, 130);
                FontFamilyPage.putFontColor(mPrefs, 0xFFFFFF);
            }
            return createView(mWidgetContext);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext mWidgetContext) {
        PrefStore mPrefs = mWidgetContext.extras;
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_touch_fish_card);
        layout.applyBackgroundFit(R.id.bg_img, mWidgetContext, false);
        layout.applyPadding(R.id.parent_layout, mWidgetContext);
        int mFontColor = ColorUtils.getTextColor(mWidgetContext);
        // 14 is the size in sp used when none is stored, and both text views share it.
        float mFontSize = FontSizeSlider.getFontSize(mPrefs, 14);
        layout.setTextColor(R.id.touch_fish_text_tv, mFontColor);
        layout.setTextColor(R.id.count_down_tv, mFontColor);
        layout.setTextViewTextSize(R.id.count_down_tv, TypedValue.COMPLEX_UNIT_SP, mFontSize);
        layout.setTextViewTextSize(R.id.touch_fish_text_tv, TypedValue.COMPLEX_UNIT_SP, mFontSize);
        boolean isBold = FontStyleItem.readBold(mPrefs, false);
        layout.setHtmlText(R.id.count_down_tv, new FishText().toString(), isBold);
        // A new Random picks an index from 0 to phrases.length-1 on each layout pass; with 10
        // phrases, nextInt(10) gives 0 to 9. An empty array would make nextInt throw
        // IllegalArgumentException.
        layout.setHtmlText(R.id.touch_fish_text_tv, FishText.phrases[new Random().nextInt(FishText.phrases.length)], isBold);


        // Without feature access, the whole card opens the design page instead of sending a click
        // intent.
        if (isFeatureEnabled()) {
            TextBuilder.bindClickIntent(layout, R.id.parent_layout, new Intent());
        } else {
            layout.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return layout;
    }
}
