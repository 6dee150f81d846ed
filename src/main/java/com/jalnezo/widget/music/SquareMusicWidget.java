/*
 * Renders a square music card from the media session of the chosen player app, read through the
 * notification listener service. createLayout first sets paused defaults, then, when permission
 * and a package are present, overwrites title, cover and play state from the session, caching
 * title and cover so they survive while the player is not running. Clicks follow the same three
 * states in createLayout and onBroadcast: no listener access opens the permission dialog, no
 * package opens the music tab of the editor, otherwise the player is launched or sent media keys.
 * obtainView builds a static in-app preview.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.music.databinding.AppwidgetMusicSquareBinding;

import java.io.File;

import unnamed.ActivityHolder;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BooleanSetting;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.MusicTabsFragment;
import unnamed.PrefStore;
import unnamed.RootHolder;
import unnamed.SquareGravityFeature2;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 方形音乐: the cover fills the square, the state ("playing"/"paused") sits at the top, the
 * title at the bottom, with a play/pause button and an optional "next" pill (design_next_btn).
 */
@DesignPageAnnotation(MusicTabsFragment.class)
@WidgetInfo(widgetName = "音乐小部件#2",
        needHeight = 2,
        needWidth = 2,
        previewWidth = 2,
        previewHeight = 2,
        widgetId = 79,
        widgetDescription = "",
        searchId = 1079)
public class SquareMusicWidget extends MusicWidget {

    public SquareMusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // The package is read from saved settings at tap time; the media-key branches pass it even
        // when empty, since only the parent-layout branch checks it.
        String launchAppPkg = loadWidgetSettings().get("launch_app_package_name", String.class, null);
        if (viewId == R.id.parent_layout) {
            // Permission is checked before the package, so without listener access even a
            // configured widget opens the permission dialog.
            if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.launchDialogFragment(this, context, ActivityHolder.class, null);
            } else if (TextUtils.isEmpty(launchAppPkg)) {
                openEditorTab(context, context.getString(R.string.design_music));
            } else {
                AppUtils.launchTarget(context, launchAppPkg);
            }
        } else if (viewId == R.id.play_btn) {
            sendMediaKey(context, launchAppPkg, 1);
        } else if (viewId == R.id.next_wrap) {
            sendMediaKey(context, launchAppPkg, 2);
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // Preview only: nothing here reads the session or settings, and every color is white
        // regardless of the widget style.
        AppwidgetMusicSquareBinding binding = AppwidgetMusicSquareBinding.inflate(LayoutInflater.from(widgetContext.context));
        binding.album.setImageResource(R.drawable.appwidget_music_square_img_previvew_album);
        binding.tips.setText(R.string.playing);
        binding.tips.setTextColor(Color.WHITE);
        binding.title.setText("\u96e8\u4e00\u76f4\u4e0b - \u5f20\u5b87");
        binding.title.setTextColor(Color.WHITE);
        binding.playBtn.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24);
        binding.playBtn.setColorFilter(Color.WHITE);
        binding.nextIcon.setColorFilter(Color.WHITE);
        binding.nextText.setTextColor(Color.WHITE);
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore settings = widgetContext.extras;
        int color = ColorUtils.getTextColor(widgetContext);
        String launchAppPkg = AppSettings.getLaunchPackage(settings);
        // 显示「下一首」
        boolean showNext = BooleanSetting.readValue(settings, true);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_music_square);
        RootHolder parent = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView bgImg = new WidgetBackgroundView(remoteViews, R.id.bg_img);
        WidgetBackgroundView album = new WidgetBackgroundView(remoteViews, R.id.album);
        WidgetBackgroundView playBtn = new WidgetBackgroundView(remoteViews, R.id.play_btn);
        WidgetBackgroundView nextIcon = new WidgetBackgroundView(remoteViews, R.id.next_icon);

        bgImg.applyDefaultBackground(widgetContext);
        // 方形: pads the longer side so the content keeps a square at the stored gravity
        parent.applyGravityPadding(widgetContext.size, settings, true);
        parent.setGravity(SquareGravityFeature2.readGravityOr(settings, 51));

        // The style's text color goes on all three labels and, with alpha, on both icons.
        remoteViews.setTextColor(R.id.tips, color);
        remoteViews.setTextColor(R.id.title, color);
        remoteViews.setTextColor(R.id.next_text, color);
        playBtn.setTintWithAlpha(color);
        nextIcon.setTintWithAlpha(color);
        // Paused label, play icon and an empty cover are written first so every branch below
        // starts from them; only a playing session replaces the label and icon.
        playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);
        remoteViews.setViewVisibility(R.id.next_wrap, showNext ? View.VISIBLE : View.GONE);
        remoteViews.setTextViewText(R.id.tips, context.getString(R.string.paused));
        album.setBitmap(null);

        boolean granted = AppUtils.isNotificationListenerEnabled(context, CommNotificationListenerService.class);
        if (!granted) {
            remoteViews.setTextViewText(R.id.title, context.getString(R.string.not_music_permissions));
        } else if (TextUtils.isEmpty(launchAppPkg)) {
            remoteViews.setTextViewText(R.id.title, context.getString(R.string.please_pick_music_app));
        } else {
            File cacheFile = getWidgetCacheDir();
            MediaController controller = CommNotificationListenerService.findController(context, launchAppPkg);
            // A null controller leaves both metadata and state null, which takes the cached branch
            // and keeps the paused look.
            MediaMetadata metadata = controller == null ? null : controller.getMetadata();
            PlaybackState state = controller == null ? null : controller.getPlaybackState();
            Bitmap cover;
            if (metadata != null) {
                String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                // The title is remembered in layoutHelper so a later draw without metadata can
                // still show it.
                layoutHelper.putString("current_music_title", title);
                remoteViews.setTextViewText(R.id.title, title);
                cover = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                // Cover art falls back from ART to ALBUM_ART to DISPLAY_ICON, stopping at the
                // first non-null bitmap.
                if (cover == null) cover = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                if (cover == null) cover = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                // A found cover replaces the cache file and a missing one deletes it, so a stale
                // cover is not reused after a track without art.
                if (cover != null) {
                    UsageStatsUtils.saveBitmap(cacheFile, cover);
                } else {
                    UsageStatsUtils.deleteCachedBitmap(cacheFile);
                }
            } else {
                // Without metadata the last remembered title is shown, or music_app_not_run if
                // none was ever stored, and the cover is loaded from the cache file.
                remoteViews.setTextViewText(R.id.title,
                        layoutHelper.getString("current_music_title", context.getString(R.string.music_app_not_run)));
                cover = UsageStatsUtils.loadBitmap(cacheFile);
            }
            // If the cache load also gives null, the album keeps the null bitmap set above.
            if (cover != null) {
                album.setBitmap(cover);
            }
            // Any state other than STATE_PLAYING, including buffering, keeps the paused label and
            // play icon.
            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                remoteViews.setTextViewText(R.id.tips, context.getString(R.string.playing));
                playBtn.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24);
            }
        }

        // With the feature flag on, every click goes through onBroadcast, which repeats the
        // permission and package checks at tap time.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.play_btn, new Intent());
            remoteViews.bindClickIntent(R.id.next_wrap, new Intent());
        } else if (!granted) {
            parent.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
            playBtn.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
            remoteViews.setOnClickPendingIntent(R.id.next_wrap, SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
        } else if (TextUtils.isEmpty(launchAppPkg)) {
            String editorTab = context.getString(R.string.design_music);
            parent.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            playBtn.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            remoteViews.setOnClickPendingIntent(R.id.next_wrap, createTabPendingIntent(editorTab));
        } else {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.play_btn, new Intent());
            remoteViews.bindClickIntent(R.id.next_wrap, new Intent());
        }
        return remoteViews;
    }
}
