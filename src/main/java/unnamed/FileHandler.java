package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.io.File;

/**
 * 头像: the widget's head picture, under "head".
 */
public class FileHandler extends ImagePickFeature {

    public FileHandler() {
        this(null);
    }

    public FileHandler(String title) {
        this.title = title;
        this.vip = false;
    }

    @Override
    public String getKey() {
        return "head";
    }

    @Override
    public int getDefaultTitle() {
        return R.string.design_head_img;
    }

    /**
     * Uses a picture already saved under the files root as the head picture.
     */
    public void openFile(File file) {
        String root = AppStorage.getFilesRoot().getAbsolutePath() + File.separator;
        String path = file.getAbsolutePath();
        if (path.startsWith(root)) {
            setSetting(getKey(), "file://" + path.substring(root.length()));
        }
    }
}
