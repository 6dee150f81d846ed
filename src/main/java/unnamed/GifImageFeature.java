package unnamed;

import com.jalnezo.widget.gif.databinding.AppwidgetGifViewFeatureGifImgBinding;
import com.luck.picture.lib.PictureSelectionModel;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;

/**
 * Gif小组件Fragment
 * <p>
 * 布局文件：appwidget_gif_view_feature_gif_img.xml
 */
public class GifImageFeature extends BaseFeature2<AppwidgetGifViewFeatureGifImgBinding> {

    /**
     * Each bind replaces the chooseLayout click listener with a new GifChooseListener.
     */
    @Override
    public void bind(PrefStore prefs) {
        binding.chooseLayout.setOnClickListener(new GifChooseListener(this));
    }

    public PictureSelectionModel selector() {
        return createGalleryModel();
    }

    /**
     * Copies the picked file into the widget's own folder (<files>/.widget/<serialId>/<key>) and
     * stores that path under key; a copy that fails shows the failure toast and changes nothing.
     */
    public void applyImage(String key, String path) {
        File dir = new File(AppStorage.getFilesRoot(), ".widget" + File.separator + fragment.fragment.serialId);
        File target = new File(dir, key);
        if (path == null || !UsageStatsUtils.copyFile(new File(path), target)) {
            ToastUtils.show(R.string.handle_img_fail);
            return;
        }
        setSetting(key, target.getAbsolutePath());
    }
}
