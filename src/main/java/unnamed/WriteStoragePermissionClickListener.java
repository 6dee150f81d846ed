package unnamed;

import android.view.View;

public final class WriteStoragePermissionClickListener implements View.OnClickListener {
	public final StorageFragment host;

	public WriteStoragePermissionClickListener(StorageFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		StorageFragment host = this.host;
		// Each click builds a new request. The disabled callback is set before request(), and
		// PictureSelectCallback2 receives the outcome.
		PermissionRequest mPermissionHelper = new PermissionRequestBuilder(host.activity)
				.createRequest("android.permission.WRITE_EXTERNAL_STORAGE");
		mPermissionHelper.disabledCallback = PermissionDisabledCallback.instance;
		mPermissionHelper.request(new PictureSelectCallback2(host));
	}
}
