/*
 * Lets the picture widget's settings page pick an image from the gallery and record where it
 * lives. pickPicture(true) copies the compressed image into the app's widget_picture folder and
 * saves mode 1 with that file's path. pickPicture(false) saves mode 2 with the folder that holds
 * the original image. In both cases the mode and the path are written together through one
 * setSettings call.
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

public class NewPictureFragment extends BaseFeature2<AppwidgetPictureViewFeatureNewImgBinding> {

    /**
     * Reads "picture_mode" and falls back to 1, the mode stored for a single copied file. 2 is the
     * mode stored for a folder.
     */
    public static int getPictureMode(ExtrasJson settings) {
        return settings.get("picture_mode", int.class, 1);
    }

    public final void pickPicture(boolean isCopy2Cache) {
        // The cache directory path is handed to ImageCompressEngine.
        String path = getHostContext().getCacheDir().getAbsolutePath();
        Logger.log("cacheDir=" + path);
        createGalleryModel()
                .compressEngine(new ImageCompressEngine(path))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used. An empty result shows the failure
                        // toast and saves nothing.
                        if (!result.isEmpty()) {
                            String path = result.get(0).getCompressPath();
                            String realPath = result.get(0).getRealPath();
                            Logger.log("path=" + path);
                            Logger.log("realPath=" + realPath);
                            HashMap<String, Object> newSettings = new HashMap<>();
                            if (isCopy2Cache) {
                                final File srcFile = new File(path);
                                final File dstFolder = new File(getHostContext().getFilesDir(), "widget_picture");
                                // The destination keeps the compressed file's name, so two picks
                                // whose compressed names match resolve to the same destination
                                // path.
                                final File dstFile = new File(dstFolder, srcFile.getName());
                                try {
                                    UsageStatsUtils.makeDirs(dstFolder);
                                    UsageStatsUtils.copyFile(srcFile, dstFile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(R.string.handle_img_fail);
                                    return;
                                }
                                String newPath = dstFile.getAbsolutePath();
                                newSettings.put("picture_mode", 1);
                                newSettings.put("picture", newPath);
                            } else {
                                // Folder mode stores the parent directory of the real path, not
                                // the compressed copy.
                                newSettings.put("picture_mode", 2);
                                newSettings.put("picture", new File(realPath).getParent());
                            }
                            setSettings(newSettings);
                        } else {
                            ToastUtils.show(R.string.handle_img_fail);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    @Override
    public void refresh(PrefStore settings) {

    }

    @Override
    public void bind(PrefStore settings) {
        binding.choosePic.setOnClickListener(new PickPictureClickListener(this));
        binding.chooseDir.setOnClickListener(new FolderRandomClickListener(this));
    }

}
