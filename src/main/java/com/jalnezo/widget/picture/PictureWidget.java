/*
 * Builds a picture widget that shows either one chosen image file or a random image from a chosen
 * folder, depending on the mode stored in the widget settings. createLayout resolves the path,
 * loads a sized and rounded bitmap through loadBitmap, and in folder mode first asks
 * listImagePaths for the folder's direct images. When no bitmap can be produced, it returns a
 * placeholder layout with a choose-picture button instead of the image layout. onBroadcast handles
 * taps on the three click areas these layouts expose.
 */
package com.jalnezo.widget.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.NewPictureDesign;
import unnamed.NewPictureFragment;
import unnamed.ParentLayoutHolder;
import unnamed.ImageScaleSettingView;
import unnamed.TextBuilder;
import unnamed.RootHolder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.RemoteViewsWrapper;
import unnamed.FeatureUtils;
import unnamed.Logger;
import unnamed.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

@DesignPageAnnotation(NewPictureDesign.class)
@WidgetInfo(widgetId = 50, widgetName = "桌面图片", widgetDescription = "",
        searchId = 1050, previewHeight = 2, previewWidth = 2, needWidth = 2, needHeight = 2)
public class PictureWidget extends WidgetBase {

    public PictureWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int id) {
        // Only click_layout uses the stored launch target; a missing or empty value makes the tap
        // do nothing.
        ExtrasJson extras = loadWidgetSettings();
        if (id == R.id.click_layout) {
            String path = extras.get("launch", String.class, null);
            if (!TextUtils.isEmpty(path)) {
                AppUtils.launchTarget(context, path);
            }
        } else if (id == R.id.random_click_layout) {
            // The shuffle area is visible only in folder mode. Each createLayout pass draws a
            // fresh random index, so a rebuild can show a different picture.
            finishRefresh();
        } else if (id == R.id.choose_pic) {
            // choose_pic exists only in the placeholder layout built when no bitmap could be
            // loaded.
            openEditor(context, null);
        }
    }

    @Override
    public View obtainView(WidgetContext context) {
        // The preview ignores all settings and always shows the bundled placeholder drawable,
        // cropped to fill.
        ImageView imageView = new ImageView(UsageStatsUtils.getAppContext());
        imageView.setImageResource(R.drawable.appwidget_picture_img_dw_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext ctx) {
        ExtrasJson extras = ctx.extras;
        File filesDir = getWidgetFilesDir();
        String path;
        // Mode 1 shows a single picture file, any other mode picks a random picture from a folder
        if (NewPictureFragment.getPictureMode(extras) == 1) {
            path = extras.get("picture", String.class, null);
            // A stale setting falls back to a file named "picture" in the widget's files folder.
            // For example, a deleted "/sdcard/a.jpg" becomes "<filesDir>/picture".
            if (TextUtils.isEmpty(path) || !new File(path).exists() || !new File(path).isFile()) {
                path = new StringBuilder().append(filesDir.getAbsolutePath())
                        .append(File.separator).append("picture").toString();
            }
        } else {
            // In folder mode the same "picture" key holds a folder path, not a file path.
            path = extras.get("picture", String.class, null);
        }
        Bitmap image = null;
        if (NewPictureFragment.getPictureMode(extras) == 1) {
            image = loadBitmap(ctx, path);
        } else {
            // A null folder path makes new File throw inside this try, so it is only logged and
            // image stays null.
            try {
                List<String> images = listImagePaths(new File(path));
                if (images.size() > 0) {
                    // The size check matters because nextInt(0) throws. With 5 images the index
                    // falls in 0..4.
                    int nextInt = new Random().nextInt(images.size());
                    image = loadBitmap(ctx, images.get(nextInt));
                }
            } catch (Exception e) {
                Logger.e(new StringBuilder("文件夹模式下加载 error:").append(e.getMessage())
                        .toString());
            }
        }
        // Any load failure ends here, including an empty folder or a missing file, because
        // loadBitmap returns null rather than throwing.
        if (image == null) {
            WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_image_default);
            HashMap<Integer, RemoteViewsWrapper> wrappers = new HashMap<>();
            // Each helper registers the previous wrapper in the map and returns the next one. This
            // chains parent, background, button and icon in layout order.
            WidgetBackgroundView imageView = TextBuilder.bindBackground(R.id.parent_layout, wrappers,
                    new RootHolder(remoteViews, R.id.parent_layout), remoteViews, R.id.bg_img);
            TextHolder image1 = TextBuilder.chainText(R.id.bg_img, wrappers, imageView, remoteViews,
                    R.id.choose_pic);
            WidgetBackgroundView image2 = TextBuilder.chainBackgroundFromText(R.id.choose_pic, wrappers, image1,
                    remoteViews, R.id.icon_img);
            wrappers.put(R.id.icon_img, image2);
            String appName = AppConstants.brand;
            imageView.setImageResource(ColorUtils.getBubbleBgRes(FeatureBgRadiusItem.loadRadius(extras, 15)));
            // OR-ing in 0xFF000000 forces full opacity. For example, a bgColor of 0x80FF0000 tints
            // as 0xFFFF0000.
            imageView.setTint(ctx.bgColor | 0xFF000000);
            image2.setTint(ctx.fontColor | 0xFF000000);
            if (isFeatureEnabled()) {
                Intent intent = new Intent();
                image1.remoteViews.bindClickIntent(image1.viewId, intent);
            } else {
                image1.setOnClickPendingIntent(getDesignPendingIntent());
            }
            return remoteViews;
        }
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_picture_new_image);
        Map<Integer, RemoteViewsWrapper> wrappers = new HashMap<>();
        RemoteViewsWrapper parentLayout = new ParentLayoutHolder(remoteViews, R.id.parent_layout);
        wrappers.put(R.id.parent_layout, parentLayout);
        RemoteViewsWrapper imageView = new WidgetBackgroundView(remoteViews, R.id.img_view);
        wrappers.put(R.id.img_view, imageView);

        RemoteViewsWrapper randomClickLayout = new ParentLayoutHolder(remoteViews, R.id.random_click_layout);
        wrappers.put(R.id.random_click_layout, randomClickLayout);
        RemoteViewsWrapper clickLayout = new ParentLayoutHolder(remoteViews, R.id.click_layout);
        wrappers.put(R.id.click_layout, clickLayout);

        // Padding and gravity come from the widget size and settings, so they are applied before
        // the bitmap is set.
        parentLayout.applyGravityPadding(ctx.size, ctx.extras, false);
        imageView.remoteViews.setImageViewBitmap(imageView.viewId, image);
        Intent intent = new Intent();
        randomClickLayout.remoteViews.bindClickIntent(randomClickLayout.viewId, intent);
        // The shuffle overlay is hidden in single-file mode, where a refresh could only show the
        // same image.
        randomClickLayout.setVisibility(NewPictureFragment.getPictureMode(extras) == 1 ? View.GONE : View.VISIBLE);
        clickLayout.setVisibility(View.VISIBLE);
        Intent intent1 = new Intent();
        clickLayout.remoteViews.bindClickIntent(clickLayout.viewId, intent1);
        return remoteViews;
    }

    /**
     * Returns the images MediaStore indexes directly inside dir, not in its sub folders. The LIKE
     * prefix also matches sibling folders, so for dir "/sdcard/Pics" a row "/sdcard/Pics2/a.jpg"
     * appears in the results.
     */
    public final List<String> listImagePaths(File dir) throws Exception {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.DATA + " like ?", new String[]{dir.getAbsolutePath() + "%"},
                null);
        List<String> images = new ArrayList<>();
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            // Skip images that lie in sub folders
            String substring = path.replace(dir.getAbsolutePath() + File.separator, "");
            if (substring.contains(File.separator)) {
                continue;
            }
            images.add(path);
        }
        cursor.close();
        return images;
    }

    /**
     * Decodes path into a bitmap at the widget's pixel size, with crop or fit scaling and rounded
     * corners from the settings. It returns null on an empty path or any load error.
     */
    public final Bitmap loadBitmap(WidgetContext ctx, String path) {
        Logger.d("loadImage path=" + path);
        ExtrasJson extras = ctx.extras;
        int width = ctx.size.x;
        int height = ctx.size.y;
        String appName = AppConstants.brand;
        // The corner radius defaults to 15 dp and is converted to pixels before Glide uses it.
        int radiusPx = AppUtils.dpToPx(context, FeatureBgRadiusItem.loadRadius(extras, 15));
        int screenType = ImageScaleSettingView.getImageScale(ctx.extras);
        // Square widgets use the shorter side for both edges and always crop. For example, 300x200
        // becomes 200x200 with CENTER_CROP, whatever scale was chosen.
        if (FeatureUtils.isSquare(extras)) {
            int min = Math.min(width, height);
            width = min;
            height = min;
            screenType = ImageView.ScaleType.CENTER_CROP.ordinal();
        }
        List<Transformation> list = new ArrayList<>();
        // Only FIT_CENTER keeps the whole image; every other stored scale value falls back to a
        // centre crop.
        if (screenType == ImageView.ScaleType.FIT_CENTER.ordinal()) {
            list.add(new FitCenter());
        } else {
            list.add(new CenterCrop());
        }
        // A zero radius adds no corner transform, leaving square corners.
        if (radiusPx != 0) {
            list.add(new RoundedCorners(radiusPx));
        }
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                // submit().get() blocks the calling thread until Glide has decoded and transformed
                // the bitmap at the override size.
                bitmap = Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .transform((Transformation<Bitmap>[]) list.toArray(new Transformation[0]))
                        .override(width, height)
                        .submit().get();
            }
        } catch (Exception e) {
            // Errors are only logged, and the null result sends createLayout to the placeholder
            // layout.
            Logger.e(new StringBuilder("loadImage error ").append(e.getMessage()).toString());
        }
        return bitmap;
    }
}
