/*
 * On click, asks for write storage permission through PermissionX on the host's fragment. The
 * result goes to a PictureSelectCallback2 built on the host, and the forward-to-settings prompt
 * goes to PermissionDisabledCallback's shared instance.
 */
package unnamed;

import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class WriteStoragePermissionClickListener implements View.OnClickListener {
	public final PictureSelectFeature host;

	public WriteStoragePermissionClickListener(PictureSelectFeature host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		PermissionBuilder mPermissionHelper = PermissionX.init(host.fragment)
				.permissions("android.permission.WRITE_EXTERNAL_STORAGE");
		// The settings callback is set on the builder before request starts the permission flow.
		mPermissionHelper.onForwardToSettings(PermissionDisabledCallback.instance);
		mPermissionHelper.request(new PictureSelectCallback2(host)::onResult);
	}
}
