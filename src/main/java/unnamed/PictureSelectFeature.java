/*
 * Picture setting item: its button starts the storage-permission and pick flow, and the chosen
 * picture's path is written to the settings.
 */
package unnamed;

import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureImgBinding;

import java.io.File;

/**
 * 选择图片: asks for storage access, picks one picture (compressed into the widget's own folder)
 * and stores its path under "picture".
 */
public class PictureSelectFeature extends BaseFeature2<AppwidgetPictureViewFeatureImgBinding> {

    @Override
    public void bind(PrefStore store) {
        // WriteStoragePermissionClickListener gets this feature, so the pick can later call
        // getWidgetDir and onPathSelected.
        binding.chooseBtn.setOnClickListener(new WriteStoragePermissionClickListener(this));
    }

    /**
     * <files>/.widget/<serialId>, the folder WidgetBase.getWidgetFilesDir gives the widget.
     */
    public File getWidgetDir() {
        // A serialId of "abc" gives <files root>/.widget/abc.
        return new File(AppStorage.getFilesRoot(), ".widget" + File.separator + fragment.fragment.serialId);
    }

    public void onPathSelected(String key, String path) {
        // The path is saved as a setting under the given key.
        setSetting(key, path);
    }
}
