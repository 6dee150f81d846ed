/*
 * Shows the time inside a tinted capsule beside an avatar, with the avatar on one of four sides
 * chosen from the settings. createLayout picks one of four chip layouts by direction and tints the
 * capsule with a colour and alpha from the settings. It then sets the text colour, size, clock
 * format and time zone, loads the avatar and sets the capsule gravity before wiring clicks.
 * onBroadcast opens the editor for a tap on the capsule and launches the package under launch for
 * a tap on the avatar, falling back to the editor. obtainView builds a local preview with
 * horizontal padding.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockChipListPreviewFixBinding;

import unnamed.BgColorFeature;
import unnamed.WidgetRemoteViews;
import unnamed.FontSizeSlider;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetInfo;
import unnamed.GravityFeature;
import unnamed.DesignTabsFragment3;
import unnamed.SquareGravityFeature;
import unnamed.TimeZoneHost;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;
import unnamed.AlphaConfig;

@WidgetInfo(widgetId = 37, widgetName = "桌面时间#4",
        needWidth = 2, needHeight = 1,
        previewWidth = 4, previewHeight = 1,
        widgetDescription = "",
        previewViewApi = Build.VERSION_CODES.N,
        searchId = 1037)
@DesignPageAnnotation(DesignTabsFragment3.class)
public class ChipClockWidget extends WidgetBase {

    public ChipClockWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        PrefStore settings = loadWidgetSettings();
        // The capsule has no launch target; only the avatar checks the launch key.
        if (viewId == R.id.chip_layout) {
            openEditor(context, null);
        } else if (viewId == R.id.head_img) {
            String packageName = settings.get("launch", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                openEditor(context, null);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext menuContext) {
        AppwidgetClockChipListPreviewFixBinding binding = AppwidgetClockChipListPreviewFixBinding.inflate(LayoutInflater.from(menuContext.context));
        if (!menuContext.useCustomColor) {
            // The default tint has alpha byte 0x82, 130 of 255, so the capsule is drawn at roughly
            // half opacity.
            binding.chipBgImg.setBackgroundTintList(ColorStateList.valueOf(0x8264B5F6));
            binding.contentTv.setTextColor(Color.WHITE);
        } else {
            binding.chipBgImg.setBackgroundTintList(ColorStateList.valueOf(menuContext.tintColor));
            binding.contentTv.setTextColor(menuContext.textColor);
        }
        binding.contentTv.setTextColor(menuContext.textColor);

        // Only left and right padding are set on the preview root, from
        // widget_preview_padding_chip; top and bottom are zero.
        int padding = menuContext.context.getResources().getDimensionPixelSize(R.dimen.widget_preview_padding_chip);
        binding.getRoot().setPadding(padding, 0, padding, 0);

        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext menuContext) {
        PrefStore settings = menuContext.extras;
        // 读取插画方向
        int position = GravityFeature.readDirection(settings, Gravity.LEFT);
        // LEFT is the default from readDirection; LEFT and any unlisted value take the left chip
        // layout through the default branch.
        int layoutId;
        switch (position) {
            case Gravity.TOP:
                layoutId = R.layout.appwidget_clock_chip_top;
                break;
            case Gravity.RIGHT:
                layoutId = R.layout.appwidget_clock_chip_right;
                break;
            case Gravity.BOTTOM:
                layoutId = R.layout.appwidget_clock_chip_bottom;
                break;
            default:
                layoutId = R.layout.appwidget_clock_chip_left;
        }

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, layoutId);

        // 胶囊底色
        remoteViews.setTintColor(R.id.chip_bg_img, BgColorFeature.getColor(settings, 0xFFFFFF));
        // Tint comes from BgColorFeature (default 0xFFFFFF) and alpha from AlphaConfig (default
        // 255); setImageAlpha is called by name through RemoteViews.setInt.
        remoteViews.setInt(R.id.chip_bg_img, "setImageAlpha", AlphaConfig.readAlpha(settings, 255));
        // 字体颜色设置
        remoteViews.setTextColor(R.id.content_tv, ColorUtils.getTextColor(menuContext));
        // Text size uses SP with default 14, so it follows the system font scale, unlike the DIP
        // sizes of the card clock.
        remoteViews.setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(settings, 14));

        // 头像图片
        remoteViews.setImageFromUri(R.id.head_img, settings.get("head", String.class, ""), R.drawable.img_raccoon);

        // 整体重力设置
        if (position == Gravity.LEFT || position == Gravity.RIGHT) {
            // Gravity is the user's choice only for LEFT or RIGHT; every other position gets
            // CENTER_VERTICAL.
            int gravity = SquareGravityFeature.readGravity(settings, Gravity.CENTER_VERTICAL);
            remoteViews.setInt(R.id.chip_layout, "setGravity", gravity);
        } else {
            remoteViews.setInt(R.id.chip_layout, "setGravity", Gravity.CENTER_VERTICAL);
        }
        // 时间格式
        remoteViews.setClockFormat(R.id.content_tv, settings.get("text_clock_format", String.class, "MM/dd HH:mm"));
        // 时区
        remoteViews.applyTimeZone(
                R.id.content_tv,
                settings.get("time_zone", String.class, TimeZoneHost.DEFAULT_TIME_ZONE)
        );
        // Blank intents are enough because onBroadcast tells capsule and avatar apart by viewId.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.chip_layout, new Intent());
            remoteViews.bindClickIntent(R.id.head_img, new Intent());
        } else {
            // In this branch the capsule always opens the design page. The avatar opens it only
            // when launch is null or empty, and otherwise has its pending intent cleared.
            remoteViews.setOnClickPendingIntent(R.id.chip_layout, getDesignPendingIntent());
            String packageName = settings.get("launch", String.class, null);
            if (TextUtils.isEmpty(packageName)) {
                remoteViews.setOnClickPendingIntent(R.id.head_img, getDesignPendingIntent());
            } else {
                // clear click pending intent
                TextBuilder.clearClickIntent(remoteViews, R.id.head_img);
            }
        }
        return remoteViews;
    }
}
