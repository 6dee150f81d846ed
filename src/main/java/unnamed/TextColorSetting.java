package unnamed;

/**
 * 小部件文字颜色：运行时按样式和夜间模式算好放在 WidgetContext.fontColor
 */
public final class TextColorSetting {

    private TextColorSetting() {
    }

    public static int getColor(WidgetContext context) {
        return context.fontColor;
    }

    /**
     * 颜色的不透明度再乘上 opacity/max，例如 0xFF202020、128/255 得到 0x80202020
     */
    public static int getColorWithOpacity(WidgetContext context, int opacity, int max) {
        int color = context.fontColor;
        int alpha = (color >>> 24) * Math.max(0, Math.min(opacity, max)) / max;
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
