/*
 * Shows an animated GIF on the home screen by redrawing a snapshot of the drawable's current frame
 * on a repeating main-thread timer. loadGif is reached through shouldIntercept and refreshAll. It
 * decodes the file named by the "gif" setting, or a bundled preview, and schedules refreshRunnable
 * at the average frame interval. Each tick calls finishRefresh, and createLayout copies the
 * current frame, crops and rounds it with Glide and puts it into the image view. The screen
 * listener added in onSave restarts the ticks; onDestroy removes the listener, cancels pending
 * ticks and recycles the drawable's native data.
 */
package com.jalnezo.widget.gif;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.widget.gif.databinding.AppwidgetGifPreviewBinding;
import com.xxxlin.core.BaseApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifInfoHandle;

import unnamed.ClickActionSetting;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import pl.droidsonroids.gif.GifDrawable;
import unnamed.GifWidgetDesign;
import unnamed.AppUtils;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
import unnamed.Logger;
import unnamed.RemoteViewsWrapper;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

@WidgetInfo(
        widgetId = 51,
        widgetName = "桌面动态图",
        widgetDescription = "",
        tags = {"gif","动图","动态","图片"},
        needHeight = 1,
        needWidth = 2,
        previewHeight = 2,
        previewWidth = 4,
        searchId = 1051
)
@DesignPageAnnotation(GifWidgetDesign.class)
public class GifWidget extends WidgetBase{

    public GifWidget(Context context, int systemWidgetId) {
        super(context, systemWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent,int viewId) {
        PrefStore settings = loadWidgetSettings();
         // Only clicks on click_layout are handled; any other view id is ignored.
         if(viewId == R.id.click_layout) {
             String data = settings.get("launch",String.class,null);
             // A non-empty "launch" setting is passed to launchTarget; a missing or empty one
             // opens the editor instead.
             if(!TextUtils.isEmpty(data)){
                 AppUtils.launchTarget(context,data);
             }else{
                 openEditor(context,null);
             }
        }
    }

    @Override
    public void onSave(final PrefStore prefs) {
        SDKWidgetService.listeners.add(screenListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SDKWidgetService.listeners.remove(screenListener);
        // Without this, a pending tick would keep reposting itself after the widget is gone.
        BaseApplication.mainHandler.removeCallbacks(refreshRunnable);
        if (gifDrawable != null){
            // stop the animation and release the native handle and frame buffer
            gifDrawable.isRunning = false;
            gifDrawable.invalidationHandler.removeMessages(-1);
            gifDrawable.nativeInfoHandle.recycle();
            gifDrawable.buffer.recycle();
            // Nulling the field makes createLayout log rather than read the recycled buffer.
            gifDrawable = null;
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        return AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore settings = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this,R.layout.appwidget_gif_image);
        Map<Integer,RemoteViewsWrapper> viewWrapperMap = new HashMap<>();
        RemoteViewsWrapper parentViewWrapper = new ParentLayoutHolder(views,R.id.parent_layout);
        viewWrapperMap.put(R.id.parent_layout,parentViewWrapper);
        WidgetBackgroundView imgViewWrapper = new WidgetBackgroundView(views,R.id.img_view);
        viewWrapperMap.put(R.id.img_view,imgViewWrapper);
        RemoteViewsWrapper clickViewWrapper = new ParentLayoutHolder(views,R.id.click_layout);
        viewWrapperMap.put(R.id.click_layout,clickViewWrapper);

        if (gifDrawable != null){
            // The corner radius comes from the widget settings, with 8 as the fallback argument to
            // loadRadius, and is passed through dpToPx before Glide uses it.
            int radius = AppUtils.dpToPx(context,FeatureBgRadiusItem.loadRadius(settings,8));
            Point size = widgetContext.size;

            try {
                Transformation[] transformations;
                // A radius of zero or less skips RoundedCorners, so the frame is only
                // centre-cropped.
                if (radius > 0){
                    transformations = new Transformation[]{new CenterCrop(),new RoundedCorners(radius)};
                }else {
                    transformations = new Transformation[]{new CenterCrop()};
                }

                // copy of the current frame
                Bitmap frame = gifDrawable.buffer.copy(gifDrawable.buffer.getConfig(),gifDrawable.buffer.isMutable());
                // The alpha flag is set separately so the copy matches the source's transparency.
                frame.setHasAlpha(gifDrawable.buffer.hasAlpha());

                // Sizing the request to the widget size makes CenterCrop fill the whole widget
                // area.
                RequestBuilder gifRequest = Glide.with(context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                        .load(frame)
                        .transform((Transformation<Bitmap>[]) transformations)
                        .override(size.x,size.y);
                // get blocks until Glide has produced the bitmap. Any failure lands in the catch
                // below, which leaves the image view without a bitmap.
                Bitmap bitmap = (Bitmap) gifRequest.submit().get();

                imgViewWrapper.setBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            Logger.log("gifDrawable is null");
        }

        // When the feature is enabled or a click action is configured, the click view gets an
        // empty intent; otherwise a click opens the design page.
        if(isFeatureEnabled()){
            Intent intent = new Intent();
            clickViewWrapper.remoteViews.bindClickIntent(clickViewWrapper.viewId,intent);
        }else{
            //查看点击行为
            String clickActionConfig = ClickActionSetting.getClickAction(settings);
            if(!TextUtils.isEmpty(clickActionConfig)){
                Intent intent = new Intent();
                clickViewWrapper.remoteViews.bindClickIntent(clickViewWrapper.viewId,intent);
            }else{
                //编辑
                clickViewWrapper.setOnClickPendingIntent(getDesignPendingIntent());
            }
        }

        return views;
    }

    public GifDrawable gifDrawable;
    public PrefStore lastParams = null;
    public final void loadGif(PrefStore settings){


        // Settings are compared by their string form, so repeated calls with unchanged settings
        // skip re-decoding and rescheduling. This matters because shouldIntercept calls this on
        // every pass.
        if (lastParams != null && lastParams.toString().equals(settings.toString())){
            return;
        }
        Logger.log(settings.toString());
        // Stores a clone so that later changes to the caller's object cannot alter the next
        // comparison.
        lastParams = settings.clone();
        String url = settings.get("gif",String.class,null);
        try {
            // The setting is treated as a file path; an empty value or a missing file falls back
            // to the bundled preview GIF.
            if (!TextUtils.isEmpty(url) && new File(url).exists()){
                gifDrawable = new GifDrawable(new GifInfoHandle(url),null,null,true);
            }else {
                gifDrawable = new GifDrawable(context.getResources(),R.drawable.appwidget_gif_preview);
            }

        } catch (Exception e) {
            // A failed decode keeps whatever drawable was loaded before, or null if there was
            // none.
            e.printStackTrace();
        }
        if (gifDrawable == null) {
            return;
        }

        // The average frame interval is used for every tick. For example, a 1000 ms GIF with 10
        // frames gives a 100 ms delay; the division truncates.
        frameDelay = gifDrawable.getDuration()/gifDrawable.getFrameCount();
        // Removing before posting keeps a single tick loop running, even after several reloads.
        BaseApplication.mainHandler.removeCallbacks(refreshRunnable);
        BaseApplication.postToMainThread(refreshRunnable,frameDelay);
    }


    // 动画相关
    public long frameDelay;//帧间隔
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // While screenOff is set, the runnable returns without reposting, so the loop stops
            // until the screen listener starts it again.
            if(SDKWidgetService.screenOff){
                return;
            }
            finishRefresh();
            BaseApplication.postToMainThread(GifWidget.this.refreshRunnable,frameDelay);
        }
    };

    @Override
    public void refreshAll() {
        // Reloads the stored settings; loadGif only does work if they differ from the last ones
        // used.
        loadGif(loadWidgetSettings());
    }

    /**
     * 下面处理动画相关逻辑
     */

    public final SDKWidgetService.ScreenStateListener screenListener = new SDKWidgetService.ScreenStateListener() {
        @Override
        public void onScreenStateChanged(boolean state) {
            // A false state triggers an immediate refresh and posts a new tick, restarting the
            // loop that refreshRunnable stopped.
            if(!state){
                finishRefresh();
                BaseApplication.postToMainThread(refreshRunnable,frameDelay);
            }
        }
    };

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean shouldIntercept(PrefStore settings){
        // Used only for its side effect of loading the GIF; it always returns false.
        loadGif(settings);
        return false;
    }
}
