/*
 * Drives a home-screen music widget that mirrors the media session of a user-chosen player app and
 * sends transport keys to it. createLayout reads style settings and the launch package from the
 * widget's preferences. It then looks up that app's MediaController through the notification
 * listener service, shows title, art and play state, and wires click intents. onBroadcast receives
 * clicks by view id and either opens the editor, launches the app, or calls sendMediaKey. onSave
 * and onDestroy add and remove this widget's serialId in the service's static observedSerialIds
 * collection, so that collection depends on both calls being paired.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.BitmapSaver;
import unnamed.FeatureBgRadiusItem;
import unnamed.FontColorTab;
import unnamed.WidgetRemoteViews;
import unnamed.FontFamilyPage;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetBackgroundView;
import unnamed.MusicSettingsFragment;
import unnamed.WidgetInfo;
import unnamed.LayoutHolder;
import unnamed.RootHolder;
import unnamed.TextHolder;
import unnamed.ActivityHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.BooleanSetting;
import unnamed.WidgetContext;
import unnamed.AppSettings;
import unnamed.PrefStore;
import unnamed.Logger;
import com.bumptech.glide.Glide;

/**
 * 音乐小部件
 */
@DesignPageAnnotation(MusicSettingsFragment.class)
@WidgetInfo(widgetName = "音乐小部件#3",
        needHeight = 2,
        needWidth = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 42,
        widgetDescription = "",
        searchId = 1042)
public class MusicWidget extends WidgetBase {

    /**
     * Only forwards to WidgetBase. The context and widget id are kept there and used through
     * this.context and serialId.
     */
    public MusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Handles a click by the id of the view pressed. The ids tested here are the ones createLayout
     * wires to click intents.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {

        // Reads the saved player package under "launch_app_package_name", defaulting to null. Both
        // null and "" count as not chosen, via TextUtils.isEmpty.
        String launchAppPkg = loadWidgetSettings().get(
                "launch_app_package_name",
                String.class,
                null);

        String editorTab = context.getString(R.string.design_music);

        // A root click opens the music editor tab if the listener permission is off or no package
        // is saved. When both hold, no branch below matches parent_layout, so nothing further
        // happens.
        if (viewId == R.id.parent_layout) {
            if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                openEditorTab(context, editorTab);
                return;
            }
            if (TextUtils.isEmpty(launchAppPkg)) {
                openEditorTab(context, editorTab);
                return;
            }
        }
        // Art or title-row click: listener off opens the ActivityHolder dialog fragment; no
        // package opens the editor tab; otherwise the chosen app is launched.
        if (viewId == R.id.art_img || viewId == R.id.app_icon_and_title_layout) {
            if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.launchDialogFragment(this, context, ActivityHolder.class, null);
            } else if (TextUtils.isEmpty(launchAppPkg)) {
                openEditorTab(context, editorTab);
            } else {
                AppUtils.launchTarget(context, launchAppPkg);
            }
        } else if (viewId == R.id.pre_btn) {
            sendMediaKey(context, launchAppPkg, 0);
        } else if (viewId == R.id.play_btn) {
            sendMediaKey(context, launchAppPkg, 1);
        } else if (viewId == R.id.next_btn) {
            sendMediaKey(context, launchAppPkg, 2);
        }
    }

    /**
     * Registers this widget's serialId in the listener service's shared static collection whenever
     * settings are saved. Saving more than once calls add again with the same id.
     */
    @Override
    public void onSave(PrefStore settings) {
        CommNotificationListenerService.observedSerialIds.add(serialId);
    }

    /**
     * The parent's teardown runs first, then the serialId is removed, so the service's collection
     * stops listing a destroyed widget.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommNotificationListenerService.observedSerialIds.remove(serialId);
    }

    /**
     * Builds the default preview with fixed content: sample title, font-colour tints at full
     * alpha, and bundled art. It does the same as the card subclass's version, but on this class's
     * preview layout.
     */
    @Override
    public View obtainView(WidgetContext appWidgetContext) {
        int colorValue = appWidgetContext.fontColor;
        PrefStore prefStore = appWidgetContext.extras;

        // Stores a corner radius of 0 in the extras before the background is applied below.
        FeatureBgRadiusItem.saveRadius(prefStore, 0);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_music_default_preview);
        HashMap viewProxyHashMap = new HashMap<>();

        RootHolder childViewProxy = new RootHolder(remoteViews, R.id.parent_layout);
        // Each bind call takes the previous view's id and holder plus the next id, and returns the
        // holder used by the following call. The order from parent_layout to next_btn must be
        // kept.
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

        // The last holder is put in the map directly because no further bind call receives it.
        viewProxyHashMap.put(R.id.next_btn, nextBtn);

        PrefStore activityParams = appWidgetContext.extras;
        bgImg.applyDefaultBackground(appWidgetContext);
        childViewProxy.applyGravityPadding(appWidgetContext.size, activityParams, false);

        int color = colorValue;
        // A fixed sample title is written through the holder's remote views; it does not reflect
        // any media session.
        musicTitleTv.remoteViews.setTextViewText(musicTitleTv.viewId, "\u96e8\u4e00\u76f4\u4e0b - \u5f20\u5b87");
        musicTitleTv.setTextColor(color);
        preBtn.setTint(color);
        preBtn.setAlpha(255);
        playBtn.setTint(color);
        playBtn.setAlpha(255);
        playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);
        nextBtn.setTint(color);
        nextBtn.setAlpha(255);
        appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24);
        appIconImg.setTint(color);
        appIconImg.setAlpha(255);

        // Glide's submit().get() blocks until a 250×250 bitmap of the bundled preview art is
        // ready. On failure or interrupt, the static album drawable is used instead.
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

        // Converts the built remote views into a View for the context, with a null parent.
        return remoteViews.apply(appWidgetContext.context, null);
    }

    /**
     * Builds the live widget from current settings and media state; the view bindings here must
     * match the ids handled by onBroadcast.
     */
    @Override
    public WidgetRemoteViews2 createLayout(final WidgetContext appWidgetContext) {
        final PrefStore prefStore = appWidgetContext.extras;
        final int colorValue = appWidgetContext.fontColor;
        // The alpha setting defaults to 255 (opaque), and the text colour defaults to the
        // context's font colour. Both are reused below for every tint.
        final int fontColorValue = FontColorTab.readAlpha(prefStore, 255);
        final int fontFamilyColorValue = FontFamilyPage.getTextColor(prefStore, colorValue);

        final String launchAppPkg = AppSettings.getLaunchPackage(prefStore);

        // This boolean setting, defaulting to true, later decides whether art_img is VISIBLE or
        // GONE.
        boolean bgVisible = BooleanSetting.readValue(prefStore, true);

        // Uses getLayoutId(), so a subclass that overrides it changes the live layout without
        // touching this method.
        final WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, getLayoutId());
        HashMap viewProxyHashMap = new HashMap<>();

        RootHolder childViewProxy = new RootHolder(remoteViews, R.id.parent_layout);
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

        viewProxyHashMap.put(R.id.next_btn, nextBtn);


        bgImg.applyDefaultBackground(appWidgetContext);
        childViewProxy.applyGravityPadding(appWidgetContext.size, prefStore, false);
        if (bgVisible) artImg.setVisibility(View.VISIBLE);
        else artImg.setVisibility(View.GONE);
        // setAlphaComponent replaces only the alpha byte. For example, colour 0xFF336699 with
        // alpha 128 becomes 0x80336699.
        musicTitleTv.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(fontFamilyColorValue, fontColorValue));
        // "App not running" is the starting title. The branches below overwrite it with a
        // pick-an-app prompt or real track data.
        musicTitleTv.setText(context.getString(R.string.music_app_not_run));
        preBtn.setTint(fontFamilyColorValue);
        preBtn.setAlpha(fontColorValue);
        playBtn.setTint(fontFamilyColorValue);
        playBtn.setAlpha(fontColorValue);
        playBtn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);
        nextBtn.setTint(fontFamilyColorValue);
        nextBtn.setAlpha(fontColorValue);
        appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24);
        appIconImg.setTint(fontFamilyColorValue);
        appIconImg.setAlpha(fontColorValue);

        // With the listener permission off, or no package chosen, only the prompt is shown. No
        // media lookup happens, and the icon stays the tinted note.
        if (!AppUtils.isNotificationListenerEnabled(context, CommNotificationListenerService.class)) {
            musicTitleTv.setText(context.getString(R.string.please_pick_music_app));
        } else if (TextUtils.isEmpty(launchAppPkg)) {
            musicTitleTv.setText(context.getString(R.string.please_pick_music_app));
        } else {

            try {
                // Shows the chosen app's own icon. Tint is set to 0 and alpha to 255 here,
                // replacing the font-colour tint and alpha set above. Any failure, such as a
                // package that cannot be found, restores the note drawable.
                Drawable icon = context.getPackageManager().getApplicationIcon(launchAppPkg);
                Bitmap appIcon = BitmapSaver.toBitmap(icon);
                appIconImg.setBitmap(appIcon);
                appIconImg.setTint(0);
                appIconImg.setAlpha(255);
            } catch (Exception e) {
                appIconImg.setImageResource(R.drawable.ic_baseline_music_note_24);
            }

            // A per-widget cache file holds the last artwork, so renders without metadata can
            // still show it.
            File cacheFile = getWidgetCacheDir();

            // Either the controller or its metadata can be null, for example when the app has no
            // active session. Both are checked before the metadata is read.
            MediaController mediaController = CommNotificationListenerService.findController(context, launchAppPkg);
            MediaMetadata metadata = mediaController == null ? null : mediaController.getMetadata();
            PlaybackState mediaTinyPlayback = mediaController == null ? null : mediaController.getPlaybackState();

            if (mediaController != null && metadata != null) {
                String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE) + " - " +
                        metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                // The title is stored in layoutHelper and read back. When the session later
                // disappears, the else branch can still show the last known title, instead of the
                // "not running" default.
                layoutHelper.putString("current_music_title", title);
                musicTitleTv.setText(layoutHelper.getString("current_music_title", context.getString(R.string.music_app_not_run)));

                // Artwork is tried in order: ART, then ALBUM_ART, then DISPLAY_ICON. The first
                // non-null bitmap is used.
                Bitmap musicIcon = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                if (musicIcon == null) musicIcon = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                if (musicIcon == null) musicIcon = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                if (musicIcon != null) {
                    // Passes the bitmap through Glide synchronously. If that fails or is
                    // interrupted, the original bitmap is kept, because the assignment never
                    // happens.
                    try {
                        musicIcon = Glide
                                .with(context)
                                .asBitmap()
                                .load(musicIcon)
                                .submit()
                                .get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Art found is cached and shown. If none was found, the cache file is deleted, so
                // an earlier track's art is not shown on a later render.
                if (musicIcon != null) {
                    UsageStatsUtils.saveBitmap(cacheFile, musicIcon);
                    artImg.remoteViews.setImageViewBitmap(artImg.viewId, musicIcon);
                }else {
                    UsageStatsUtils.deleteFile(cacheFile);
                }
            } else {
                // With no live metadata, the last saved title and cached art are shown. The static
                // album drawable is used when the cache cannot be read.
                musicTitleTv.setText(layoutHelper.getString("current_music_title", context.getString(R.string.music_app_not_run)));
                Bitmap bitmap = UsageStatsUtils.readBitmap(cacheFile);
                if (bitmap == null) {
                    artImg.setImageResource(R.drawable.appwidget_music_album);
                }else {
                    artImg.remoteViews.setImageViewBitmap(artImg.viewId, bitmap);
                }
            }

            // The pause icon is shown only in STATE_PLAYING. Every other state, or no playback
            // state at all, keeps the play icon set earlier.
            if (mediaTinyPlayback != null && mediaTinyPlayback.getState() == PlaybackState.STATE_PLAYING) {
                playBtn.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24);
            }
        }

        // Each buildClickIntent call receives the intent returned by the previous one, starting
        // from an empty Intent. The last one is bound to next_btn. The order root, art, title row,
        // previous, play, next must be kept.
        if (isFeatureEnabled()) {
            Intent fillInIntent = new Intent();
            Intent pendingIntent = TextBuilder.buildClickIntent(
                    childViewProxy.remoteViews, childViewProxy.viewId, fillInIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    artImg.remoteViews, artImg.viewId, pendingIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    containerLayout.remoteViews, containerLayout.viewId, pendingIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    preBtn.remoteViews, preBtn.viewId, pendingIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    playBtn.remoteViews, playBtn.viewId, pendingIntent);

            nextBtn.remoteViews.bindClickIntent(nextBtn.viewId, pendingIntent);

        } else if (AppUtils.isNotificationListenerEnabled(context, CommNotificationListenerService.class)
                && !TextUtils.isEmpty(launchAppPkg)) {
            // In this branch the root opens the design screen through its own pending intent, so
            // the chain starts at art_img instead of the root.
            childViewProxy.setOnClickPendingIntent(getDesignPendingIntent());

            Intent fillInIntent = new Intent();
            Intent pendingIntent = TextBuilder.buildClickIntent(
                    artImg.remoteViews, artImg.viewId, fillInIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    containerLayout.remoteViews, containerLayout.viewId, pendingIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    preBtn.remoteViews, preBtn.viewId, pendingIntent);

            pendingIntent = TextBuilder.buildClickIntent(
                    playBtn.remoteViews, playBtn.viewId, pendingIntent);

            nextBtn.remoteViews.bindClickIntent(nextBtn.viewId, pendingIntent);
        } else {
            String editorTab = context.getString(R.string.design_music);
            childViewProxy.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            artImg.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            containerLayout.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            preBtn.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            playBtn.setOnClickPendingIntent(createTabPendingIntent(editorTab));
            nextBtn.setOnClickPendingIntent(createTabPendingIntent(editorTab));
        }

        return remoteViews;
    }

    // action: 0 = previous, 1 = play/pause, 2 = next
    public final void sendMediaKey(Context context, String packageName, int action){
        // With the listener permission off, the permission dialog is shown and no key is sent.
        // With no package chosen, the editor tab opens instead.
        if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
            DialogActivity.launchDialog(context, ActivityHolder.class);
        } else if (TextUtils.isEmpty(packageName)) {
            String editorTab = context.getString(R.string.design_music);
            openEditorTab(context, editorTab);
        } else {
            MediaController mediaController = CommNotificationListenerService.findController(context, packageName);
            // Action values other than 0, 1 or 2 match no case and do nothing. When no controller
            // is found for the package, the app is launched instead, so a later press can reach
            // its session.
            if (mediaController != null) {
                switch (action) {
                    case 0:
                        Logger.log("sendMediaButtonKey KEYCODE_MEDIA_PREVIOUS");
                        CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        break;
                    case 1:
                        Logger.log("sendMediaButtonKey KEYCODE_MEDIA_PLAY_PAUSE");
                        CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        break;
                    case 2:
                        Logger.log("sendMediaButtonKey KEYCODE_MEDIA_NEXT");
                        CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT);
                        break;
                }
            } else {
                AppUtils.launchTarget(context, packageName);
            }
        }
    }

    /**
     * Default live layout used by createLayout. Subclasses override this to change the layout,
     * while obtainView keeps using its own preview layout.
     */
    public int getLayoutId() {
        return R.layout.appwidget_music_default;
    }
}
