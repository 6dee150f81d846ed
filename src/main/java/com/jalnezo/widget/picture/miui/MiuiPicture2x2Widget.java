/*
 * createLayout asks loadPicture for a bitmap and picks the full-image layout when it gets one,
 * otherwise the placeholder layout. loadPicture reads the stored path under picture and, by the
 * picture mode, decodes that file or a random file from the folder, using the inherited loadBitmap
 * and listImagePaths. Every failure there ends in null rather than an exception, so createLayout
 * always has a layout to return.
 */
package com.jalnezo.widget.picture.miui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.picture.PictureWidget;

import java.io.File;
import java.util.List;
import java.util.Random;

import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.ColorUtils;
import unnamed.Logger;
import unnamed.NewPictureDesign;
import unnamed.NewPictureFragment;
import unnamed.PrefStore;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 桌面图片 in the MIUI card sizes: the same picture data and style as PictureWidget (one picture
 * file, or a random picture of a folder), drawn in the MIUI layouts. Without a picture it shows
 * the choose-picture placeholder.
 */
@DesignPageAnnotation(NewPictureDesign.class)
@WidgetProviderInfo(MiuiPicture2x2WidgetProvider.class)
@WidgetInfo(widgetId = 132, widgetName = "桌面图片", widgetDescription = "",
        searchId = 1132, previewHeight = 2, previewWidth = 2, needWidth = 2, needHeight = 2)
public class MiuiPicture2x2Widget extends PictureWidget {

    public MiuiPicture2x2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Delegates straight to createView with the same context.
     */
    @Override
    public View obtainView(WidgetContext ctx) {
        return createView(ctx);
    }

    /**
     * The picture of the stored mode: the file under "picture" (mode 1) or a random picture of
     * the folder under "picture"; null when there is none.
     */
    public Bitmap loadPicture(WidgetContext ctx) {
        PrefStore extras = ctx.extras;
        String path = extras.get("picture", String.class, null);
        // An empty or absent path returns null in either mode, which makes createLayout show the
        // placeholder.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Mode 1 treats the path as one file; any other mode value treats it as a folder.
        if (NewPictureFragment.getPictureMode(extras) == 1) {
            return loadBitmap(ctx, path);
        }
        try {
            List<String> images = listImagePaths(new File(path));
            if (!images.isEmpty()) {
                // Picks an index uniformly: a folder with 5 images gives nextInt(5), an index from
                // 0 to 4. A new Random is made on each call, so each layout build may show a
                // different picture.
                return loadBitmap(ctx, images.get(new Random().nextInt(images.size())));
            }
        } catch (Exception e) {
            // Listing or loading errors are only logged; the method then falls through to null and
            // the placeholder is shown.
            Logger.e("文件夹模式下加载 error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        PrefStore extras = ctx.extras;
        Bitmap image = loadPicture(ctx);
        if (image == null) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_miui_image_default);
            // The corner radius comes from the settings, 15 when unset, and selects the bubble
            // background drawable for the placeholder.
            remoteViews.setImageViewResource(R.id.bg_img, ColorUtils.getBubbleBgRes(FeatureBgRadiusItem.loadRadius(extras, 15)));
            // OR-ing 0xFF000000 forces full opacity, so a stored 0x40123456 tints as 0xFF123456;
            // the icon tint below works the same way.
            remoteViews.setTintColor(R.id.bg_img, ctx.bgColor | 0xFF000000);
            remoteViews.setTintColor(R.id.icon_img, ctx.fontColor | 0xFF000000);
            // When isFeatureEnabled is true the placeholder tap goes through the widget's own
            // click intent; otherwise it fires the design-page PendingIntent.
            if (isFeatureEnabled()) {
                remoteViews.bindClickIntent(R.id.choose_pic, new Intent());
            } else {
                remoteViews.setOnClickPendingIntent(R.id.choose_pic, getDesignPendingIntent());
            }
            return remoteViews;
        }
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_miui_image);
        remoteViews.setImageViewBitmap(R.id.img_view, image);
        // The whole picture gets a click intent; the random_click_layout below adds a second click
        // target only in folder mode.
        remoteViews.bindClickIntent(R.id.click_layout, new Intent());
        // 文件夹模式下点击左侧切换图片
        remoteViews.setViewVisibility(R.id.random_click_layout,
                NewPictureFragment.getPictureMode(extras) == 1 ? View.GONE : View.VISIBLE);
        // The intent is bound even in mode 1, but there the view is GONE, so it cannot be tapped.
        remoteViews.bindClickIntent(R.id.random_click_layout, new Intent());
        return remoteViews;
    }
}
