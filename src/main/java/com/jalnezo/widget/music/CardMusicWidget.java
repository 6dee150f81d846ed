/*
 * Renders the card-style music widget. The live widget comes from the inherited createLayout,
 * which builds from the card layout returned by getLayoutId. obtainView builds a static preview:
 * it binds the same chain of views as the parent class on a preview layout, colours them with the
 * context's font colour, shows a fixed sample title, and loads bundled album art through Glide. It
 * reads no media session state.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.FeatureBgRadiusItem;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetRemoteViews;
import unnamed.RootHolder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.MusicSettingsFragment;
import unnamed.WidgetInfo;
import unnamed.LayoutHolder;
import unnamed.TextBuilder;
import unnamed.WidgetContext;
import unnamed.PrefStore;
import com.bumptech.glide.Glide;

/**
 * 音乐卡片
 */
@DesignPageAnnotation(MusicSettingsFragment.class)
@WidgetInfo(widgetName = "音乐小部件#4",
        needHeight = 2,
        needWidth = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 60,
        widgetDescription = "",
        searchId = 1060)
public class CardMusicWidget extends MusicWidget{

    /**
     * Passes both arguments straight to MusicWidget, so all click handling and lifecycle behaviour
     * is inherited unchanged.
     */
    public CardMusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * The inherited createLayout calls getLayoutId(), so this override is what puts the live card
     * widget on the card layout instead of the default music layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.appwidget_music_card;
    }

    /**
     * Builds the preview view from fixed content only. The title, icons and album art never depend
     * on a running player or on the chosen launch package.
     */
    @Override
    public View obtainView(WidgetContext appWidgetContext) {
        int colorValue = appWidgetContext.fontColor;
        PrefStore prefStore = appWidgetContext.extras;

        // Writes a corner radius of 0 into the context's extras before anything is bound, so the
        // background applied below is drawn with that radius.
        FeatureBgRadiusItem.saveRadius(prefStore, 0);

        // The preview uses a separate preview layout, not getLayoutId(). It still needs every id
        // bound below, from parent_layout through next_btn.
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_music_card_preview);
        HashMap viewProxyHashMap = new HashMap<>();

        RootHolder childViewProxy = new RootHolder(remoteViews, R.id.parent_layout);
        // Each bind call receives the previous view's id and holder plus the next id, and returns
        // the holder for that next id. The calls must stay in this order because each one feeds
        // the following call.
        WidgetBackgroundView bgImg = TextBuilder.bindRootView(
                R.id.parent_layout,
                viewProxyHashMap,
                childViewProxy,
                remoteViews,
                R.id.bg_img);

        WidgetBackgroundView artImg = TextBuilder.bindView(
                R.id.bg_img,
                viewProxyHashMap,
                bgImg,
                remoteViews,
                R.id.art_img);

        LayoutHolder containerLayout = TextBuilder.bindIndexedView(
                R.id.art_img,
                viewProxyHashMap,
                artImg,
                remoteViews,
                R.id.app_icon_and_title_layout);

        WidgetBackgroundView appIconImg = TextBuilder.bindContainer(
                R.id.app_icon_and_title_layout,
                viewProxyHashMap,
                containerLayout,
                remoteViews,
                R.id.app_icon_img);

        TextHolder musicTitleTv = TextBuilder.bindTextView(
                R.id.app_icon_img,
                viewProxyHashMap,
                appIconImg,
                remoteViews,
                R.id.music_title_tv);

        WidgetBackgroundView preBtn = TextBuilder.bindControlView(
                R.id.music_title_tv,
                viewProxyHashMap,
                musicTitleTv,
                remoteViews,
                R.id.pre_btn);

        WidgetBackgroundView playBtn = TextBuilder.bindView(
                R.id.pre_btn,
                viewProxyHashMap,
                preBtn,
                remoteViews,
                R.id.play_btn);

        WidgetBackgroundView nextBtn = TextBuilder.bindView(
                R.id.play_btn,
                viewProxyHashMap,
                playBtn,
                remoteViews,
                R.id.next_btn);

        // next_btn is the last link, and no later bind call receives its holder, so it is stored
        // in the map here under its own id.
        viewProxyHashMap.put(R.id.next_btn, nextBtn);

        PrefStore activityParams = appWidgetContext.extras;
        bgImg.applyDefaultBackground(appWidgetContext);
        childViewProxy.applyGravityPadding(appWidgetContext.size, activityParams, false);

        int color = colorValue;
        // The title is a fixed sample string, written straight through the holder's remote views
        // and view id, so the preview looks like a playing track.
        musicTitleTv.remoteViews.setTextViewText(musicTitleTv.viewId, "\u96e8\u4e00\u76f4\u4e0b - \u5f20\u5b87");
        musicTitleTv.setTextColor(color);
        preBtn.setTint(color);
        // The preview always uses alpha 255 (fully opaque). It ignores any saved alpha setting,
        // unlike createLayout, which reads one.
        preBtn.setAlpha(255);
        playBtn.setTint(color);
        playBtn.setAlpha(255);
        playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);
        nextBtn.setTint(color);
        nextBtn.setAlpha(255);
        appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24);
        appIconImg.setTint(color);
        appIconImg.setAlpha(255);

        // submit().get() blocks the calling thread until Glide has decoded the bundled image,
        // scaled to 250×250 pixels by override.
        try {
            Bitmap albumBitmap = Glide
                    .with(context)
                    .asBitmap()
                    .load(R.drawable.appwidget_music_square_img_previvew_album)
                    .override(250, 250)
                    .submit()
                    .get();
            artImg.setBitmap(albumBitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            artImg.setImageResource(R.drawable.appwidget_music_album);
        }

        // Turns the built remote views into a View for the given context, passing null as the
        // parent.
        return remoteViews.apply(appWidgetContext.context, null);
    }
}
