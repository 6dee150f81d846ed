/*
 * Builds a 2x2 digital clock widget with hour and minute text, two dot images and a date line, in
 * two forms that must stay in step. obtainView inflates a real view for the in-app preview.
 * createLayout builds the remote-views layout from holders that it keeps in the tew map by view
 * id. Both paths read the same settings with the same defaults and apply the same night-mode color
 * override, so a change to one path needs the same change in the other. onBroadcast handles taps
 * on the root by launching the stored target or opening the editor.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockCreativeFixBinding;

import java.util.HashMap;

import unnamed.PrefStore;
import unnamed.AppUtils;
import unnamed.ClickActionSetting;
import unnamed.ColorUtils;
import unnamed.BubbleLeftColorItem;
import unnamed.CommonUtils;
import unnamed.AppSizeSlider;
import unnamed.AppRadiusSlider;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabsFragment4;
import unnamed.ExtrasJson;
import unnamed.FeatureUtils;
import unnamed.FontLeftColorItem;
import unnamed.IndexedTe;
import unnamed.DateText;
import unnamed.RootHolder;
import unnamed.SquareGravityFeature;
import unnamed.TemplateColorFeature;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(
        widgetId = 102,
        searchId = 1102,
        widgetName = "创意时钟",
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        previewViewApi = 24,
        canHorResize = false,
        canVerResize = false,
        widgetDescription = ""
)
@DesignPageAnnotation(DesignTabsFragment4.class)
public class CreativeWidget102 extends WidgetBase {
    public CreativeWidget102(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int clickId) {
        ExtrasJson settings = loadWidgetSettings();

        // The target is read fresh from the saved settings on every tap, and an empty string is
        // treated like a missing one.
        if (clickId == R.id.parent_layout) {
            String url = settings.get("launch", String.class, null);
            if (TextUtils.isEmpty(url)) {
                openEditor(context, null);
            } else {
                AppUtils.launchTarget(context, url);
            }
        }
    }

    /**
     * Nothing is registered here, so onDestroy has nothing of its own to release and only defers
     * to the base class.
     */
    @Override
    public void onSave(PrefStore settings) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        ExtrasJson settings = widgetContext.extras;

        // The defaults are 50 dp for the time text, 20 dp for the date, white hours at alpha 255,
        // green minutes, white date at alpha 153, background shown and horizontal centering.
        // createLayout repeats these values and must match them.
        int hourSp = AppSizeSlider.readSize(settings, 50);
        int weekSp = AppRadiusSlider.readRadius(settings, 20);
        int hourColor = BubbleLeftColorItem.readColor(settings, 0xFFFFFF, 255);
        int minuteColor = TemplateColorFeature.loadColor(settings, 0x14A078, 255);
        int dateColor = FontLeftColorItem.readColor(settings, 0xFFFFFF, 153);
        boolean isBg = FeatureUtils.isEnabled(settings, true);
        int GRAVITY = SquareGravityFeature.readGravity(settings, Gravity.CENTER_HORIZONTAL);

        /*
         * 夜晚模式
         * 必须在 规定 widget 的 目标 默认样式
         * */
        if (widgetContext.night) {
            hourColor = widgetContext.fontColor;
            // At night every part takes the theme font color. The date is dimmed to alpha 0x99
            // (153) only when the font color is more opaque than that. Since & binds tighter than
            // |, only the RGB bits of hourColor are kept. Example: 0xFF202020 gives 0x99202020,
            // while 0x80FFFFFF (alpha 128) is used unchanged.
            dateColor = Color.alpha(hourColor) > 153 ? 0x99000000 | hourColor & 0x00FFFFFF : hourColor;
            minuteColor = hourColor;
        }

        AppwidgetClockCreativeFixBinding binding = AppwidgetClockCreativeFixBinding.inflate(LayoutInflater.from(widgetContext.context));

        if (widgetContext.night) {
            // At night the preview uses the bubble background resource with index 0 instead of the
            // clock image drawable.
            binding.bgImg.setBackgroundResource(ColorUtils.getBubbleBgRes(0));
        } else {
            binding.bgImg.setBackgroundResource(R.drawable.appwidget_clock_create_img_bg);
        }

        binding.shape.setVisibility(isBg ? View.VISIBLE : View.GONE);
        binding.parentLayout.setGravity(GRAVITY);

        binding.hour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hourSp);
        binding.minute.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hourSp);
        // The dash between the dots is pushed down by a quarter of the time text size. With the 50
        // dp default that is 12.5 dp, converted to pixels and truncated by the int cast.
        binding.pointDash.setPadding(0, (int) CommonUtils.dpToPx(widgetContext.context, hourSp / 4f), 0, 0);

        binding.date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, weekSp);

        binding.hour.setTextColor(hourColor);
        // The color filter is forced fully opaque and the color's own alpha is applied separately
        // as image alpha. For example, 0x80FFFFFF draws a white dot at image alpha 128.
        binding.pointBottom.setColorFilter(0xFF000000 | hourColor);
        binding.pointBottom.setImageAlpha(Color.alpha(hourColor));

        binding.minute.setTextColor(minuteColor);
        binding.pointTop.setColorFilter(0xFF000000 | minuteColor);
        binding.pointTop.setImageAlpha(Color.alpha(minuteColor));

        binding.date.setTextColor(dateColor);

        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson settings = widgetContext.extras;
        String launch;

        int hourSp = AppSizeSlider.readSize(settings, 50);
        int weekSp = AppRadiusSlider.readRadius(settings, 20);
        int hourColor = BubbleLeftColorItem.readColor(settings, 0xFFFFFF, 255);
        int minuteColor = TemplateColorFeature.loadColor(settings, 0x14A078, 255);
        int dateColor = FontLeftColorItem.readColor(settings, 0xFFFFFF, 153);
        boolean isBg = FeatureUtils.isEnabled(settings, true);

        int GRAVITY = SquareGravityFeature.readGravity(settings, Gravity.CENTER_HORIZONTAL);

        /*
         * 夜晚模式
         * 必须在 规定 widget 的 目标 默认样式
         * */
        if (widgetContext.night) {
            hourColor = widgetContext.fontColor;
            dateColor = Color.alpha(hourColor) > 153 ? 0x99000000 | hourColor & 0x00FFFFFF : hourColor;
            minuteColor = hourColor;
        }

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_clock_creative);
        HashMap tew = new HashMap<>();

        RootHolder root = new RootHolder(remoteViews, R.id.parent_layout);
        // The background holders are chained root → shape → bg_img, and the dots wrap_point →
        // point_top → point_dash → point_bottom. Each builder receives its parent holder and the
        // tew map, and only the last link of each chain is put into the map here.
        WidgetBackgroundView view = TextBuilder.buildBackground(R.id.parent_layout, tew, root, remoteViews, R.id.shape);
        WidgetBackgroundView imgTu = TextBuilder.buildChildBackground(R.id.shape, tew, view, remoteViews, R.id.bg_img);
        tew.put(R.id.bg_img, imgTu);

        RootHolder timeWrap = new RootHolder(remoteViews, R.id.time_wrap);
        tew.put(R.id.time_wrap, timeWrap);
        IndexedTe pointView = new IndexedTe(remoteViews, R.id.wrap_point);
        WidgetBackgroundView point0Top = TextBuilder.buildWrapPoint(R.id.wrap_point, tew, pointView, remoteViews, R.id.point_top);
        WidgetBackgroundView pointDash = TextBuilder.buildChildBackground(R.id.point_top, tew, point0Top, remoteViews, R.id.point_dash);
        WidgetBackgroundView point0bottom = TextBuilder.buildChildBackground(R.id.point_dash, tew, pointDash, remoteViews, R.id.point_bottom);
        tew.put(R.id.point_bottom, point0bottom);
        TextHolder hour = new DateText(remoteViews, R.id.hour);
        tew.put(R.id.hour, hour);
        TextHolder minute = new DateText(remoteViews, R.id.minute);
        tew.put(R.id.minute, minute);

        TextHolder date = new DateText(remoteViews, R.id.date);
        tew.put(R.id.date, date);

        // A factor of 1 shows the clock background image, and -1 is passed when the background is
        // turned off. In that case the shape view is also hidden on the next line.
        imgTu.applyBackground(widgetContext, isBg ? 1f : -1f, R.drawable.appwidget_clock_create_img_bg, true);
        view.setVisibility(isBg ? View.VISIBLE : View.GONE);
        root.setGravity(GRAVITY);

        hour.setTextSize(hourSp);
        minute.setTextSize(hourSp);
        // This uses the same offset as the preview: a quarter of the time size in dp, truncated to
        // whole pixels.
        pointDash.setPadding(0, (int) CommonUtils.dpToPx(widgetContext.context, hourSp / 4f), 0, 0);

        date.setTextSize(weekSp);

        hour.setTextColor(hourColor);
        // The hour color tints the bottom dot and the minute color the top dot, as in the preview.
        point0bottom.setTintWithAlpha(hourColor);

        minute.setTextColor(minuteColor);
        point0Top.setTintWithAlpha(minuteColor);

        date.setTextColor(dateColor);

        // The click binding uses ClickActionSetting's value, while onBroadcast reads the "launch"
        // key at tap time. With the feature on or a target set, the root gets an empty fill-in
        // intent under its view id, which is the id onBroadcast checks. Otherwise a tap opens the
        // design page.
        launch = ClickActionSetting.getClickAction(widgetContext.extras);
        if (isFeatureEnabled()) {
            Intent fillInIntent = new Intent();
            root.remoteViews.bindClickIntent(root.viewId, fillInIntent);
        } else {
            if (TextUtils.isEmpty(launch)) {
                root.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent fillInIntent = new Intent();
                root.remoteViews.bindClickIntent(root.viewId, fillInIntent);
            }
        }
        return remoteViews;
    }
}
