package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.io.File;

/**
 * 背景图片: the widget's background picture, under "bg" (which otherwise holds the colour).
 */
public class BackgroundImageSetting extends ImagePickFeature {

    public BackgroundImageSetting() {
    }

    public BackgroundImageSetting(boolean vip, boolean showClear) {
        this.vip = vip;
        this.showClear = showClear;
    }

    /**
     * Width of the border drawn around the picture, in px; 0 draws none.
     */
    public static int readBorderWidth(ExtrasJson store) {
        return store.get("bg_border_width", int.class, 0);
    }

    public static File readImageFile(ExtrasJson store) {
        return readImageFile(store, "bg");
    }

    @Override
    public String getKey() {
        return "bg";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_bg_image;
    }
}
