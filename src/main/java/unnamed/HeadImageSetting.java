/*
 * Base class for avatar pickers: it opens gallery selection, keeps cropped output in a cache
 * directory and stores the saved result under the feature's key as a file URI.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 头像图片：裁剪后的图片先放在缓存的 pic 目录，再存到小部件目录下
 */
public abstract class HeadImageSetting extends ImagePickFeature {

    public String getPicDir() {
        // mkdirs runs on every call and its result is not checked; an existing directory is left
        // as it is.
        File dir = new File(getContext().getCacheDir(), "pic");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public PictureSelectionModel getPictureSelector() {
        return createGalleryModel();
    }

    public void setHeadImage(File file) {
        try {
            setSetting(getKey(), "file://" + saveImage(new FileInputStream(file)));
        } catch (IOException e) {
            ToastUtils.show(R.string.handle_img_fail);
        }
    }
}
