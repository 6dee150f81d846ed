/*
 * Shows the stored "hitokoto" sentence, or a fixed sample, in a chip next to a round head image.
 * Taps reach onBroadcast by view id: the chip layout starts a new sentence request, the text
 * copies sentence and source, and the head image launches the stored "launch" target. onSave, and
 * shouldIntercept when auto update is on, trigger the same request through reportUsageAndOpen with
 * the open flag false. obtainView inflates a preview tinted from BgColorFeature, and createLayout
 * builds the home-screen views through ChipRemoteViews.
 */
package com.jalnezo.widget.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

import com.xxxlin.core.utils.ToastUtils;

import unnamed.AppUtils;
import unnamed.AutoUpdateFeatureView;
import unnamed.BgColorFeature;
import unnamed.ChipRemoteViews;
import unnamed.WidgetTabsFragment;
import unnamed.ClickActionSetting;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.SentenceToastListener;
import unnamed.SentenceUpdateCallback2;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(widgetName = "句子集#2",
        widgetDescription = "",
        previewWidth = 4, previewHeight = 1,
        needWidth = 2, needHeight = 1,
        widgetId = 54,
        searchId = 1054)
@DesignPageAnnotation(WidgetTabsFragment.class)
public class ChipSentenceWidget extends WidgetBase {
    public ChipSentenceWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Fresh settings are loaded at each tap, so the launch target and request follow the
        // latest save.
        ExtrasJson extrasModify = loadWidgetSettings();
        // Here the tappable container is chip_layout, not parent_layout as in the other sentence
        // widgets.
        if (viewId == R.id.chip_layout) {
            reportUsageAndOpen(extrasModify, true);
        } else if (viewId == R.id.content_tv) {
            String titleText = layoutHelper.getString("hitokoto", "");
            String fromText = layoutHelper.getString("from", "");
            if (!TextUtils.isEmpty(titleText)) {
                // Sentence "A" and source "B" are copied as "A\nB". When the sentence is empty
                // nothing is copied and no toast appears.
                AppUtils.copyToClipboard(context, titleText + "\n" + fromText);
                ToastUtils.show("已复制句子集内容", Toast.LENGTH_SHORT);
            }
        } else if (viewId == R.id.head_img) {
            String launch = extrasModify.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                // An empty or missing "launch" value makes this tap do nothing.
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
        // Auto update off returns false immediately. Auto update on starts a request with the open
        // flag false and returns true.
        if (!AutoUpdateFeatureView.isAutoUpdate(extras)) {
            return false;
        } else {
            reportUsageAndOpen(extras, false);
            return true;
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        CommRemoteviewsChipLeftPreviewBinding binding = CommRemoteviewsChipLeftPreviewBinding
                .inflate(LayoutInflater.from(widgetContext.context));
        binding.headImg.setImageResource(R.drawable.img_raccoon_circle);
        String text = "我做得最正确的一件事就是买了万象小组件会员";
        binding.contentTv.setText(text);
        // Night mode uses the theme text color, and day mode uses white over the light tint.
        binding.contentTv.setTextColor(widgetContext.night ? ColorUtils.getTextColor(widgetContext) : Color.WHITE);
        binding.chipBgImg.setColorFilter(BgColorFeature.getColor(widgetContext.extras, widgetContext.widgetId));
        // The chip background is fully opaque (255) at night and only 48 of 255 by day.
        binding.chipBgImg.setImageAlpha(widgetContext.night ? 255 : 48);
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        String text = "我做得最正确的一件事就是买了万象小组件会员";
        ChipRemoteViews remoteViews = new ChipRemoteViews(this, widgetContext);
        // Shows the sample sentence until a real one has been stored.
        String titleText = layoutHelper.getString("hitokoto", text);
        remoteViews.setContent(titleText);
        remoteViews.bindClickIntent(R.id.chip_layout, new Intent());
        // Content gets a click intent in both branches; only the head image's click varies. With
        // no click action stored it opens the design page, otherwise it is bound for onBroadcast.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.content_tv, new Intent());
            remoteViews.bindClickIntent(R.id.head_img, new Intent());
        } else {
            remoteViews.bindClickIntent(R.id.content_tv, new Intent());
            if (TextUtils.isEmpty(ClickActionSetting.getClickAction(widgetContext.extras))) {
                remoteViews.setOnClickPendingIntent(R.id.head_img, getDesignPendingIntent());
            } else {
                remoteViews.bindClickIntent(R.id.head_img, new Intent());
            }
        }
        return remoteViews;
    }

    /**
     * Both callbacks carry this widget and the flag, distinguishing a chip tap from a save or auto
     * refresh.
     */
    public final void reportUsageAndOpen(ExtrasJson extras, boolean isOpenClick) {
        HitokotoApi.request(extras, new SentenceUpdateCallback2(this, isOpenClick),
                new SentenceToastListener(this, isOpenClick));
    }
}
