/*
 * Builds a music widget that mirrors the media session of one player app chosen by the user.
 * createLayout reads the saved extras and fills the remote views with default texts and tints.
 * When notification-listener access is granted and a player package is set, it then pulls the
 * title, artist, cover and playback state from that app's MediaController, caching them so that
 * later rebuilds without a live session still show the last track. In day mode the cover also
 * becomes a tinted 2.125:1 background, and a Palette swatch recolours the texts and buttons. Taps
 * come back through onBroadcast, which sends the three control buttons to sendMediaKey and the
 * other views to the editor, the permission dialog or the player app. onSave and onDestroy add and
 * remove this widget's serial id in the listener service's static observedSerialIds collection.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.BitmapSaver;
import unnamed.BooleanSetting;
import unnamed.BorderTransformation;
import unnamed.CommonUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.Logger;
import unnamed.MusicTabFragment;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SquareGravityFeature2;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.ActivityHolder;
import unnamed.PrefStore;
import unnamed.ColorUtils;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;

/**
 * Registration metadata: ids, display name and the 4 by 2 size in the units WidgetInfo uses, plus
 * the design page class that edits this widget.
 */
@WidgetInfo(searchId = 1078,
        widgetId = 78,
        widgetName = "音乐小部件#1",
        widgetDescription = "",
        needHeight = 2,
        needWidth = 4,
        previewHeight = 2,
        previewWidth = 4)
@DesignPageAnnotation(MusicTabFragment.class)
public class StandardMusicWidget extends WidgetBase {

    public StandardMusicWidget(Context context, int serialId) {
        super(context, serialId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // The chosen player package is read once per tap and is null when none was picked, which
        // every branch below treats like an empty string through TextUtils.isEmpty.
        String packageName = loadWidgetSettings().get("launch_app_package_name", String.class, null);
        String title = context.getString(R.string.design_music);
        // Tapping the body without listener access opens the permission dialog. With access, it
        // opens the music tab of the editor only when no player is chosen, and otherwise takes no
        // action here.
        if (viewId == R.id.parent_click) {
            if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.launchDialogFragment(this, context, ActivityHolder.class, null);
            } else {
                if (TextUtils.isEmpty(packageName)) {
                    openEditorTab(context, title);
                }
            }
        } else if (viewId == R.id.album) {
            if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.launchDialogFragment(this, context, ActivityHolder.class, null);
            } else {
                if (TextUtils.isEmpty(packageName)) {
                    openEditorTab(context, title);
                } else {
                    AppUtils.launchTarget(context, packageName);
                }
            }
        } else if (viewId == R.id.prev_btn) {
            sendMediaKey(context, packageName, 0);
        } else if (viewId == R.id.play_btn) {
            sendMediaKey(context, packageName, 1);
        } else if (viewId == R.id.next_btn) {
            sendMediaKey(context, packageName, 2);
        }
    }

    @Override
    public void onSave(PrefStore extrasJson) {
        // Every save re-registers the id; onDestroy is the matching removal from the same static
        // collection.
        CommNotificationListenerService.observedSerialIds.add(serialId);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the id is taken out of the service's shared collection so
        // a removed widget stays registered no longer.
        super.onDestroy();
        CommNotificationListenerService.observedSerialIds.remove(serialId);
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // The preview is built from a bundled image alone, picked by the night flag, with no media
        // session access.
        ImageView imageView = new ImageView(widgetContext.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(widgetContext.night ? R.drawable.appwidget_music_standard_img_preview_night : R.drawable.appwidget_music_standard_img_preview);
        return imageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(final WidgetContext widgetContext) {
        final ExtrasJson settings = widgetContext.extras;
        final WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_music_standard);
        HashMap<Integer, RemoteViewsWrapper> map = new HashMap<>();
        // Views are wrapped in chains: each helper takes the previous wrapper, its view id and the
        // shared map, and only the tail of each chain (bg_img, next_btn) is put into the map
        // explicitly here.
        RootHolder parent = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView shape = TextBuilder.startBackground(R.id.parent_layout, map, parent, remoteViews, R.id.shape);
        WidgetBackgroundView bg_img = TextBuilder.chainBackground(R.id.shape, map, shape, remoteViews, R.id.bg_img);
        map.put(R.id.bg_img, bg_img);

        // The second chain starts at the click root and runs through album, app icon, the three
        // texts and the three buttons.
        RootHolder root_click = new RootHolder(remoteViews, R.id.parent_click);
        WidgetBackgroundView album = TextBuilder.startBackground(R.id.parent_click, map, root_click, remoteViews, R.id.album);
        WidgetBackgroundView app_icon_img = TextBuilder.chainBackground(R.id.album, map, album, remoteViews, R.id.app_icon_img);
        TextHolder tips = TextBuilder.chainTextFromBackground(R.id.app_icon_img, map, app_icon_img, remoteViews, R.id.tips);
        TextHolder song_name = TextBuilder.chainText(R.id.tips, map, tips, remoteViews, R.id.song_name);
        TextHolder artist = TextBuilder.chainText(R.id.song_name, map, song_name, remoteViews, R.id.artist);
        WidgetBackgroundView prev_btn = TextBuilder.chainBackgroundFromText(R.id.artist, map, artist, remoteViews, R.id.prev_btn);
        WidgetBackgroundView play_btn = TextBuilder.chainBackground(R.id.prev_btn, map, prev_btn, remoteViews, R.id.play_btn);
        WidgetBackgroundView next_btn = TextBuilder.chainBackground(R.id.play_btn, map, play_btn, remoteViews, R.id.next_btn);
        map.put(R.id.next_btn, next_btn);
        {

            int color = ColorUtils.getTextColor(widgetContext);
            // Secondary texts use the same colour with its alpha capped at 0x99
            int secondaryColor = color;
            // Example: 0xFFFFFFFF has alpha 255, which is above 153, so the low 24 bits are kept
            // and alpha becomes 0x99, giving 0x99FFFFFF; a colour already at alpha 0x80 passes
            // through unchanged.
            if (Color.alpha(color) > 153) {
                int targetAlpha = 0x99;
                secondaryColor = color & 0xFFFFFF;
                secondaryColor |= (targetAlpha << 24);
            }

            // This is the same extras key that onBroadcast reads; it is null when the user has not
            // picked a player.
            String musicPackageName = settings.get("launch_app_package_name", String.class, null);

            // The app icon is shown unless this boolean setting turns it off; it defaults to true.
            boolean enableShowAppIcon = BooleanSetting.readValue(settings, true);

            String brand = AppConstants.brand;

            int bgRadius = FeatureBgRadiusItem.loadRadius(settings, 15);

            // 2.125 is the same width-to-height ratio used further down to size the cover
            // background.
            bg_img.applyBackground(widgetContext, 2.125F, 0, false);
            parent.setGravity(SquareGravityFeature2.readGravityOr(settings, Gravity.LEFT | Gravity.TOP));
            // Defaults are set before any media lookup: a tinted empty icon, the play glyph, the
            // paused tip, the not-running text and a blank artist; later branches overwrite only
            // what they can fill.
            app_icon_img.setTintWithAlpha(color);
            app_icon_img.setBitmap(null);
            play_btn.setImageResource(R.drawable.appwidget_music_standard_ic_play);
            play_btn.setTintWithAlpha(color);
            prev_btn.setTintWithAlpha(color);
            next_btn.setTintWithAlpha(color);
            tips.setText(context.getString(R.string.paused));
            tips.setTextColor(secondaryColor);
            song_name.setText(context.getString(R.string.music_app_not_run));
            song_name.setTextColor(color);
            // The artist is cleared by writing the empty string straight through the underlying
            // remote views rather than through the holder.
            artist.remoteViews.setTextViewText(artist.viewId, "");
            artist.setTextColor(secondaryColor);

            if (enableShowAppIcon) {
                try {
                    // An uninstalled package makes getApplicationIcon throw NameNotFoundException;
                    // any exception is ignored, leaving the tinted empty default. On success, tint
                    // is cleared and alpha restored so the icon shows its own colours.
                    Drawable drawable = context.getPackageManager().getApplicationIcon(musicPackageName);
                    app_icon_img.setVisibility(View.VISIBLE);
                    app_icon_img.setTint(0);
                    app_icon_img.setAlpha(255);
                    app_icon_img.setBitmap(BitmapSaver.fromDrawable(drawable));
                } catch (Exception ignored) {
                }
            } else {
                app_icon_img.setVisibility(View.GONE);
            }

            // Without listener access no session can be read, so only the permission hint replaces
            // the song name; the click wiring below also routes the controls to the permission
            // flow.
            if (!AppUtils.isNotificationListenerEnabled(context, CommNotificationListenerService.class)) {
                song_name.setText(context.getString(R.string.not_music_permissions));
            } else {
                if (!TextUtils.isEmpty(musicPackageName)) {
                    File cacheImgDir = getWidgetCacheDir();
                    MediaController mediaController = CommNotificationListenerService.findController(context, musicPackageName);
                    MediaMetadata metadata = mediaController == null ? null : mediaController.getMetadata();
                    PlaybackState state = mediaController == null ? null : mediaController.getPlaybackState();
                    Bitmap bitmap;
                    // A live session with metadata refreshes the cache: title and artist go into
                    // layoutHelper and the cover into the widget cache dir, which the else branch
                    // reads when the player has no controller or exposes no metadata.
                    if (mediaController != null && metadata != null) {
                        String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                        String artist_text = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                        layoutHelper.putString("current_music_title", title);
                        layoutHelper.putString("current_music_artist", artist_text);
                        song_name.setText(title);
                        artist.setText(artist_text);
                        // Cover fallback order is ART, then ALBUM_ART, then DISPLAY_ICON. If none
                        // exists, the cached file is deleted so the fallback path cannot show a
                        // previous track's cover.
                        bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                        if (bitmap == null) {
                            bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                        }
                        if (bitmap == null) {
                            bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                        }

                        if (bitmap != null) {
                            UsageStatsUtils.saveBitmap(cacheImgDir, bitmap);
                        } else {
                            UsageStatsUtils.deleteCachedBitmap(cacheImgDir);
                        }
                    } else {
                        // Falls back to the last cached title, or to the not-running text when
                        // nothing was cached; the cover comes from the cache dir and may be null.
                        song_name.setText(layoutHelper.getString("current_music_title", context.getString(R.string.music_app_not_run)));
                        artist.setText(layoutHelper.getString("current_music_artist", ""));
                        bitmap = UsageStatsUtils.loadBitmap(cacheImgDir);
                    }
                    // Only STATE_PLAYING swaps in the pause glyph and the playing tip; buffering,
                    // paused, stopped or a missing state keep the play glyph set in the defaults.
                    if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                        tips.setText(context.getString(R.string.playing));
                        play_btn.setImageResource(R.drawable.appwidget_music_standard_ic_pause);
                    } else {
                        tips.setText(context.getString(R.string.paused));
                    }

                    // albumBitmap keeps the raw cover because bitmap is overwritten by the rounded
                    // copy and has to be reset before the background pass.
                    Bitmap albumBitmap = bitmap;
                    if (bitmap != null) {
                        {
                            // The cover is cropped to a square at its shorter side. Example: a
                            // 512x400 cover becomes 400x400 with a corner radius of 400/16 = 25
                            // px. FutureTarget.get blocks until Glide finishes, so the result
                            // exists before setBitmap; on failure the raw cover is used uncropped.
                            int radius = Math.min(albumBitmap.getWidth(), albumBitmap.getHeight());
                            try {
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                                        .asBitmap()
                                        .load(albumBitmap)
                                        .override(radius)
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(radius / 16));
                                FutureTarget<Bitmap> bitmapFutureTarget = requestBuilder.submit();

                                bitmap = bitmapFutureTarget.get();
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }
                            album.setBitmap(bitmap);
                        }
                        // Restores the raw cover so the background is built from it and not from
                        // the rounded album image.
                        bitmap = albumBitmap;
                        // The cover background and palette colours are applied only when not in
                        // night mode; at night the background and the theme colours set above
                        // stay.
                        if (!widgetContext.night) {
                            Bitmap resultBitmap = bitmap;
                            try {
                                // BorderTransformation(100) runs on the raw cover; if the load
                                // fails, resultBitmap keeps the raw cover and the steps below
                                // still run.
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(bitmap).transform(new BorderTransformation(100));
                                FutureTarget<Bitmap> bitmapFutureTarget = requestBuilder.submit();
                                resultBitmap = bitmapFutureTarget.get();
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }

                            bitmap = resultBitmap;

                            // A grey value taken from the cover is turned into a contrasting
                            // colour that becomes the solid base under the faded cover.
                            int grey = RaccoonComm.getGrey(bitmap);
                            grey = CommonUtils.contrastTextColor(grey);
                            Point size = widgetContext.size;
                            int bitWidth = size.x;
                            int bitHeight = size.y;
                            // Fits a 2.125:1 box inside the widget size. Example: 300x200 gives a
                            // ratio of 1.5, so height becomes (int)(300/2.125) = 141. 400x150
                            // gives about 2.67, so width becomes (int)(150*2.125) = 318.
                            float ratio = (float) bitWidth / bitHeight;
                            if (ratio < 2.125F) {
                                bitHeight = (int) (bitWidth / 2.125F);
                            } else {
                                bitWidth = (int) (bitHeight * 2.125F);
                            }
                            Point bitmapSize = new Point(bitWidth, bitHeight);

                            int alpha = 153;

                            int res_width = bitmapSize.x;
                            int res_height = bitmapSize.y;
                            // bgRadius is in dp, with a default of 15, and is converted to pixels
                            // before it is passed to the transformation. A radius of 0 leaves
                            // only the center crop.
                            int radius = AppUtils.dpToPx(context, bgRadius);
                            // The cover is drawn at alpha 153 of 255, about 60 percent, over a
                            // canvas filled with the contrast colour. The result is a tinted copy
                            // at the cover's own pixel size, which is only scaled to the box
                            // afterwards.
                            Paint paint = new Paint();
                            paint.setAlpha(alpha);
                            paint.setAntiAlias(true);
                            paint.setDither(true);
                            Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap2);
                            canvas.drawColor(grey);
                            canvas.drawBitmap(bitmap, new Matrix(), paint);
                            try {
                                // The tinted copy is scaled and center-cropped to the computed
                                // box; if Glide fails, bitmap2 stays the unscaled tinted copy.
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(bitmap2)
                                        .override(res_width, res_height)
                                        .transform(radius > 0 ? new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}
                                                : new Transformation[]{new CenterCrop()});
                                FutureTarget<Bitmap> bitmapFutureTarget = requestBuilder.submit();

                                bitmap2 = bitmapFutureTarget.get();
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Tint is cleared and alpha set to full so the background shows the
                            // bitmap's own colours instead of the theme background.
                            bg_img.setTint(0);
                            bg_img.setAlpha(255);
                            bg_img.setBitmap(bitmap2);

                            // Take the first available swatch of the processed cover for the text and icon colours
                            Palette palette = Palette.from(bitmap).generate();
                            // The palette is generated from the bordered cover, not from the
                            // tinted background. The fallback order is vibrant, light vibrant,
                            // dark vibrant, muted, dark muted, then whichever swatch comes first.
                            Palette.Swatch swatch = palette.getVibrantSwatch();
                            if (swatch == null) {
                                swatch = palette.getLightVibrantSwatch();
                            }
                            if (swatch == null) {
                                swatch = palette.getDarkVibrantSwatch();
                            }
                            if (swatch == null) {
                                swatch = palette.getMutedSwatch();
                            }
                            if (swatch == null) {
                                swatch = palette.getDarkMutedSwatch();
                            }
                            if (swatch == null) {
                                if (palette.getSwatches().size() > 0) {
                                    swatch = palette.getSwatches().get(0);
                                }
                            }
                            if (swatch != null) {
                                // A title colour whose RGB is pure white is replaced by opaque
                                // white, dropping the swatch's alpha: 0xB3FFFFFF becomes
                                // 0xFFFFFFFF. Any other colour keeps its alpha.
                                int text_color = swatch.getTitleTextColor();
                                if (Color.red(text_color) == 255
                                        && Color.green(text_color) == 255
                                        && Color.blue(text_color) == 255) {
                                    text_color = Color.WHITE;
                                }
                                // The body colour goes to the two secondary texts, while the title
                                // colour goes to the song name and all three buttons.
                                int target_text_color = swatch.getBodyTextColor();
                                tips.setTextColor(target_text_color);
                                artist.setTextColor(target_text_color);
                                song_name.setTextColor(text_color);
                                prev_btn.setTintWithAlpha(text_color);
                                play_btn.setTintWithAlpha(text_color);
                                next_btn.setTintWithAlpha(text_color);
                            } else {
                                // When the cover yields no swatch at all, every text and button
                                // turns white.
                                tips.setTextColor(Color.WHITE);
                                artist.setTextColor(Color.WHITE);
                                song_name.setTextColor(Color.WHITE);
                                prev_btn.setTintWithAlpha(Color.WHITE);
                                play_btn.setTintWithAlpha(Color.WHITE);
                                next_btn.setTintWithAlpha(Color.WHITE);
                            }
                        }
                    }
                } else {
                    // With access granted but no player chosen, the song name prompts the user to
                    // pick one.
                    song_name.setText(context.getString(R.string.please_pick_music_app));
                }
            }

            // With the feature flag on, all five clickable views get click intents chained through
            // one Intent, and the last view binds it; otherwise the targets depend on permission
            // and on whether a player is chosen.
            if (isFeatureEnabled()) {
                Intent intent = new Intent();
                intent = TextBuilder.attachClickIntent(root_click.remoteViews, root_click.viewId, intent);
                intent = TextBuilder.attachClickIntent(album.remoteViews, album.viewId, intent);
                intent = TextBuilder.attachClickIntent(prev_btn.remoteViews, prev_btn.viewId, intent);
                intent = TextBuilder.attachClickIntent(play_btn.remoteViews, play_btn.viewId, intent);
                next_btn.remoteViews.bindClickIntent(next_btn.viewId, intent);
            } else {
                boolean granted = AppUtils.isNotificationListenerEnabled(context, CommNotificationListenerService.class);
                // The body always opens the design page in this branch; the album and buttons get
                // their own targets below.
                parent.setOnClickPendingIntent(getDesignPendingIntent());
                if (!granted) {
                    // Without listener access, each of the four controls opens the permission
                    // activity.
                    album.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
                    play_btn.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
                    prev_btn.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
                    next_btn.setOnClickPendingIntent(SDKFunctionActivity.createClickPendingIntent(this, ActivityHolder.class));
                } else {
                    if (TextUtils.isEmpty(musicPackageName)) {
                        // With access but no player chosen, the controls also lead to the design
                        // page.
                        album.setOnClickPendingIntent(getDesignPendingIntent());
                        play_btn.setOnClickPendingIntent(getDesignPendingIntent());
                        prev_btn.setOnClickPendingIntent(getDesignPendingIntent());
                        next_btn.setOnClickPendingIntent(getDesignPendingIntent());
                    } else {
                        // With a player chosen, the album and buttons get click intents keyed by
                        // their view ids, the same ids onBroadcast dispatches on.
                        Intent intent = new Intent();
                        intent = TextBuilder.attachClickIntent(album.remoteViews, album.viewId, intent);
                        intent = TextBuilder.attachClickIntent(play_btn.remoteViews, play_btn.viewId, intent);
                        intent = TextBuilder.attachClickIntent(prev_btn.remoteViews, prev_btn.viewId, intent);
                        next_btn.remoteViews.bindClickIntent(next_btn.viewId, intent);
                    }
                }
            }
        }
        return remoteViews;
    }

    /**
     * Sends one media key to the chosen player's session. Without listener access it opens the
     * permission dialog and stops; with no player chosen it shows a toast and opens the editor.
     * When the app has no controller, the tap launches the app instead of sending a key. A type
     * other than 0, 1 or 2 sends nothing.
     */
    public final void sendMediaKey(Context context, String packageName, int type) {
        if (!AppUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
            DialogActivity.launchDialog(context, ActivityHolder.class);
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.show(R.string.please_pick_music_app);
            // The editor tab is opened with the not-running string as its title, whereas
            // onBroadcast passes the music design title.
            openEditorTab(context, context.getString(R.string.music_app_not_run));
        } else {
            final MediaController mediaController = CommNotificationListenerService.findController(context, packageName);
            if (mediaController != null) {
                switch (type) {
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
}
