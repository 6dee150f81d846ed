/*
 * Renders a one-row sentence widget with a round head image and a sentence bubble. The text comes
 * from the "hitokoto" value held by layoutHelper, or a fixed sample sentence when none is stored.
 * Taps arrive in onBroadcast keyed by view id: the whole layout starts a new sentence request, the
 * text copies sentence and source to the clipboard, and the head image launches the stored
 * "launch" target. onSave, and shouldIntercept when auto update is on, start the same request
 * through reportUsageAndOpen with the open flag false. obtainView builds an inflated preview,
 * while createLayout builds the remote views shown on the home screen.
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
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBlockPreviewBinding;

import com.xxxlin.core.utils.ToastUtils;

import unnamed.AppUtils;
import unnamed.AutoUpdateFeatureView;
import unnamed.BgColorFeature;
import unnamed.BlockRemoteViews;
import unnamed.ClickActionSetting;
import unnamed.ColorUtils;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FullDesignTabs;
import unnamed.DesignPageAnnotation;
import unnamed.SentenceOpenCallback;
import unnamed.ToastCallback;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(widgetName = "句子集#3",
        widgetDescription = "",
        previewWidth = 4, previewHeight = 1,
        needWidth = 2, needHeight = 1,
        widgetId = 55,
        searchId = 1055)
@DesignPageAnnotation(FullDesignTabs.class)
public class BlockSentenceWidget extends WidgetBase {
    public BlockSentenceWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Settings are reloaded on every tap, so the request and the launch target use the values
        // saved most recently rather than those present when the layout was built.
        ExtrasJson extrasModify = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            reportUsageAndOpen(extrasModify, true);
        } else if (viewId == R.id.title_tv) {
            String titleText = layoutHelper.getString("hitokoto", "");
            String fromText = layoutHelper.getString("from", "");
            if (!TextUtils.isEmpty(titleText)) {
                // Sentence and source are joined by a newline: "A" and "B" give "A\nB". With no
                // stored source the copy ends in a bare newline, and nothing is copied while no
                // sentence has been stored.
                AppUtils.copyToClipboard(context, titleText + "\n" + fromText);
                ToastUtils.show("已复制句子集内容", Toast.LENGTH_SHORT);
            }
        } else if (viewId == R.id.head_img) {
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
        // With auto update off it returns false and makes no request. Otherwise it starts a
        // refresh with the open flag false and returns true.
        if (!AutoUpdateFeatureView.isAutoUpdate(extras)) {
            return false;
        } else {
            reportUsageAndOpen(extras, false);
            return true;
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        CommRemoteviewsBlockPreviewBinding binding = CommRemoteviewsBlockPreviewBinding.inflate(LayoutInflater.from(widgetContext.context));
        binding.headImg.setImageResource(R.drawable.img_raccoon_circle);
        String text = "我做得最正确的一件事就是买了万象小组件会员";
        binding.titleTv.setText(text);
        // Night mode takes the theme text color, and day mode forces white text over the tinted
        // background.
        binding.titleTv.setTextColor(widgetContext.night ? ColorUtils.getTextColor(widgetContext) : Color.WHITE);
        binding.bgImg.setImageResource(ColorUtils.getBubbleBgRes(15));
        binding.bgImg.setColorFilter(BgColorFeature.getColor(widgetContext.extras, widgetContext.widgetId));
        // At night the tinted background is fully opaque (255 of 255). By day it drops to 48 of
        // 255, so the tint stays faint behind the white text.
        binding.bgImg.setImageAlpha(widgetContext.night ? 255 : 48);
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extras = widgetContext.extras;
        String text = "我做得最正确的一件事就是买了万象小组件会员";
        BlockRemoteViews remoteViews = new BlockRemoteViews(this, widgetContext);
        // Until a sentence has been stored, the sample text is shown instead.
        String titleText = layoutHelper.getString("hitokoto", text);
        remoteViews.setContent(titleText);
        remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        // The text gets a click intent in both branches, so only the head image differs. It opens
        // the design page when ClickActionSetting has no action stored, and otherwise gets a click
        // intent like the other views.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.title_tv, new Intent());
            remoteViews.bindClickIntent(R.id.head_img, new Intent());
        } else {
            remoteViews.bindClickIntent(R.id.title_tv, new Intent());
            if (TextUtils.isEmpty(ClickActionSetting.getClickAction(widgetContext.extras))) {
                remoteViews.setOnClickPendingIntent(R.id.head_img, getDesignPendingIntent());
            } else {
                remoteViews.bindClickIntent(R.id.head_img, new Intent());
            }
        }
        return remoteViews;
    }

    /**
     * Both callbacks are built from this widget and the same flag, so the request's outcome can
     * tell a tap on the layout (true) from a save or auto refresh (false).
     */
    public final void reportUsageAndOpen(ExtrasJson extras, boolean isOpenClick) {
        HitokotoApi.request(extras, new SentenceOpenCallback(this, isOpenClick),
                new ToastCallback(this, isOpenClick));
    }
}
