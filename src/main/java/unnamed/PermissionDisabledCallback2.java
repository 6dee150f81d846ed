/*
 * Shared PermissionX callback for permissions the user has disabled. It shows a dialog telling the
 * user that those permissions must be turned on manually, with a button that goes to settings and
 * a button that refuses.
 */
package unnamed;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class PermissionDisabledCallback2 implements ForwardToSettingsCallback {
    public static final PermissionDisabledCallback2 INSTANCE = new PermissionDisabledCallback2();

    @Override
    public final void onForwardToSettings(ForwardScope permissionDialogScope, List list) {
        // The list passed in is forwarded unchanged, so the dialog covers exactly the permissions
        // PermissionX reports.
        permissionDialogScope.showForwardToSettingsDialog(list, "以下权限已被禁用，需手动打开", "去打开", "拒绝");
    }
}
