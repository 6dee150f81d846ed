/*
 * Builds the remote views for a chip-style widget from a WidgetContext. The constructor picks one
 * of four chip layouts from the stored direction. buildRemoteView then applies background tint and
 * alpha, text color and size, head image and padding, and content gravity from the config's
 * extras. setContent is called afterward to set the text, in bold when the extras ask for it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;

public class ChipRemoteViews extends WidgetRemoteViews {

    public final WidgetContext chipConfig;

    public ChipRemoteViews(WidgetBase widget, WidgetContext chipConfig) {
        // The layout has to be known before the superclass is built, so the static helper reads
        // the direction from the argument; the chipConfig field is not yet set here.
        super(widget, getLayoutId(chipConfig));
        this.chipConfig = chipConfig;
        buildRemoteView();
    }

    /**
     * Any direction other than right, top or bottom, including the default left, gives the left
     * layout.
     */
    private static int getLayoutId(WidgetContext chipConfig) {
        int direction = GravityFeature.readDirection(chipConfig.extras, Gravity.LEFT);
        if (direction == Gravity.RIGHT) {
            return R.layout.comm_remoteviews_chip_right;
        }
        if (direction == Gravity.TOP) {
            return R.layout.comm_remoteviews_chip_top;
        }
        if (direction == Gravity.BOTTOM) {
            return R.layout.comm_remoteviews_chip_bottom;
        }
        return R.layout.comm_remoteviews_chip_left;
    }

    private void buildRemoteView() {
        // 设置widget方向
        int importGravity = GravityFeature.readDirection(chipConfig.extras, Gravity.LEFT);
        // 设置背景色
        setTintColor(R.id.chip_bg_img, BgColorFeature.getColor(chipConfig.extras, chipConfig.bgColor));
        // 设置背景色透明度
        setInt(R.id.chip_bg_img, "setImageAlpha", AlphaConfig.readAlpha(chipConfig.extras, Color.alpha(chipConfig.bgColor)));

        // 设置文字色
        setTextColor(R.id.content_tv, FontFamilyPage.getFontColorWithAlpha(chipConfig.extras, chipConfig.fontColor, 255));
        // 设置文字大小
        int textSize = FontSizeSlider.getFontSize(chipConfig.extras, 14);
        setTextViewTextSize(R.id.content_tv, TypedValue.COMPLEX_UNIT_SP, textSize);
        // 设置头像
        String head = chipConfig.extras.get("head", String.class, "");
        setImageFromUri(R.id.head_img, head, R.drawable.img_raccoon);
        // 设置头像大小
        int headSize = HeadSizeFeature.loadHeadSize(chipConfig.extras, 40);
        int headPx = AppUtils.dpToPx(context, headSize);
        // The head sits in a 48 dp slot, and the leftover space is split as padding on each side.
        // For example, a 40 dp head leaves 8 dp, which gives 4 dp of padding, converted to pixels,
        // on every side. A head larger than 48 dp gives negative padding.
        int padding = (int) ((AppUtils.dpToPx(context, 48) - headPx) / 2F);
        setPaddingAll(R.id.head_img, padding);
        // 设置位置
        // 设置文本和图片位置
        boolean verGravity = importGravity == Gravity.LEFT || importGravity == Gravity.RIGHT;
        if (verGravity) {
            // 左右方向的显示位置
            setInt(R.id.chip_layout, "setGravity", SquareGravityFeature.readGravity(chipConfig.extras, Gravity.CENTER_VERTICAL));
        } else {
            // 上下方向的显示位置
            setInt(R.id.chip_layout, "setGravity", Gravity.CENTER_VERTICAL);
        }
    }

    public void setContent(String content) {
        // 设置文字粗体
        boolean isBold = FontStyleItem.readBold(chipConfig.extras, false);
        setStyledText(R.id.content_tv, content, isBold ? Typeface.BOLD : -1);
    }
}
