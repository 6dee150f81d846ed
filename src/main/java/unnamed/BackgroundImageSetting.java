/*
 * Picture setting for the widget background. bind stores the design activity and the menu labels,
 * the pick listener opens that menu, and BgImageSelectListener then either starts an image pick or
 * shows the preset backgrounds. The static readers let widget drawing get the stored border width
 * and image file without a feature instance.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

import java.io.File;

/**
 * 背景图片: the widget's background picture, under "bg" (which otherwise holds the colour).
 */
public class BackgroundImageSetting extends ImagePickFeature {

    /**
     * Stays null when the hosting activity is not the design screen; BgImageSelectListener reads
     * its binding to size the presets dialog.
     */
    public WidgetDesignActivity activity;
    public String[] menuOptions;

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
    public void bind(PrefStore store) {
        super.bind(store);
        if (fragment.getActivity() instanceof WidgetDesignActivity) {
            activity = (WidgetDesignActivity) fragment.getActivity();
        }
        // Set only here, so menuOptions is null until bind has run.
        menuOptions = getHostContext().getResources().getStringArray(R.array.design_bg_image_menu);
    }

    /**
     * 选择图片：从相册或预设背景
     */
    @Override
    public View.OnClickListener pickListener() {
        return new PopupMenuClickListener(this);
    }

    @Override
    public ItemClickListener<File> previewListener() {
        return new PreviewDeleteListener(this);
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
