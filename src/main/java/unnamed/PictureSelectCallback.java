package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.xxxlin.core.utils.ToastUtils;

import java.util.List;
import java.util.Objects;

/**
 * Result listener for the picture selector. It passes the first picked item's compressed path to
 * PictureSelectFeature under the key "picture", and shows a failure toast when the list comes back
 * empty. Cancelling does nothing.
 */
public class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {
    public final PictureSelectFeature host;

    public PictureSelectCallback(PictureSelectFeature pictureHost) {
        this.host = pictureHost;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        if (!list.isEmpty()) {
            // Only the first item is used; its compressed path is the one passed on, and the real
            // path is only logged.
            String path = list.get(0).getCompressPath();
            String realPath = list.get(0).getRealPath();
            Logger.log("path=" + path);
            Logger.log("realPath=" + realPath);
            this.host.onPathSelected("picture", path);
            return;
        }
        // An empty list is treated as a failure and not as a cancel.
        Objects.requireNonNull(this.host);
        ToastUtils.show(R.string.handle_img_fail);
    }
}
