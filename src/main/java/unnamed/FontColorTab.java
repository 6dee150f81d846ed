/*
 * Slider setting for font alpha. The slider works in percent and converts through
 * AppUtils.toAlphaPercent and alphaFromPercent. readAlpha and setFontAlpha give widget code direct
 * access to the stored 0..255 value.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 字体透明度: the slider shows percent (0..100), the style keeps 0..255 under "font_alpha".
 */
public class FontColorTab extends SliderFeature {

    public FontColorTab() {
        this(false);
    }

    public FontColorTab(boolean isVip) {
        super(isVip, null, 255, 0, 100);
    }

    public FontColorTab(String title) {
        super(false, title, 255, 0, 100);
    }

    public static int readAlpha(ExtrasJson store, int defValue) {
        // A missing key gives defValue, and a numeric string is parsed.
        return store.get("font_alpha", int.class, defValue);
    }

    public static void setFontAlpha(ExtrasJson store, int alpha) {
        // The value is written as given, with no clamping.
        store.put("font_alpha", alpha);
    }

    @Override
    public String getKey() {
        return "font_alpha";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_font_alpha;
    }

    @Override
    public int toProgress(int value) {
        return AppUtils.toAlphaPercent(value);
    }

    @Override
    public int fromProgress(int progress) {
        return AppUtils.alphaFromPercent(progress);
    }
}
