/*
 * Handles a tap on a preset background in BgPictureMoreDialog. It either refuses the picture with
 * a toast or closes the dialog and passes the file name on.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 点一张预设背景：会员背景需要会员，其余交给对话框的 callback 并关闭对话框
 */
public final class PictureItemClickListener implements OnItemClickListener<String> {
    public final BgPictureMoreDialog dialog;

    public PictureItemClickListener(BgPictureMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, String fileName, int position) {
        // When vipPictures is empty every picture passes; otherwise a file name missing from
        // vipPictures is refused unless RaccoonComm.isVip() is true.
        if (!BgPictureMoreDialog.vipPictures.isEmpty() && !BgPictureMoreDialog.vipPictures.contains(fileName)
                && !RaccoonComm.isVip()) {
            ToastUtils.show(view.getContext().getString(R.string.design_need_vip), 0);
            return;
        }
        // The dialog is dismissed before callback.onValue runs with the chosen file name.
        dialog.dismiss();
        dialog.callback.onValue(fileName);
    }
}
