/*
 * Fixes a template colour item to the slot-0 keys template_color_0 and template_color_alpha_0, for
 * both the editing item and the static read and save helpers.
 */
package unnamed;

/**
 * Template colour 0 (气泡颜色): "template_color_0" with its alpha "template_color_alpha_0".
 */
public class BubbleLeftColorItem extends TemplateColorFeature {

    public BubbleLeftColorItem(String title, boolean showAlpha, String alphaTitle) {
        super(title, showAlpha, alphaTitle);
        // Assigned after super returns, so these keys replace the ones TemplateColorFeature's
        // constructor leaves in place.
        colorKey = "template_color_0";
        alphaKey = "template_color_alpha_0";
    }

    public BubbleLeftColorItem(String title, boolean showAlpha, String alphaTitle, int alpha) {
        super(title, showAlpha, alphaTitle, alpha);
        colorKey = "template_color_0";
        alphaKey = "template_color_alpha_0";
    }

    public static int readColor(ExtrasJson data, int defColor, int defAlpha) {
        return readColor(data, "template_color_0", "template_color_alpha_0", defColor, defAlpha);
    }

    public static void saveColor(ExtrasJson data, int color, int alpha) {
        writeColor(data, "template_color_0", "template_color_alpha_0", color, alpha);
    }
}
