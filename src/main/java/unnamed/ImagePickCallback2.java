/*
 * Receives the picker result and applies the first picked file's compressed path as a "gif" image
 * on the owning feature. An empty result shows a failure toast. Cancelling does nothing.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.util.List;
import java.util.Objects;

public class ImagePickCallback2 implements OnResultCallbackListener<LocalMedia> {
    public final GifImageFeature owner;

    public ImagePickCallback2(GifImageFeature owner) {
        this.owner = owner;
    }


    @Override
    public void onResult(List<LocalMedia> list) {
        if (!list.isEmpty()) {
            // Only the first selected item is used; any further selections are ignored.
            String imagePath = list.get(0).getCompressPath();
            Logger.info("saveFile " + imagePath);
            owner.applyImage("gif", imagePath);
        } else {
            Objects.requireNonNull(owner);
            ToastUtils.show(R.string.handle_img_fail);
        }
    }

    @Override
    public void onCancel() {
        // 取消
    }
}
