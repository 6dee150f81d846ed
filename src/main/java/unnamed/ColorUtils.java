/*
 * Static helpers that pick drawables and compute colours for widgets: a bubble background by
 * corner index, a widget shape by grid size, preview bindings tinted from a WidgetContext, and
 * ARGB colours built from separately stored settings. The colour helpers take the low 24 RGB bits
 * from a stored text colour and the top byte from a separately read alpha, then join the two.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

public class ColorUtils {

    /**
     * Each index i names the i dp radius drawable, from 0 through 32, giving 33 entries.
     */
    public static final int[] bubbleBgResIds = new int[] {
            R.drawable.drawable_bubble_bg_radius_00dp_white,
            R.drawable.drawable_bubble_bg_radius_01dp_white,
            R.drawable.drawable_bubble_bg_radius_02dp_white,
            R.drawable.drawable_bubble_bg_radius_03dp_white,
            R.drawable.drawable_bubble_bg_radius_04dp_white,
            R.drawable.drawable_bubble_bg_radius_05dp_white,
            R.drawable.drawable_bubble_bg_radius_06dp_white,
            R.drawable.drawable_bubble_bg_radius_07dp_white,
            R.drawable.drawable_bubble_bg_radius_08dp_white,
            R.drawable.drawable_bubble_bg_radius_09dp_white,
            R.drawable.drawable_bubble_bg_radius_10dp_white,
            R.drawable.drawable_bubble_bg_radius_11dp_white,
            R.drawable.drawable_bubble_bg_radius_12dp_white,
            R.drawable.drawable_bubble_bg_radius_13dp_white,
            R.drawable.drawable_bubble_bg_radius_14dp_white,
            R.drawable.drawable_bubble_bg_radius_15dp_white,
            R.drawable.drawable_bubble_bg_radius_16dp_white,
            R.drawable.drawable_bubble_bg_radius_17dp_white,
            R.drawable.drawable_bubble_bg_radius_18dp_white,
            R.drawable.drawable_bubble_bg_radius_19dp_white,
            R.drawable.drawable_bubble_bg_radius_20dp_white,
            R.drawable.drawable_bubble_bg_radius_21dp_white,
            R.drawable.drawable_bubble_bg_radius_22dp_white,
            R.drawable.drawable_bubble_bg_radius_23dp_white,
            R.drawable.drawable_bubble_bg_radius_24dp_white,
            R.drawable.drawable_bubble_bg_radius_25dp_white,
            R.drawable.drawable_bubble_bg_radius_26dp_white,
            R.drawable.drawable_bubble_bg_radius_27dp_white,
            R.drawable.drawable_bubble_bg_radius_28dp_white,
            R.drawable.drawable_bubble_bg_radius_29dp_white,
            R.drawable.drawable_bubble_bg_radius_30dp_white,
            R.drawable.drawable_bubble_bg_radius_31dp_white,
            R.drawable.drawable_bubble_bg_radius_32dp_white
    };

    public static int getBubbleBgRes(int i) {
        // Any index outside 0 to 32 falls back to index 8; for example both -1 and 33 yield the 8
        // dp bubble.
        if (i < 0 || i >= bubbleBgResIds.length) {
            i = 8;
        }
        return bubbleBgResIds[i];
    }

    /**
     * 给气泡侧边效果预览图设置颜色参数
     * @param params 颜色参数
     */
    public static CommRemoteviewsBubbleLeftPreviewBinding createBubbleLeftPreview(WidgetContext params) {
        // Inflates a fresh binding on each call, so the caller owns the returned views; the bubble
        // always uses the 4 dp drawable whatever the corner setting is.
        CommRemoteviewsBubbleLeftPreviewBinding binding = CommRemoteviewsBubbleLeftPreviewBinding.inflate(LayoutInflater.from(params.context));
        binding.roundBgImg.setImageResource(R.drawable.drawable_bubble_bg_radius_04dp_white);
        binding.chatImg.setImageResource(R.drawable.img_raccoon_circle);

        // With a custom colour, the text takes textColor while the bubble and its tail take tintColor,
        // so the two can differ.
        if (params.useCustomColor) {
            // 用户自定义了颜色
            binding.chatContent.setTextColor(params.textColor);
            binding.roundBgImg.setColorFilter(params.tintColor);
            binding.chatBubbleTail.setColorFilter(params.tintColor);
        } else {
            // 如果没有自定义颜色，则使用默认颜色
            binding.chatContent.setTextColor(Color.WHITE);
            // Default look: a white filter with image alpha 64 of 255, giving a translucent white
            // bubble.
            binding.roundBgImg.setColorFilter(Color.WHITE);
            binding.roundBgImg.setImageAlpha(64);
            // Unlike the body, the tail's filter colour carries a low alpha byte of its own, so
            // the tint is applied weakly rather than as opaque white, before the image alpha of
            // 64.
            binding.chatBubbleTail.setColorFilter(0x0FFFFFFF);
            binding.chatBubbleTail.setImageAlpha(64);
        }
        return binding;
    }

    /**
     * 给 Chip 效果预览图设置颜色参数
     */
    public static CommRemoteviewsChipLeftPreviewBinding createChipLeftPreview(WidgetContext params) {
        // Same scheme as the bubble preview but with one tinted background and no tail; also
        // inflated fresh on each call.
        CommRemoteviewsChipLeftPreviewBinding binding = CommRemoteviewsChipLeftPreviewBinding.inflate(LayoutInflater.from(params.context));
        binding.headImg.setImageResource(R.drawable.img_raccoon_circle);
        if (params.useCustomColor) {
            binding.contentTv.setTextColor(params.textColor);
            binding.chipBgImg.setColorFilter(params.tintColor);
        } else {
            // 如果没有自定义颜色，则使用默认颜色
            binding.contentTv.setTextColor(Color.WHITE);
            binding.chipBgImg.setColorFilter(Color.WHITE);
            binding.chipBgImg.setImageAlpha(64);
        }

        return binding;
    }

    /**
     * 返回背景图片
     * @param width  宽
     * @param height 高
     */
    public static int getWidgetShapeRes(int width, int height) {
        // Width picks the shape: 2 and 3 share the 2x2 drawable, 4 uses 4x2, and 6 uses 6x2 at
        // height 2 or 4x2 at height 3; any other width, or width 6 with another height, falls back
        // to 2x2. Height matters only when width is 6.
        if (width == 2) {
            return R.drawable.drawable_widget_shape_2x2;
        } else if (width == 3) {
            return R.drawable.drawable_widget_shape_2x2;
        } else if (width == 4) {
            return R.drawable.drawable_widget_shape_4x2;
        } else if (width == 6) {
            if (height == 2) {
                return R.drawable.drawable_widget_shape_6x2;
            } else if (height == 3) {
                return R.drawable.drawable_widget_shape_4x2;
            }
        }

        return R.drawable.drawable_widget_shape_2x2;
    }

    /**
     * RGB comes from the stored text colour with fontColor as default, and alpha from the stored
     * alpha with fontColor's own alpha as default; for example a stored colour 0xFF112233 and
     * stored alpha 0x80 give 0x80112233.
     */
    public static int computeBubbleColor(WidgetContext s) {
        int alpha = FontColorTab.readAlpha(s.extras, Color.alpha(s.fontColor));
        // Masking with 0x00FFFFFF clears the colour's own alpha so the shifted alpha byte replaces
        // it instead of being OR-ed into it.
        return (FontFamilyPage.getTextColor(s.extras, s.fontColor) & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Same recombination as computeBubbleColor with extras and defaults passed in; defaultValue is
     * the alpha used when none is stored, not a colour.
     */
    public static int computeColorWithAlpha(ExtrasJson p, int color, int defaultValue) {
        int alpha = FontColorTab.readAlpha(p, defaultValue);
        return (FontFamilyPage.getTextColor(p, color) & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * The widget's text colour: in night mode the night font colour, otherwise the chosen font
     * colour (the widget's default when none) with the chosen font alpha.
     */
    public static int getTextColor(WidgetContext params) {
        // Night mode skips the stored settings entirely and returns fontColor unchanged, alpha
        // included.
        if (params.night) {
            return params.fontColor;
        }
        return computeColorWithAlpha(params.extras, params.fontColor, Color.alpha(params.fontColor));
    }
}
