/*
 * Builds the block view once in the constructor from the style's extras store; setContent then
 * fills the text, reading the bold flag again on each call.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;

/**
 * 方块样式: a background block (bg_img) with a head image (head_img) and one text (title_tv),
 * styled from the widget's style the way ChipRemoteViews styles a chip.
 */
public class BlockRemoteViews extends WidgetRemoteViews {

    public final WidgetContext blockConfig;

    public BlockRemoteViews(WidgetBase widget, WidgetContext blockConfig) {
        super(widget, R.layout.comm_remoteviews_block);
        this.blockConfig = blockConfig;
        buildRemoteView();
    }

    private void buildRemoteView() {
        PrefStore extras = blockConfig.extras;
        // 背景: colour, alpha and corner radius
        setImageViewResource(R.id.bg_img, ColorUtils.getBubbleBgRes(FeatureBgRadiusItem.loadRadius(extras, 15)));
        setTintColor(R.id.bg_img, BgColorFeature.getColor(extras, blockConfig.bgColor));
        setInt(R.id.bg_img, "setImageAlpha", AlphaConfig.readAlpha(extras, 255));
        // 文字颜色、大小
        setTextColor(R.id.title_tv, ColorUtils.getTextColor(blockConfig));
        setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(extras, 14));
        // 头像
        setImageFromUri(R.id.head_img, extras.get("head", String.class, ""), R.drawable.img_raccoon_circle);
        // The head box is treated as 48dp, and the padding centres a smaller head inside it: a
        // 40dp head gives (48 − 40) / 2 = 4dp on each side, converted to pixels.
        int headPx = AppUtils.dpToPx(context, HeadSizeFeature.loadHeadSize(extras, 48));
        int padding = (int) ((AppUtils.dpToPx(context, 48) - headPx) / 2F);
        setPaddingAll(R.id.head_img, padding);
    }

    public void setContent(String content) {
        boolean isBold = FontStyleItem.readBold(blockConfig.extras, false);
        setStyledText(R.id.title_tv, content, isBold ? Typeface.BOLD : -1);
    }
}
