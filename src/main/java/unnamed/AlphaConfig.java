/*
 * A slider feature whose stored value and displayed progress differ: toProgress and fromProgress
 * convert between the stored alpha and the shown percent through AppUtils. The static helpers let
 * widgets read and write the same key without a slider instance.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 背景透明度: the slider shows percent (0..100), the style keeps 0..255 under "bg_alpha".
 */
public class AlphaConfig extends SliderFeature {

    public AlphaConfig() {
        this(false);
    }

    public AlphaConfig(boolean isVip) {
        // The arguments pass the default 255, which is fully opaque, followed by the slider range
        // 0 to 100.
        super(isVip, null, 255, 0, 100);
    }

    public AlphaConfig(String title) {
        super(false, title, 255, 0, 100);
    }

    public static int readAlpha(ExtrasJson store, int defValue) {
        return store.get("bg_alpha", int.class, defValue);
    }

    public static void setBgAlpha(ExtrasJson store, int alpha) {
        store.put("bg_alpha", alpha);
    }

    @Override
    public String getKey() {
        return "bg_alpha";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_bg_alpha;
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
