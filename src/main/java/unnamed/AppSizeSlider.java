/*
 * A slider setting for the widget's app or text size, saved under "app_size"; readSize reads the
 * stored value back when a widget is drawn and falls back to the caller's default.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * A size of the widget's apps or text, stored under "app_size".
 */
public class AppSizeSlider extends SliderFeature {

    public AppSizeSlider() {
        // Not VIP, null title, default 0, range 0 to 20.
        this(false, null, 0, 0, 20);
    }

    public AppSizeSlider(boolean isVip, String title, int defValue, int minValue, int maxValue) {
        super(isVip, title, defValue, minValue, maxValue);
    }

    public static int readSize(ExtrasJson store, int defValue) {
        return store.get("app_size", int.class, defValue);
    }

    @Override
    public String getKey() {
        return "app_size";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_app_size;
    }
}
