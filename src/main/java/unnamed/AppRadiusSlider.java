/*
 * A SliderFeature with a fixed key whose title and range come from the caller; the no-argument
 * form uses a default of 0 and a range of 0 to 50.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * A second size of the widget (app corner radius, or a second text size), stored under
 * "app_radius".
 */
public class AppRadiusSlider extends SliderFeature {

    public AppRadiusSlider() {
        this(false, null, 0, 0, 50);
    }

    public AppRadiusSlider(boolean isVip, String title, int defValue, int minValue, int maxValue) {
        super(isVip, title, defValue, minValue, maxValue);
    }

    /**
     * The caller's default applies when the key is unset, so it can differ from the slider's own
     * default.
     */
    public static int readRadius(ExtrasJson store, int defValue) {
        return store.get("app_radius", int.class, defValue);
    }

    @Override
    public String getKey() {
        return "app_radius";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_app_radius;
    }
}
