/*
 * Renders a single picture from the "picture" setting into a one-image widget layout. The path is
 * loaded through Glide at the widget size, scaled by the chosen scale mode and rounded by the
 * configured corner radius. If loading fails, the bundled placeholder drawable is used instead. In
 * stretch mode the corners are masked onto the bitmap by hand rather than by Glide. obtainView
 * builds the same layout with the scale forced to crop and inflates it for preview.
 */
package com.jalnezo.widget.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FeatureBgRadiusItem;
import unnamed.ImageScaleSettingView;
import unnamed.AppUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureUtils;
import unnamed.ParentLayoutHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.RemoteViewsWrapper;
import unnamed.ExtrasJson;
import unnamed.Logger;
import unnamed.PictureTabs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

@DesignPageAnnotation(PictureTabs.class)
@WidgetInfo(widgetId = 12, widgetName = "桌面图片(弃用)", widgetDescription = "",
        searchId = 1012, previewHeight = 2, previewWidth = 2, needWidth = 2, needHeight = 2, enable = false)
public class SinglePictureWidget extends WidgetBase {

    public SinglePictureWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int id) {
        ExtrasJson extras = loadWidgetSettings();
        // Only click_layout is handled; other ids are ignored.
        if (id == R.id.click_layout) {
            String path = extras.get("launch_0", String.class, null);
            if (!TextUtils.isEmpty(path)) {
                AppUtils.launchTarget(context, path);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext ctx) {
        // Writing CENTER_CROP into the extras before building means the preview always crops,
        // whatever scale was saved.
        ctx.extras.put("image_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
        return createLayout(ctx).apply(ctx.context, null);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        ExtrasJson extras = ctx.extras;
        int scale = ImageScaleSettingView.getImageScale(ctx.extras);
        String path = extras.get("picture", String.class, null);
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_one_image);
        Map<Integer, RemoteViewsWrapper> wrappers = new HashMap<>();
        RemoteViewsWrapper parentLayout = new ParentLayoutHolder(remoteViews, R.id.parent_layout);
        wrappers.put(R.id.parent_layout, parentLayout);
        WidgetBackgroundView imageView = new WidgetBackgroundView(remoteViews, R.id.img_view);
        wrappers.put(R.id.img_view, imageView);
        RemoteViewsWrapper clickLayout = new ParentLayoutHolder(remoteViews, R.id.click_layout);
        wrappers.put(R.id.click_layout, clickLayout);
        parentLayout.applyGravityPadding(ctx.size, ctx.extras, false);

        Bitmap image = null;
        Logger.d("loadImage path=" + path);
        int width = ctx.size.x;
        int height = ctx.size.y;
        // The radius here defaults to 8 dp, converted to pixels.
        int radiusPx = AppUtils.dpToPx(context, FeatureBgRadiusItem.loadRadius(extras, 8));
        if (FeatureUtils.isSquare(extras)) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        List<Transformation> list = new ArrayList<>();
        // CENTER_INSIDE and FIT_XY map to Glide transforms; any other value crops. FIT_XY maps to
        // FitCenter here and is stretched to the full size by the canvas pass below.
        if (scale == ImageView.ScaleType.CENTER_INSIDE.ordinal()) {
            list.add(new CenterInside());
        } else if (scale == ImageView.ScaleType.FIT_XY.ordinal()) {
            list.add(new FitCenter());
        } else {
            list.add(new CenterCrop());
        }
        // Glide rounding is skipped for FIT_XY because the canvas pass below applies the radius to
        // the stretched result.
        if (radiusPx > 0 && scale != ImageView.ScaleType.FIT_XY.ordinal()) {
            list.add(new RoundedCorners(radiusPx));
        }
        try {
            if (!TextUtils.isEmpty(path)) {
                // Memory and disk caches are both bypassed, so each build decodes the file again.
                // A file replaced at the same path therefore shows its new content.
                image = Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform((Transformation<Bitmap>[]) list.toArray(new Transformation[0]))
                        .override(width, height)
                        .submit().get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback loads the placeholder drawable with the same transforms and size, so it
        // fills the widget just as a real picture would. If this also fails, image stays null.
        if (image == null) {
            try {
                image = Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.appwidget_picture_img_dw_bg)
                        .transform((Transformation<Bitmap>[]) list.toArray(new Transformation[0]))
                        .override(width, height)
                        .submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stretched images get their rounded corners drawn by hand
        if (scale == ImageView.ScaleType.FIT_XY.ordinal() && image != null) {
            // The output has exactly the target width and height. Drawing src onto dst stretches
            // the FitCenter result to fill it, for example 200x100 into 200x200.
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
            final Rect dst = new Rect(0, 0, output.getWidth(), output.getHeight());
            final RectF rectF = new RectF(dst);
            paint.setAntiAlias(true);
            // The canvas is cleared to transparent, then a rounded rectangle is drawn as an opaque
            // mask; only its alpha matters, not its grey colour.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint);
            // SRC_IN keeps image pixels only where the mask is opaque, which cuts the corners at
            // radiusPx. A radius of 0 gives square corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(image, src, dst, paint);
            image = output;
        }
        imageView.setBitmap(image);
        // Without the feature flag, and with no launch target set, a tap opens the design page.
        // With a target set, it binds a click intent that onBroadcast resolves.
        if (isFeatureEnabled()) {
            Intent intent = new Intent();
            clickLayout.remoteViews.bindClickIntent(clickLayout.viewId, intent);
        } else if (TextUtils.isEmpty(extras.get("launch_0", String.class,
                null))) {
            clickLayout.setOnClickPendingIntent(getDesignPendingIntent());
        } else {
            Intent intent2 = new Intent();
            clickLayout.remoteViews.bindClickIntent(clickLayout.viewId, intent2);
        }
        return remoteViews;
    }
}
