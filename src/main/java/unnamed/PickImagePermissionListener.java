/*
 * Handles the storage permission result for picking an image. When permission is granted, it opens
 * the host's picture selector with a 1:1 aspect ratio and no drag frame, writing into the host's
 * picture folder and passing the result to a PhotoPickCallback. When it is denied, it shows a
 * toast.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class PickImagePermissionListener implements PermissionResultCallback {
	public final FileHandler host;

	public PickImagePermissionListener(FileHandler host) {
		this.host = host;
	}

	@Override
	public final void onResult(boolean granted, List list, List list2) {
		PictureSelectionModel crop;
		Objects.requireNonNull(host);
		if (granted) {
			String picDir = host.getPicDir();
			// This only logs display metrics and does not change the picker.
			Logger.debug(host.getContext().getResources().getDisplayMetrics().toString());
			crop = host.getPictureSelector().withAspectRatio(1, 1).isDragFrame(false);
			// The folder path is normalized and given a trailing separator before it is passed,
			// together with 250, to configureCrop.
			TextBuilder.configureCrop(250, TextBuilder.joinPath(TextBuilder.normalizePath(picDir), File.separator), crop).forResult(new PhotoPickCallback(host));
			return;
		}
		ToastUtils.show(R.string.not_storage_permissions_not_pick_img);
	}
}
