/*
 * Draws a two-by-two card with a sentence and an author line. Each line exists three times in the
 * layout (left, center, right), and the stored gravities decide which copy is visible. Color,
 * size, bold and text are applied to all six views, so switching alignment needs no re-styling.
 * onBroadcast handles two kinds of tap: the card starts a new sentence request, and any content
 * copy puts sentence and source on the clipboard. onSave and an auto-update shouldIntercept start
 * the same request with the open flag false. obtainView writes preview defaults into the context's
 * extras before rendering through createView.
 */
package com.jalnezo.widget.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import com.xxxlin.core.utils.ToastUtils;

import unnamed.AlphaConfig;
import unnamed.AppUtils;
import unnamed.AuthorGravityFeature;
import unnamed.AuthorShowPage;
import unnamed.AutoUpdateFeatureView;
import unnamed.BgColorFeature;
import unnamed.CardOpenCallback;
import unnamed.ColorUtils;
import unnamed.ContentGravityFeature;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabsFullPage;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FeatureBgRadiusItem;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.SentenceUpdateCallback;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(widgetName = "句子集#4",
        widgetDescription = "",
        previewWidth = 4, previewHeight = 2,
        needWidth = 2, needHeight = 2,
        widgetId = 14,
        searchId = 1014)
@DesignPageAnnotation(DesignTabsFullPage.class)
public class CardSentenceWidget extends WidgetBase {
    public CardSentenceWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Reloaded per tap so the request sees current settings.
        ExtrasJson extrasModify = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            reportUsageAndOpen(extrasModify, true);
        } else if (viewId == R.id.content_left_tv
                || viewId == R.id.content_center_tv
                || viewId == R.id.content_right_tv) {
            String titleText = layoutHelper.getString("hitokoto", "");
            String fromText = layoutHelper.getString("from", "");
            if (!TextUtils.isEmpty(titleText)) {
                // "A" and "B" become "A\nB". Nothing is copied or toasted while no sentence is
                // stored.
                AppUtils.copyToClipboard(context, titleText + "\n" + fromText);
                ToastUtils.show(R.string.appwidget_sentence_copied_sentence);
            }
        }
    }

    @Override
    public void onSave(PrefStore extras) {
        reportUsageAndOpen(extras, false);
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // These writes change widgetContext.extras before createView reads them, so the preview is
        // drawn with them. The zero radius is written in every mode; white color, alpha 64 and
        // white text only outside night mode.
        ExtrasJson extras = widgetContext.extras;
        //背景形状为矩形
        FeatureBgRadiusItem.saveRadius(extras, 0);
        if (!widgetContext.night) {
            //背景为白色
            BgColorFeature.putColor(extras, 0xffffff);
            AlphaConfig.setBgAlpha(extras, 64);
            //字体为白色
            FontFamilyPage.putFontColor(extras, 0xffffff);
        }
        // createView is called only after the defaults are stored, since the rendering reads them
        // from the same extras.
        return createView(widgetContext);
    }

    @Override
    public boolean shouldIntercept(PrefStore extras) {
        // Returns false with no request when auto update is off. Otherwise it refreshes in the
        // background and returns true.
        if (!AutoUpdateFeatureView.isAutoUpdate(extras)) {
            return false;
        } else {
            reportUsageAndOpen(extras, false);
            return true;
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extras = widgetContext.extras;
        // Unlike the other sentence widgets, this one inflates its own card layout and styles each
        // view by id.
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_sentence_card);
        remoteViews.applyBackground(R.id.bg_img, widgetContext, 0xffffff, 255, 15);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        //字体颜色
        int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTextColor(R.id.content_left_tv, textColor);
        remoteViews.setTextColor(R.id.content_center_tv, textColor);
        remoteViews.setTextColor(R.id.content_right_tv, textColor);
        remoteViews.setTextColor(R.id.author_left_tv, textColor);
        remoteViews.setTextColor(R.id.author_center_tv, textColor);
        remoteViews.setTextColor(R.id.author_right_tv, textColor);
        //字体大小
        int fontSize = FontSizeSlider.getFontSize(extras, 14);
        remoteViews.setTextViewTextSize(R.id.content_left_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        remoteViews.setTextViewTextSize(R.id.content_center_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        remoteViews.setTextViewTextSize(R.id.content_right_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        remoteViews.setTextViewTextSize(R.id.author_left_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        remoteViews.setTextViewTextSize(R.id.author_center_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        remoteViews.setTextViewTextSize(R.id.author_right_tv, TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Built-in sentence and source are used until a request has stored real ones.
        String contentText = layoutHelper.getString("hitokoto", "此时相望不相闻，原逐月华流照君");
        // The source gets a dash prefix: a source "X" yields "—— X".
        String authorText = TextBuilder.of("—— ")
                .append(layoutHelper.getString("from", "春江花月夜"))
                .toString();
        // Bold maps to Typeface.BOLD; otherwise -1 is passed. All six views receive the same
        // style.
        boolean bold = FontStyleItem.readBold(extras, false);
        remoteViews.setStyledText(R.id.content_left_tv, contentText, bold ? Typeface.BOLD : -1);
        remoteViews.setStyledText(R.id.content_center_tv, contentText, bold ? Typeface.BOLD : -1);
        remoteViews.setStyledText(R.id.content_right_tv, contentText, bold ? Typeface.BOLD : -1);
        remoteViews.setStyledText(R.id.author_left_tv, authorText, bold ? Typeface.BOLD : -1);
        remoteViews.setStyledText(R.id.author_center_tv, authorText, bold ? Typeface.BOLD : -1);
        remoteViews.setStyledText(R.id.author_right_tv, authorText, bold ? Typeface.BOLD : -1);
        //内容位置
        int contentGravity = ContentGravityFeature.readContentGravity(extras);
        if (contentGravity == Gravity.LEFT) {
            remoteViews.setViewVisibility(R.id.content_left_tv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.content_center_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.content_right_tv, View.GONE);
        } else if (contentGravity == Gravity.CENTER) {
            remoteViews.setViewVisibility(R.id.content_left_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.content_center_tv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.content_right_tv, View.GONE);
        } else if (contentGravity == Gravity.RIGHT) {
            remoteViews.setViewVisibility(R.id.content_left_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.content_center_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.content_right_tv, View.VISIBLE);
        }

        // Same three-way choice for the author line, read independently, so content and author may
        // be aligned differently.
        int authorGravity = AuthorGravityFeature.readAuthorGravity(extras);
        if (authorGravity ==  Gravity.LEFT) {
            remoteViews.setViewVisibility(R.id.author_left_tv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.author_center_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.author_right_tv, View.GONE);
        } else if (authorGravity == Gravity.CENTER) {
            remoteViews.setViewVisibility(R.id.author_left_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.author_center_tv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.author_right_tv, View.GONE);
        } else if (authorGravity == Gravity.RIGHT) {
            remoteViews.setViewVisibility(R.id.author_left_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.author_center_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.author_right_tv, View.VISIBLE);
        }

        // Runs after the alignment step, so hiding the author overrides whichever copy the gravity
        // made visible.
        if (!AuthorShowPage.isAuthorShown(extras)) {
            remoteViews.setViewVisibility(R.id.author_left_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.author_center_tv, View.GONE);
            remoteViews.setViewVisibility(R.id.author_right_tv, View.GONE);
        }

        // Author views get no click intent, so only taps on the card and the three content copies
        // reach onBroadcast, matching the ids it checks.
        remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        remoteViews.bindClickIntent(R.id.content_left_tv, new Intent());
        remoteViews.bindClickIntent(R.id.content_center_tv, new Intent());
        remoteViews.bindClickIntent(R.id.content_right_tv, new Intent());
        return remoteViews;
    }

    /**
     * Both callbacks receive this widget and the flag, telling a card tap (true) from a save or
     * auto refresh (false).
     */
    public final void reportUsageAndOpen(ExtrasJson extras, boolean isOpenClick) {
        HitokotoApi.request(extras, new CardOpenCallback(this, isOpenClick),
                new SentenceUpdateCallback(this, isOpenClick));
    }
}
