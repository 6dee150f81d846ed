/*
 * Template colour feature fixed to the second colour slot. Its static helpers read and write the
 * same keys for widget code.
 */
package unnamed;

/**
 * Template colour 2 (左侧文字颜色): "template_color_2" with its alpha "template_color_alpha_2".
 */
public class FontLeftColorItem extends TemplateColorFeature {

    public FontLeftColorItem(String title, boolean showAlpha, String alphaTitle) {
        super(title, showAlpha, alphaTitle);
        // The keys are set only after super returns, so anything the TemplateColorFeature
        // constructor does sees them as they were before.
        colorKey = "template_color_2";
        alphaKey = "template_color_alpha_2";
    }

    public FontLeftColorItem(String title, boolean showAlpha, String alphaTitle, int alpha) {
        super(title, showAlpha, alphaTitle, alpha);
        colorKey = "template_color_2";
        alphaKey = "template_color_alpha_2";
    }

    public static int readColor(ExtrasJson data, int defColor, int defAlpha) {
        // Delegates with the fixed key pair, so callers cannot mix up slots or pair a colour with
        // the wrong alpha.
        return readColor(data, "template_color_2", "template_color_alpha_2", defColor, defAlpha);
    }

    public static void saveColor(ExtrasJson data, int color, int alpha) {
        writeColor(data, "template_color_2", "template_color_alpha_2", color, alpha);
    }
}
