/*
 * Builds a home-screen widget that shows the weekday and the hour and minute, and handles its
 * clicks. createLayout reads the widget's stored settings and assembles view holders over one
 * remote layout. It then loads a rounded trapezoid background, applies colors and wires the click
 * areas. onBroadcast later resolves clicks on the week and time areas through the same launch_0
 * and launch_1 keys. onSave registers dateChangedReceiver and onDestroy unregisters it, so the
 * widget is refreshed through finishRefresh when the date changes.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.BubbleLeftColorItem;
import unnamed.ColorUtils;
import unnamed.DateText;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.ImageHolder;
import unnamed.LayoutHolder;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.RootHolder;
import unnamed.SquareGravityFeature2;
import unnamed.TemplateColorFeature;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.WidgetStyleFragment;
import unnamed.WrapHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

@DesignPageAnnotation(WidgetStyleFragment.class)
@WidgetInfo(
        searchId = 1075,
        widgetId = 75,
        widgetName = "星期与时间",
        widgetDescription = "",
        needWidth = 2,
        needHeight = 1,
        previewWidth = 2,
        previewHeight = 1,
        previewViewApi = 24,
        canHorResize = false,
        canVerResize = false
)
public class WeekClockWidget extends WidgetBase {
    public WeekClockWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Settings are read at click time rather than taken from the layout build.
        final PrefStore prefs = loadWidgetSettings();
        //点击，跳转
        if (viewId == R.id.week_wrap) {
            String target = prefs.get("launch_0", String.class, null);
            if (!TextUtils.isEmpty(target)) {
                AppUtils.launchTarget(context, target);
            } else {
                openEditor(context, null);
            }
        } else if (viewId == R.id.time_wrap) {
            String target = prefs.get("launch_1", String.class, null);
            if (!TextUtils.isEmpty(target)) {
                AppUtils.launchTarget(context, target);
            } else {
                openEditor(context, null);
            }
        }
    }

    //时间变化刷新
    @Override
    public void onSave(PrefStore prefs) {
        // onDestroy unregisters this same receiver instance, so the field must stay the one object
        // passed to both calls.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
    }

    //反注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        //返回预览图片
        final ScalableImageView imageView = new ScalableImageView(widgetContext.context);
        imageView.setScalableType(ScalableType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // Night mode picks the dark preview drawable, and FIT_CENTER scales it to fit within the
        // view's bounds.
        imageView.setImageResource(widgetContext.night ? R.drawable.appwidget_clock_img_preview_week_night:
                R.drawable.appwidget_clock_img_preview_week);
        return imageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        final PrefStore prefs = widgetContext.extras;
        // In night mode the stored template and bubble colors are overwritten before they are read
        // below. Night therefore always renders with the widget font color and the default bubble
        // color. Moving these saves after the reads would render once with the old values.
        if(widgetContext.night){
            TemplateColorFeature.saveColor(prefs, widgetContext.fontColor, 0xFF);
            BubbleLeftColorItem.saveColor(prefs, 0xFFAD3B, 0xFF);
        }
        final WidgetRemoteViews rv = new WidgetRemoteViews(this, R.layout.appwidget_clock_rect);
        // Holders are stored by view id. The TextBuilder helpers take the parent's id and holder,
        // this shared map and the child's id, and return the child's holder.
        final HashMap viewMap = new HashMap<>();
        //1 root
        RootHolder parentLayout = new RootHolder(rv, R.id.parent_layout);
        ImageHolder bgImg = TextBuilder.putRootThenImage(R.id.parent_layout, viewMap, parentLayout, rv, R.id.bg_img);
        //2 周
        ImageHolder bg = TextBuilder.putImageThenImage(R.id.bg_img, viewMap, bgImg, rv, R.id.week_bg);
        //3 点击
        LayoutHolder weekWrap = TextBuilder.putImageThenLayout(R.id.week_bg, viewMap, bg, rv, R.id.week_wrap);
        viewMap.put(R.id.week_wrap, weekWrap);
        TextHolder week = new DateText(rv, R.id.week);
        viewMap.put(R.id.week, week);
        TextHolder week_en = new TextHolder(rv, R.id.week_en);
        viewMap.put(R.id.week_en, week_en);
        //3 点击 时
        WrapHolder timeWrap = new WrapHolder(rv, R.id.time_wrap);
        viewMap.put(R.id.time_wrap, timeWrap);
        TextHolder hour = new DateText(rv, R.id.hour);
        viewMap.put(R.id.hour, hour);
        ImageHolder bg_split_top = new ImageHolder(rv, R.id.split_point_top);
        ImageHolder split_point_bottom = TextBuilder.putImageThenImage(R.id.split_point_top, viewMap, bg_split_top, rv, R.id.split_point_bottom);
        viewMap.put(R.id.split_point_bottom, split_point_bottom);
        TextHolder minute = new DateText(rv, R.id.minute);
        viewMap.put(R.id.minute, minute);
        final String packageName = AppConstants.brand;
        //2 背景
        final int radius = FeatureBgRadiusItem.loadRadius(prefs, 15);

        //1 背景裁切
        bgImg.applyDefaultBackground(widgetContext);
        //1 位置
        parentLayout.setGravity(SquareGravityFeature2.readGravityOr(prefs, 17));
        // Locale.US keeps the short weekday in English, such as "Mon", whatever the device
        // language. The text is fixed at build time and changes only on a later refresh.
        week_en.setText(new SimpleDateFormat("EEE", Locale.US).format(new Date()));
        final int radiusPx = UsageStatsUtils.dpToPx(widgetContext.context, radius);
        try {
            // submit().get() blocks the calling thread until Glide has loaded the bitmap at 56 dp
            // tall. GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left,
            // so only the two left corners get radiusPx.
            final int density = UsageStatsUtils.dpToPx(widgetContext.context, 56.0F);
            bg.setBitmap(Glide.with(widgetContext.context)
                    .asBitmap()
                    .load(R.drawable.appwidget_clock_drawable_rect_trapezoid)
                    .override(-1, density)
                    .transform(new GranularRoundedCorners(radiusPx, 0, 0, radiusPx))
                    .submit().get());
        } catch (ExecutionException e) {
            // On failure the stack trace is printed and bg gets no bitmap from this call; the tint
            // below is still applied.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        bg.setTintWithAlpha(BubbleLeftColorItem.readColor(prefs, 0xFFAD3B, 255));
        //1 文字
        final int color = ColorUtils.getTextColor(widgetContext);
        week.setTextColor(color);
        week_en.setTextColor(color);
        //3 主题色
        final int color1 = TemplateColorFeature.loadColor(prefs, widgetContext.fontColor, 0xff);
        // Hour and minute use the theme color as is, while the split dots get it with alpha capped
        // at 127. For example, 0xFF112233 becomes 0x7F112233, while 0x40112233 stays unchanged.
        int color2 = Color.alpha(color1) > 127 ? androidx.core.graphics.ColorUtils.setAlphaComponent(color1, 127) : color1;

        hour.setTextColor(color1);
        minute.setTextColor(color1);
        bg_split_top.setTintWithAlpha(color2);
        split_point_bottom.setTintWithAlpha(color2);

        //4 点击区域
        if(isFeatureEnabled()){
            //2 点击区域
            final Intent onclick = new Intent();
            // Each bindClickAndChain call binds one view and returns the intent handed to the
            // next, running root, then week area, then time area.
            final Intent next1 = TextBuilder.bindClickAndChain(parentLayout.remoteViews, parentLayout.viewId, onclick);
            final Intent next2 = TextBuilder.bindClickAndChain(weekWrap.remoteViews, weekWrap.viewId, next1);
            timeWrap.remoteViews.bindClickIntent(timeWrap.viewId, next2);
        }else {
            // The root always opens the design page. Each area also opens it unless a launch
            // target is stored under its key, in which case a plain intent is bound instead.
            parentLayout.setOnClickPendingIntent(getDesignPendingIntent());
            if (TextUtils.isEmpty(prefs.get("launch_0", String.class, null))) {
                weekWrap.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                final Intent launch_core0 = new Intent();
                weekWrap.remoteViews.bindClickIntent(weekWrap.viewId, launch_core0);
            }
            if (TextUtils.isEmpty(prefs.get("launch_1", String.class, null))) {
                timeWrap.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                final Intent launch_core0 = new Intent();
                timeWrap.remoteViews.bindClickIntent(timeWrap.viewId, launch_core0);
            }
        }
        return rv;
    }


    /**
     * The same instance is used by onSave and onDestroy. The action is checked again so only date
     * changes trigger finishRefresh.
     */
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                finishRefresh();
            }
        }
    };
}
