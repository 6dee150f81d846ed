/*
 * Draws a two-part text badge and handles taps on it. createLayout builds the remote views from
 * the style extras in a fixed order: background and padding first, then both texts at one shared
 * font size, then the right-hand bubble image chosen by corner radius and tinted with its colour,
 * and last the click wiring. onBroadcast handles a tap by reading the click action from
 * loadWidgetSettings() rather than from the extras the layout was built with. If that action is
 * empty, the tap opens the editor instead.
 */
package com.jalnezo.widget.pr.site.logo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;

import unnamed.AppUtils;
import unnamed.BubbleLeftColorItem;
import unnamed.ClickActionSetting;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.FontAndShapeTabs;
import unnamed.FontSizeSlider;
import unnamed.LeftTextContentFeature;
import unnamed.PrefStore;
import unnamed.RightTextContentFeature;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 网站徽标样式: the left text on the widget background, the right text on a rounded box of its own
 * colour, both from the style ("left_text_content" 会话, "right_text_content" 微件).
 */
@DesignPageAnnotation(FontAndShapeTabs.class)
@WidgetInfo(widgetId = 136, widgetName = "网站徽标", widgetDescription = "", tags = {"徽标", "文字"},
        searchId = 1136, previewHeight = 2, previewWidth = 2, needWidth = 2, needHeight = 2)
public class PrSiteLogoWidget extends WidgetBase {
    /**
     * Default colour of the right box (orange).
     */
    public static final int RIGHT_BG_COLOR = 0xFFFF9900;

    public PrSiteLogoWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // A set click action is launched; without one the tap opens the editor.
        String launch = ClickActionSetting.getClickAction(loadWidgetSettings());
        if (!TextUtils.isEmpty(launch)) {
            AppUtils.launchTarget(context, launch);
        } else {
            openEditor(context, null);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        PrefStore extras = ctx.extras;
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_pr_site_logo);
        // black background unless the style or the night colours say otherwise
        remoteViews.applyBackground(R.id.bg_img, ctx, 0x000000, 255, 15);
        remoteViews.applyPadding(R.id.parent_layout, ctx);
        // One size is read once, with a default of 20 sp, and applied to both texts, so the two
        // halves always match.
        int fontSize = FontSizeSlider.getFontSize(extras, 20);
        remoteViews.setTextViewText(R.id.left_tv, LeftTextContentFeature.readLeftTextContent(extras));
        remoteViews.setTextViewTextSize(R.id.left_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        remoteViews.setTextViewText(R.id.right_tv, RightTextContentFeature.getRightTextContent(extras));
        remoteViews.setTextViewTextSize(R.id.right_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        // The bubble drawable is picked by corner radius (default 15) and then tinted, so shape
        // and colour are set independently. RIGHT_BG_COLOR and 255 are the defaults passed to
        // readColor.
        remoteViews.setImageViewResource(R.id.right_bg_img, ColorUtils.getBubbleBgRes(FeatureBgRadiusItem.loadRadius(extras, 15)));
        remoteViews.setTintColor(R.id.right_bg_img, BubbleLeftColorItem.readColor(extras, RIGHT_BG_COLOR, 255));
        // When a click action is set, or isFeatureEnabled() is true, the parent gets a plain click
        // intent. Only otherwise does a tap go straight to the design page through
        // getDesignPendingIntent(), which matches the editor fallback in onBroadcast.
        if (isFeatureEnabled() || !TextUtils.isEmpty(ClickActionSetting.getClickAction(extras))) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return remoteViews;
    }
}
