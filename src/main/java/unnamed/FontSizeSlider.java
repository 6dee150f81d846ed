/*
 * Edits an integer font size with a slider, and offers static helpers that read and write the same
 * "font_size" key the slider reports from getKey.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 字体大小 (sp), stored under "font_size".
 */
public class FontSizeSlider extends SliderFeature {

    public FontSizeSlider() {
        // Defaults to 14, with a range of 6 to 30.
        this(14, 6, 30);
    }

    public FontSizeSlider(int defValue, int minValue, int maxValue) {
        this(defValue, minValue, maxValue, null);
    }

    public FontSizeSlider(int defValue, int minValue, int maxValue, String title) {
        super(false, title, defValue, minValue, maxValue);
    }

    /**
     * defValue is passed through as the fallback argument to store.get for "font_size".
     */
    public static int getFontSize(ExtrasJson store, int defValue) {
        return store.get("font_size", int.class, defValue);
    }

    public static void setFontSize(ExtrasJson store, int size) {
        store.put("font_size", size);
    }

    @Override
    public String getKey() {
        return "font_size";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_font_size;
    }
}
