/*
 * On click, shows a cancelable dialog explaining folder random mode. Its second button starts the
 * storage-permission flow for the owning picture fragment.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class FolderRandomClickListener implements View.OnClickListener {
    public final NewPictureFragment owner;

    public FolderRandomClickListener(NewPictureFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        {
            final CommAlertDialog dialog = new CommAlertDialog(owner.getHostContext());
            dialog.setTitle("文件夹随机播放模式");
            dialog.setMessage("任意选取某个文件夹下的图片，小部件会每半小时随机显示这个文件夹下的一张图片，手动点击小部件左侧部分可切换图片。");
            // The dialog can be dismissed with back or a touch outside. Only the second button
            // moves on to picking a folder.
            dialog.dialog.setCancelable(true);
            dialog.dialog.setCanceledOnTouchOutside(true);
            dialog.setSecondButton("选取", new StoragePermissionListener(owner));
            dialog.dialog.show();
        }
    }
}
