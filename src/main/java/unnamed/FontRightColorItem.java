/*
 * Binds one template colour and its alpha to a fixed pair of keys. The pair is reachable through a
 * feature instance or through the static readColor and saveColor helpers, so code with no feature
 * object reads and writes the same values.
 */
package unnamed;

/**
 * Template colour 3 (右侧文字颜色): "template_color_3" with its alpha "template_color_alpha_3".
 */
public class FontRightColorItem extends TemplateColorFeature {

    public FontRightColorItem(String title, boolean showAlpha, String alphaTitle) {
        super(title, showAlpha, alphaTitle);
        // Both constructors set the keys after super returns, so every instance ends up on the
        // same key pair that the static helpers use.
        colorKey = "template_color_3";
        alphaKey = "template_color_alpha_3";
    }

    public FontRightColorItem(String title, boolean showAlpha, String alphaTitle, int alpha) {
        super(title, showAlpha, alphaTitle, alpha);
        colorKey = "template_color_3";
        alphaKey = "template_color_alpha_3";
    }

    public static int readColor(ExtrasJson data, int defColor, int defAlpha) {
        return readColor(data, "template_color_3", "template_color_alpha_3", defColor, defAlpha);
    }

    public static void saveColor(ExtrasJson data, int color, int alpha) {
        writeColor(data, "template_color_3", "template_color_alpha_3", color, alpha);
    }
}
