/*
 * Shows a stored sentence and its source in a card widget and refreshes them through HitokotoApi.
 * Every request goes through requestData, which keeps at most one queued Runnable in
 * pendingRequest on the main handler. requestDataIfNeeded adds a ten-minute throttle on the stored
 * "data_request_time" and is reached from onSave and shouldIntercept. A background tap calls
 * requestData directly. createLayout reads the stored "hitokoto" and "from" strings and styles
 * three alignment copies of each text row. It binds click intents on the content copies, whose ids
 * onBroadcast handles by copying the text.
 */
package com.jalnezo.widget.sentence.miui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.HitokotoApi;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;

import unnamed.AuthorGravityFeature;
import unnamed.AuthorShowPage;
import unnamed.AutoUpdateFeatureView;
import unnamed.FontSizeSlider;
import unnamed.FontStyleItem;
import unnamed.HitokotoCallback;
import unnamed.RequestCallback;
import unnamed.DesignTabsFullPage;
import unnamed.ColorUtils;
import unnamed.WidgetProviderInfo;
import unnamed.DesignPageAnnotation;
import unnamed.ValueRunnable;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetInfo;
import unnamed.ContentGravityFeature;
import unnamed.RootHolder;
import unnamed.TextHolder;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;
import unnamed.Logger;

@WidgetInfo(previewHeight = 2, previewWidth = 2, searchId = 1086, widgetDescription = "", widgetId = 86, widgetName = "句子集 2x2")
@DesignPageAnnotation(DesignTabsFullPage.class)
@WidgetProviderInfo(MiuiSentence2x2WidgetProvider.class)
public class MiuiSentence2x2Widget extends WidgetBase {

    /**
     * Holds the currently queued request, or null. requestData cancels and replaces it, and
     * onResult cancels and clears it.
     */
    public Runnable pendingRequest = null;

    public MiuiSentence2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Taps are told apart by view id. A background tap forces an immediate manual refresh, but
     * only when auto-update is off; with auto-update on it does nothing here. A tap on any of the
     * three content copies copies the sentence and its source to the clipboard, separated by a
     * newline.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int id) {
        PrefStore config = loadWidgetSettings();
        if (id == android.R.id.background) {
            if (!AutoUpdateFeatureView.isAutoUpdate(config)) {
                requestData(config, false, true);
            }
        } else if (id == R.id.content_left_tv ||
                id == R.id.content_center_tv ||
                id == R.id.content_right_tv) {
            String content = layoutHelper.getString("hitokoto", "");
            String author = layoutHelper.getString("from", "");
            // Nothing is copied or toasted until a sentence has been stored. An empty source still
            // gives the sentence followed by a bare newline.
            if (!TextUtils.isEmpty(content)) {
                AppUtils.copyToClipboard(context, content + '\n' + author);
                ToastUtils.show("已复制句子集内容", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * A save goes through the throttled path, so within ten minutes of the last request it only
     * calls finishRefresh.
     */
    @Override
    public void onSave(PrefStore prefStore) {
        requestDataIfNeeded(prefStore);
    }

    /**
     * Always returns false. When auto-update is on, it also starts a throttled request as a side
     * effect.
     */
    @Override
    public boolean shouldIntercept(PrefStore prefStore) {
        if (AutoUpdateFeatureView.isAutoUpdate(prefStore)) {
            requestDataIfNeeded(prefStore);
        }
        return false;
    }

    /**
     * Cancels a request still waiting on the main handler and clears the field; removeCallbacks
     * cannot stop one that has already started.
     */
    @Override
    public void onResult(int requestCode, int resultCode, String action, String data) {
        Logger.log("onRestored");
        if (pendingRequest != null) {
            BaseApplication.mainHandler.removeCallbacks(pendingRequest);
            pendingRequest = null;
        }
    }

    /**
     * Allows at most one request per 600000 ms. Math.abs also counts a stored time in the future
     * as recent. Example: stored 1000000 and now 1300000 give 300000, so only finishRefresh runs;
     * now 1700000 gives 700000, so a delayed request is queued. A missing value reads as 0 and
     * never counts as recent.
     */
    public final void requestDataIfNeeded(PrefStore prefStore) {
        long requestTime = layoutHelper.getLong("data_request_time", 0);
        Logger.log("autoRequestData lastRequestTime=" + requestTime);
        if (Math.abs(requestTime - System.currentTimeMillis()) < 1000 * 60 * 10) {
            finishRefresh();
            return;
        }
        // The time is stored before the request runs, so a failed request still blocks this path
        // for ten minutes.
        layoutHelper.putLong("data_request_time", System.currentTimeMillis());
        requestData(prefStore, true,false);
    }

    /**
     * Cancels any earlier queued request first, so only the newest one runs. isDelay waits 3000
     * ms; otherwise the request is posted at once. manualRefresh is passed through to
     * RequestCallback.
     */
    public final void requestData(PrefStore prefStore, boolean isDelay,boolean manualRefresh) {
        if (pendingRequest != null) {
            BaseApplication.mainHandler.removeCallbacks(pendingRequest);
        }
        pendingRequest = new ValueRunnable(prefStore) {
            @Override
            public void execute(Object ignore) {
                HitokotoApi.request(prefStore, new HitokotoCallback(MiuiSentence2x2Widget.this), new RequestCallback(MiuiSentence2x2Widget.this, manualRefresh));
            }
        };
        if (isDelay) {
            BaseApplication.postToMainThread(pendingRequest,3000);
        } else {
            BaseApplication.mainHandler.post(pendingRequest);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        PrefStore config = context.extras;
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_sentence_miui_card);
        HashMap idHolderMap = new HashMap<>();

        // Each chain call gets the previous view id and holder plus the shared idHolderMap. The
        // last holder, author_right_tv, is added to the map by hand.
        RootHolder rootHolder = new RootHolder(layout, android.R.id.background);
        WidgetBackgroundView bgViewHolder = TextBuilder.bindBackground(android.R.id.background, idHolderMap,rootHolder, layout, R.id.bg_img);
        TextHolder contentCenterTv = TextBuilder.chainTextFromBackground(R.id.bg_img, idHolderMap,bgViewHolder, layout, R.id.content_center_tv);
        TextHolder contentLeftTv = TextBuilder.chainText(R.id.content_center_tv, idHolderMap, contentCenterTv, layout, R.id.content_left_tv);
        TextHolder contentRightTv = TextBuilder.chainText(R.id.content_left_tv, idHolderMap, contentLeftTv, layout, R.id.content_right_tv);
        TextHolder authorCenterTv = TextBuilder.chainText(R.id.content_right_tv, idHolderMap, contentRightTv, layout, R.id.author_center_tv);
        TextHolder authorLeftTv = TextBuilder.chainText(R.id.author_center_tv, idHolderMap, authorCenterTv, layout, R.id.author_left_tv);
        TextHolder authorRightTv = TextBuilder.chainText(R.id.author_left_tv, idHolderMap, authorLeftTv, layout, R.id.author_right_tv);
        idHolderMap.put(R.id.author_right_tv, authorRightTv);

        bgViewHolder.applyBackgroundConfig(context);

        int textColor = ColorUtils.getTextColor(context);
        contentLeftTv.setTextColor(textColor);
        contentCenterTv.setTextColor(textColor);
        contentRightTv.setTextColor(textColor);
        authorLeftTv.setTextColor(textColor);
        authorCenterTv.setTextColor(textColor);
        authorRightTv.setTextColor(textColor);

        // The size defaults to 14 and is set in dip on all six views, the sentence and source
        // alike.
        float fontSize = FontSizeSlider.getFontSize(config, 14);
        contentLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        contentCenterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        contentRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        authorLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        authorCenterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        authorRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

        // These defaults show until a request has stored data. The source line is always prefixed
        // with "—— ".
        String contentString = layoutHelper.getString("hitokoto", "此时相望不相闻，原逐月华流照君");
        String authorString = TextBuilder.of("—— ")
                .append(layoutHelper.getString("from", "春江花月夜"))
                .toString();
        boolean isBold = FontStyleItem.readBold(config, false);
        contentLeftTv.setText(contentString, isBold);
        contentCenterTv.setText(contentString, isBold);
        contentRightTv.setText(contentString, isBold);
        rootHolder.setContentDescription(contentString + authorString);
        authorLeftTv.setText(authorString, isBold);
        authorCenterTv.setText(authorString, isBold);
        authorRightTv.setText(authorString, isBold);

        // Only the copy that matches the gravity is made visible. A value other than LEFT, CENTER
        // or RIGHT leaves the visibilities as the layout declares them.
        int textGravity = ContentGravityFeature.readContentGravity(config);
        if (textGravity == Gravity.LEFT) {
            contentLeftTv.setVisibility(View.VISIBLE);
            contentCenterTv.setVisibility(View.GONE);
            contentRightTv.setVisibility(View.GONE);
        } else if (textGravity == Gravity.CENTER) {
            contentLeftTv.setVisibility(View.GONE);
            contentCenterTv.setVisibility(View.VISIBLE);
            contentRightTv.setVisibility(View.GONE);
        } else if (textGravity == Gravity.RIGHT) {
            contentLeftTv.setVisibility(View.GONE);
            contentCenterTv.setVisibility(View.GONE);
            contentRightTv.setVisibility(View.VISIBLE);
        }

        int authorGravity = AuthorGravityFeature.readAuthorGravity(config);
        if (authorGravity == Gravity.LEFT) {
            authorLeftTv.setVisibility(View.VISIBLE);
            authorCenterTv.setVisibility(View.GONE);
            authorRightTv.setVisibility(View.GONE);
        } else if (authorGravity == Gravity.CENTER) {
            authorLeftTv.setVisibility(View.GONE);
            authorCenterTv.setVisibility(View.VISIBLE);
            authorRightTv.setVisibility(View.GONE);
        } else if (authorGravity == Gravity.RIGHT) {
            authorLeftTv.setVisibility(View.GONE);
            authorCenterTv.setVisibility(View.GONE);
            authorRightTv.setVisibility(View.VISIBLE);
        }

        // This must come after the gravity block, so that hiding all three source copies overrides
        // the one made visible there.
        boolean authorShown = AuthorShowPage.isAuthorShown(config);
        if (!authorShown) {
            authorLeftTv.setVisibility(View.GONE);
            authorCenterTv.setVisibility(View.GONE);
            authorRightTv.setVisibility(View.GONE);
        }

        // When the feature is off, the root opens the design page. In both branches each
        // buildClickIntent call receives the intent returned by the previous call, and the right
        // copy binds the last one. Only the enabled branch puts the root into that chain.
        if (!isFeatureEnabled()) {
            rootHolder.setOnClickPendingIntent(getDesignPendingIntent());
            Intent clickIntent = new Intent();
            Intent ctIntent = TextBuilder.buildClickIntent(contentLeftTv.remoteViews, contentLeftTv.viewId, clickIntent);
            Intent ccIntent = TextBuilder.buildClickIntent(contentCenterTv.remoteViews, contentCenterTv.viewId, ctIntent);
            contentRightTv.remoteViews.bindClickIntent(contentRightTv.viewId, ccIntent);
        } else {
            Intent clickIntent = new Intent();
            Intent riIntent = TextBuilder.buildClickIntent(rootHolder.remoteViews, rootHolder.viewId, clickIntent);
            Intent ctIntent = TextBuilder.buildClickIntent(contentLeftTv.remoteViews, contentLeftTv.viewId, riIntent);
            Intent ccIntent = TextBuilder.buildClickIntent(contentCenterTv.remoteViews, contentCenterTv.viewId, ctIntent);
            contentRightTv.remoteViews.bindClickIntent(contentRightTv.viewId, ccIntent);
        }
        return layout;
    }
}
