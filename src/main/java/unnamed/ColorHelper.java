/*
 * Picks black or white text to contrast with a background color.
 */
package unnamed;

import android.graphics.Color;

/**
 * 颜色工具：与背景色形成对比的文字颜色
 */
public class ColorHelper {

    /**
     * 亮背景用黑字，暗背景用白字
     */
    public static int contrastColor(int color) {
        // Weights red, green and blue 0.299, 0.587 and 0.114. White gives 1.0 and black text; pure
        // blue gives 0.114 and white text.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /**
     * Sets full opacity first, so the choice ignores the color's alpha.
     */
    public static int getContrastColor(int color) {
        return contrastColor(normalizeColor(color));
    }

    /**
     * 去掉透明度，按不透明颜色计算
     */
    public static int normalizeColor(int color) {
        // OR-ing with 0xff000000 sets the alpha byte to full and keeps red, green and blue.
        return 0xff000000 | color;
    }
}
