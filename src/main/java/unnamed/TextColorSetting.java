/*
 * Returns the stored font color as is; no style or night-mode logic runs here.
 */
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

}
