/*
 * Builds a chat-bubble view. The layout is chosen from the stored head side before the parent is
 * created, then the colours, text size, head image and alignment are applied once in the
 * constructor. setContent sets the text, reading the bold flag at call time.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

/**
 * 气泡样式: an avatar (chat_img) beside a speech bubble (round_bg_img + chat_bubble_tail) holding
 * one text (chat_content), styled from the widget's style the way ChipRemoteViews styles a chip.
 * The head's side (位置) picks one of four layouts.
 */
public class BubbleRemoteViews extends WidgetRemoteViews {

    public final WidgetContext bubbleConfig;

    public BubbleRemoteViews(WidgetBase widget, WidgetContext bubbleConfig) {
        this(widget, bubbleConfig, 4, 50);
    }

    /**
     * defRadius, defHeadSize: the bubble radius and head size (dp) drawn while the style holds
     * none, as the widget's design page shows them.
     */
    public BubbleRemoteViews(WidgetBase widget, WidgetContext bubbleConfig, int defRadius, int defHeadSize) {
        // The layout must be known for the super call, so getLayoutId is static and reads the
        // config passed in, not the field, which is not yet assigned.
        super(widget, getLayoutId(bubbleConfig));
        this.bubbleConfig = bubbleConfig;
        buildRemoteView(defRadius, defHeadSize);
    }

    private static int getLayoutId(WidgetContext bubbleConfig) {
        // Any stored direction other than RIGHT, TOP or BOTTOM, including a missing one (default
        // LEFT), falls through to the left layout.
        int direction = GravityFeature.readDirection(bubbleConfig.extras, Gravity.LEFT);
        if (direction == Gravity.RIGHT) {
            return R.layout.comm_remoteviews_bubble_right;
        }
        if (direction == Gravity.TOP) {
            return R.layout.comm_remoteviews_bubble_top;
        }
        if (direction == Gravity.BOTTOM) {
            return R.layout.comm_remoteviews_bubble_bottom;
        }
        return R.layout.comm_remoteviews_bubble_left;
    }

    private void buildRemoteView(int defRadius, int defHeadSize) {
        PrefStore extras = bubbleConfig.extras;
        // 气泡背景: colour, alpha and corner radius
        int bgColor = BgColorFeature.getColor(extras, bubbleConfig.bgColor);
        int bgAlpha = AlphaConfig.readAlpha(extras, 255);
        setImageViewResource(R.id.round_bg_img, ColorUtils.getBubbleBgRes(FeatureBgRadiusItem.loadRadius(extras, defRadius)));
        setTintColor(R.id.round_bg_img, bgColor);
        setInt(R.id.round_bg_img, "setImageAlpha", bgAlpha);
        // The tail gets the same tint and alpha as the round background, so the two pieces match.
        setTintColor(R.id.chat_bubble_tail, bgColor);
        setInt(R.id.chat_bubble_tail, "setImageAlpha", bgAlpha);
        // 文字颜色、大小
        setTextColor(R.id.chat_content, ColorUtils.getTextColor(bubbleConfig));
        setTextViewTextSize(R.id.chat_content, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(extras, 14));
        // 头像
        setImageFromUri(R.id.chat_img, extras.get("head", String.class, ""), R.drawable.img_raccoon_circle);
        int headPx = AppUtils.dpToPx(context, HeadSizeFeature.loadHeadSize(extras, defHeadSize));
        // 头像框 head_size 容得下页面给的最大头像 (50dp)
        int padding = (int) ((context.getResources().getDimension(R.dimen.head_size) - headPx) / 2F);
        setPaddingAll(R.id.chat_img, padding);
        setViewVisibility(R.id.chat_img, HeadStyleFeature.isShowHead(extras) ? View.VISIBLE : View.GONE);
        // When the style stores no placement, the content is centred vertically within
        // parent_layout.
        setInt(R.id.parent_layout, "setGravity", SquareGravityFeature.readGravity(extras, Gravity.CENTER_VERTICAL));
    }

    public void setContent(String content) {
        boolean isBold = FontStyleItem.readBold(bubbleConfig.extras, false);
        setStyledText(R.id.chat_content, content, isBold ? Typeface.BOLD : -1);
    }
}
