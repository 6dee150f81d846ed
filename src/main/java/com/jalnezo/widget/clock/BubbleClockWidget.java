/*
 * Shows the time as the text of a chat bubble beside an avatar, with the avatar on one of four
 * sides. createLayout reads a direction from the settings and picks one of four layouts. It then
 * styles the bubble background and tail, the text colour, size, clock format and time zone, pads
 * the avatar to its chosen size and sets the layout gravity before wiring clicks. In onBroadcast a
 * tap on the bubble layout opens the editor, and a tap on the avatar launches the package under
 * launch, falling back to the editor. obtainView builds a local preview and, when custom colours
 * are off, also writes default colours into the extras.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockTextLeftPrevieiwBinding;

import unnamed.BgColorFeature;
import unnamed.WidgetRemoteViews;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.ColorUtils;
import unnamed.HeadSizeFeature;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabFragment1;
import unnamed.WidgetInfo;
import unnamed.GravityFeature;
import unnamed.SquareGravityFeature;
import unnamed.TimeZoneHost;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;
import unnamed.AlphaConfig;

@WidgetInfo(widgetId = 36, widgetName = "桌面时间#3",
        needWidth = 2, needHeight = 1,
        previewWidth = 4, previewHeight = 1,
        widgetDescription = "",
        previewViewApi = Build.VERSION_CODES.N,
        searchId = 1036)
@DesignPageAnnotation(DesignTabFragment1.class)
public class BubbleClockWidget extends WidgetBase {

    public BubbleClockWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        PrefStore settings = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            // The bubble layout has no launch target of its own; only the avatar checks the launch
            // key.
            openEditor(context, null);
        } else if (viewId == R.id.chat_img) {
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
        AppwidgetClockTextLeftPrevieiwBinding binding = AppwidgetClockTextLeftPrevieiwBinding.inflate(LayoutInflater.from(menuContext.context));
        binding.bgImg.setImageResource(R.drawable.drawable_bubble_bg_radius_04dp_white);
        binding.chatImg.setImageResource(R.drawable.img_raccoon_circle);
        if (!menuContext.useCustomColor) {
            binding.chatContent.setTextColor(Color.WHITE);
            binding.bgImg.setColorFilter(Color.WHITE);
            // Alpha 64 of 255, about 25 percent, makes the white background translucent, and the
            // next lines give the tail the same alpha.
            binding.bgImg.setImageAlpha(64);
            binding.chatBubbleTail.setColorFilter(0xffffff_ff & 0x0fffffff);
            binding.chatBubbleTail.setImageAlpha(64);
        } else {
            binding.chatContent.setTextColor(menuContext.textColor);
            binding.bgImg.setColorFilter(menuContext.tintColor);
            binding.chatBubbleTail.setColorFilter(menuContext.tintColor);
        }
        // 初始化参数
        PrefStore settings = menuContext.extras;
        // This changes the extras object passed in: when custom colours are off, a fixed bubble
        // colour and a white font colour are stored as a side effect of building the preview.
        if (!menuContext.useCustomColor) {
            BgColorFeature.putColor(settings, 0xE57373);
            FontFamilyPage.putFontColor(settings, 0XFFFFFF);
        }
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext menuContext) {
        PrefStore settings = menuContext.extras;
        // 读取插画方向
        int position = GravityFeature.readDirection(settings, Gravity.LEFT);
        // position comes from GravityFeature.readDirection with LEFT as its default; LEFT, and any
        // value other than TOP, RIGHT or BOTTOM, takes the left layout through the default branch.
        int layoutId;
        switch (position) {
            case Gravity.TOP:
                layoutId = R.layout.appwidget_clock_text_top;
                break;
            case Gravity.RIGHT:
                layoutId = R.layout.appwidget_clock_text_right;
                break;
            case Gravity.BOTTOM:
                layoutId = R.layout.appwidget_clock_text_bottom;
                break;
            default:
                layoutId = R.layout.appwidget_clock_text_left;
        }

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, layoutId);

        remoteViews.applyBackground(R.id.bg_img, menuContext, 0xFFFFFF, 255, 4);
        // 气泡尾巴填充色
        remoteViews.setTintColor(R.id.chat_bubble_tail, BgColorFeature.getColor(settings, 0xFFFFFF));
        // The tail is tinted from BgColorFeature (default 0xFFFFFF) and gets its alpha from
        // AlphaConfig (default 255, opaque); RemoteViews.setInt calls setImageAlpha by its method
        // name.
        remoteViews.setInt(R.id.chat_bubble_tail, "setImageAlpha", AlphaConfig.readAlpha(settings, 255));
        // 字体颜色设置
        remoteViews.setTextColor(R.id.chat_content, ColorUtils.getTextColor(menuContext));
        // 字体大小设置
        remoteViews.setTextViewTextSize(R.id.chat_content, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(settings, 14));

        remoteViews.setImageFromUri(R.id.chat_img, settings.get("head", String.class, ""), R.drawable.img_raccoon);
        // loadHeadSize is treated as a dp value, default 50, and is converted to pixels; despite
        // its name, iconPadding holds that icon size in pixels.
        int iconSize = HeadSizeFeature.loadHeadSize(settings, 50);
        int iconPadding = AppUtils.dpToPx(context, iconSize);
        // The avatar is shrunk with padding on each side: (head_size in px − icon size in px) / 2.
        // For example, if head_size were 120px and the icon 100px, each side gets (120 − 100) / 2
        // = 10px.
        remoteViews.setPaddingAll(R.id.chat_img, (int) ((context.getResources().getDimension(R.dimen.head_size) - iconPadding) / 2));
        // 整体重力设置
        if (position == Gravity.LEFT || position == Gravity.RIGHT) {
            // The user's gravity choice is used only when position is LEFT or RIGHT; TOP, BOTTOM
            // and any other value get CENTER_VERTICAL, even when that value was given the left
            // layout above.
            int gravity = SquareGravityFeature.readGravity(settings, Gravity.CENTER_VERTICAL);
            remoteViews.setInt(R.id.parent_layout, "setGravity", gravity);
        } else {
            remoteViews.setInt(R.id.parent_layout, "setGravity", Gravity.CENTER_VERTICAL);
        }
        // 时间格式
        remoteViews.setClockFormat(R.id.chat_content, settings.get("text_clock_format", String.class, "MM/dd HH:mm"));
        // 时区
        remoteViews.applyTimeZone(
                R.id.chat_content,
                settings.get("time_zone", String.class, TimeZoneHost.DEFAULT_TIME_ZONE)
        );
        if (isFeatureEnabled()) {
            // Both targets get a blank Intent; onBroadcast tells them apart by viewId alone.
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.chat_img, new Intent());
        } else {
            // 点击事件
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            // In this branch the whole layout always opens the design page. The avatar opens it
            // only when launch is null or empty, and otherwise has its pending intent cleared.
            // This is the same key that onBroadcast reads, so layout and broadcast handling agree.
            String packageName = settings.get("launch", String.class, null);
            if (TextUtils.isEmpty(packageName)) {
                remoteViews.setOnClickPendingIntent(R.id.chat_img, getDesignPendingIntent());
            } else {
                // clear click pending intent
                TextBuilder.clearClickIntent(remoteViews, R.id.chat_img);
            }
        }
        return remoteViews;
    }
}
