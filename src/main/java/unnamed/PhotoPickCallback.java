/*
 * Handles the picker's result for the head image. The first item's compressed path becomes a File
 * that is logged and passed to setHeadImage, while an empty result shows a failure toast.
 * Cancelling does nothing.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class PhotoPickCallback implements OnResultCallbackListener<LocalMedia> {
    public final HeadImageSetting owner;

    public PhotoPickCallback(HeadImageSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(List<LocalMedia> localMedias) {
        if (!localMedias.isEmpty()) {
            // Only the first item is used, and only its compressed path, so compression must have
            // filled that path in; a null path makes new File throw.
            String compressPath = localMedias.get(0).getCompressPath();
            HeadImageSetting setting = this.owner;
            File file = new File(compressPath);
            Objects.requireNonNull(setting);
            Logger.log("head_0=" + file.getAbsolutePath());
            setting.setHeadImage(file);
        } else {
            ToastUtils.show(R.string.handle_img_fail);
        }
    }
}
