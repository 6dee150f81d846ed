/*
 * Handles a tap on the folder mode entry. The tap only shows a dialog that explains the mode; the
 * folder pick begins only from its positive button.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * 文件夹随机播放: explains the mode, then picks a picture of the folder.
 */
public final class ChooseDirClickListener implements View.OnClickListener {
    public final PictureWidgetPage page;

    public ChooseDirClickListener(PictureWidgetPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Closing the dialog any other way starts nothing; only "选取" hands over to
        // StoragePermissionClickListener with the same page.
        new AlertDialog.Builder(page.getHostContext())
                .setTitle("文件夹随机播放模式")
                .setMessage("任意选取某个文件夹下的图片，小部件会每半小时随机显示这个文件夹下的一张图片，手动点击小部件左侧部分可切换图片。")
                .setPositiveButton("选取", new StoragePermissionClickListener(page))
                .show();
    }
}
