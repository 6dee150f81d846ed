/*
 * Slider setting for the month number's size. getKey and readSize share the same stored key, so
 * the value the slider writes is the one readSize later reads.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 月份数字的字号，存为 "progress_2"
 */
public class MonthFontSizeSlider extends SliderFeature {

    public MonthFontSizeSlider(boolean isVip, String title, int defValue, int minValue, int maxValue) {
        super(isVip, title, defValue, minValue, maxValue);
    }

    public static int readSize(ExtrasJson store, int defValue) {
        return store.get("progress_2", int.class, defValue);
    }

    @Override
    public String getKey() {
        return "progress_2";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_month_font_size;
    }
}
