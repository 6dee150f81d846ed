/*
 * Head-picture setting of the HeadImageSetting kind, stored under "head". Picking asks for storage
 * permission first, and PickImagePermissionListener then takes over. Tapping a used picture goes
 * to FileItemClickListener, and a long press previews it with a delete option.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.io.File;

/**
 * 头像: the widget's head picture, under "head".
 */
public class FileHandler extends HeadImageSetting {

    public FileHandler() {
        this(null);
    }

    public FileHandler(String title) {
        this.title = title;
        // Not a VIP setting, since every constructor clears vip.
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
     * 存储权限允许后打开 1:1 裁剪的图片选择
     */
    @Override
    public View.OnClickListener pickListener() {
        // A new listener is built on each call and captures this setting, so the permission result
        // comes back to it.
        return v -> requestPermissions(new PickImagePermissionListener(this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public ItemClickListener<File> selectListener() {
        return new FileItemClickListener(this);
    }

    /**
     * 长按用过的头像：预览，可删除
     */
    @Override
    public ItemClickListener<File> previewListener() {
        return (view, file, action) -> showPreview(file, new DeleteFileDialogListener(this, file));
    }
}
