/*
 * Shows the stored "hitokoto" sentence, or a fixed sample, in a left-aligned chat bubble beside an
 * avatar loaded from the "head" setting. onBroadcast dispatches taps by view id: the whole layout
 * starts a new sentence request, the bubble copies sentence and source, and the avatar launches
 * the "launch" target when one is set. onSave, and shouldIntercept when auto update is enabled,
 * start the same request with the open flag false. obtainView returns a preview that only sets the
 * sample text on a layout built by ColorUtils.
 */
package com.jalnezo.widget.sentence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;

import com.xxxlin.core.utils.ToastUtils;

import unnamed.AppUtils;
import unnamed.AutoUpdateFeatureView;
import unnamed.BubbleRemoteViews;
import unnamed.ColorUtils;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.DesignPageAnnotation;
import unnamed.SentenceLoadCallback;
import unnamed.SentenceResultCallback;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;
import unnamed.WidgetTabsFragment;

@WidgetInfo(widgetName = "句子集#1",
        widgetDescription = "",
        previewWidth = 4, previewHeight = 1,
        needWidth = 2, needHeight = 1,
        widgetId = 53,
        searchId = 1053)
@DesignPageAnnotation(WidgetTabsFragment.class)
public class BubbleSentenceWidget extends WidgetBase {
    public BubbleSentenceWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Settings are read again at each tap, so the launch target and request reflect the latest
        // saved values.
        ExtrasJson extrasModify = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            reportUsageAndOpen(extrasModify, true);
        } else if (viewId == R.id.chat_content) {
            String titleText = layoutHelper.getString("hitokoto", "");
            String fromText = layoutHelper.getString("from", "");
            if (!TextUtils.isEmpty(titleText)) {
                // Joining with a newline means "A" and "B" are copied as "A\nB". An empty sentence
                // skips both the copy and the toast.
                AppUtils.copyToClipboard(context, titleText + "\n" + fromText);
                // The confirmation comes from a string resource rather than a literal.
                ToastUtils.show(R.string.appwidget_sentence_copied_sentence);
            }
        } else if (viewId == R.id.chat_img) {
            String launch = extrasModify.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                AppUtils.launchTarget(context, launch);
            }
        }

    }

    @Override
    public void onSave(PrefStore extras) {
        reportUsageAndOpen(extras, false);
    }

    @Override
    public boolean shouldIntercept(PrefStore extras) {
        // A disabled auto update returns false untouched. An enabled one triggers a background
        // request and returns true.
        if (!AutoUpdateFeatureView.isAutoUpdate(extras)) {
            return false;
        } else {
            reportUsageAndOpen(extras, false);
            return true;
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        CommRemoteviewsBubbleLeftPreviewBinding binding = ColorUtils.createBubbleLeftPreview(widgetContext);
        binding.chatContent.setText("我做得最正确的一件事就是买了万象小组件会员");
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extras = widgetContext.extras;
        String text = "我做得最正确的一件事就是买了万象小组件会员";
        BubbleRemoteViews remoteViews = new BubbleRemoteViews(this, widgetContext);
        // When "head" is empty or missing, the launcher icon resource is passed as the fallback
        // image.
        remoteViews.setImageFromUri(R.id.chat_img, extras.get("head", String.class, ""),
                R.drawable.ic_launcher_circle_full);
        // Falls back to the sample text until a sentence has been stored.
        String titleText = layoutHelper.getString("hitokoto", text);
        remoteViews.setContent(titleText);
        remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.chat_content, new Intent());
            remoteViews.bindClickIntent(R.id.chat_img, new Intent());
        } else {
            remoteViews.bindClickIntent(R.id.chat_content, new Intent());
            // The avatar's click depends on the "launch" setting itself. With no target the tap
            // opens the design page; with one it gets a click intent that onBroadcast resolves
            // into a launch.
            if (TextUtils.isEmpty(extras.get("launch", String.class, null))) {
                remoteViews.setOnClickPendingIntent(R.id.chat_img, getDesignPendingIntent());
            } else {
                remoteViews.bindClickIntent(R.id.chat_img, new Intent());
            }
        }
        return remoteViews;
    }

    /**
     * The true/false flag travels into both callbacks, separating a layout tap from a save or auto
     * refresh.
     */
    public final void reportUsageAndOpen(ExtrasJson extras, boolean isOpenClick) {
        HitokotoApi.request(extras, new SentenceLoadCallback(this, isOpenClick),
                new SentenceResultCallback(this, isOpenClick));
    }
}
