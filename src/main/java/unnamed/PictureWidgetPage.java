/*
 * Settings page for a picture widget. bind attaches listeners that choose either a single picture
 * or a directory. compressAndReturn runs a gallery pick that compresses into the widget files
 * directory, then saves the result as "picture_mode" plus "picture". Mode 1 copies the compressed
 * file into the widget directory and stores a relative path. Mode 2 stores the absolute parent
 * directory of the original picked file.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureWidgetPage extends BaseFeature2<AppwidgetPictureViewFeatureNewImgBinding> {

    /**
     * Returns 1, the single-picture mode, when the key is absent.
     */
    public static int getPictureMode(ExtrasJson pkg) {
        return pkg.get("picture_mode", int.class, 1);
    }

    @Override
    public void refresh(PrefStore pkg) {
    }

    @Override
    public void bind(PrefStore pkg) {
        binding.choosePic.setOnClickListener(new ChoosePictureClickListener(this));
        binding.chooseDir.setOnClickListener(new ChooseDirClickListener(this));
    }

    /**
     * 选择图片并压缩，把图片路径或所在目录保存到设置
     *
     * @param isPickPic 单张图片还是图片目录
     */
    public final void compressAndReturn(boolean isPickPic) {
        // The compression engine writes its output under this widget files directory.
        String cacheDir = fragment.getWidgetFilesDir().getAbsolutePath();
        Logger.debug("cacheDir=" + cacheDir);
        createGalleryModel().compressEngine(new ImageCompressEngine(cacheDir)).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                // An empty selection shows a failure toast and leaves the settings unchanged.
                if (selectList.size() == 0) {
                    ToastUtils.show(R.string.handle_img_fail);
                    return;
                }

                // Only the first selected item is used. Its compressed path feeds single-picture
                // mode, and its real path feeds directory mode.
                String path = selectList.get(0).getCompressPath();
                String realPath = selectList.get(0).getRealPath();
                Logger.debug("path=" + path);
                Logger.debug("realPath=" + realPath);

                Map<String, Object> settings = new HashMap<>();
                if (isPickPic) {
                    File file = new File(path);
                    // 复制到组件目录下，设置里只保存相对路径
                    File pictureDir = new File(fragment.getWidgetDir(), "widget_picture");
                    File newFile = new File(pictureDir, file.getName());
                    try {
                        UsageStatsUtils.ensureDirectory(pictureDir.getParentFile());
                        UsageStatsUtils.copyFile(file, newFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: a compressed file named a.jpg is stored as widget_picture/a.jpg,
                    // relative to the widget directory it was copied into.
                    String relativePath = "widget_picture" + File.separator + file.getName();
                    settings.put("picture_mode", 1);
                    settings.put("picture", relativePath);
                } else {
                    File picture = new File(realPath);
                    settings.put("picture_mode", 2);
                    // Directory mode stores the folder that holds the original file, for example
                    // /x/y for /x/y/z.jpg.
                    settings.put("picture", picture.getParent());
                }
                // Both keys are written together in one call.
                setSettings(settings);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
