/*
 * Stateless shared callback that, given the denied permissions, asks the PermissionRequest to show
 * a settings dialog. The dialog says the permissions were disabled and must be enabled manually,
 * with a "去打开" button and a "拒绝" button.
 */
package unnamed;

import java.util.List;

/**
 * 作为常量使用。
 */
public final class PermissionDeniedDialogHelper implements ResultCallback3 {
    public static final PermissionDeniedDialogHelper instance = new PermissionDeniedDialogHelper();

    @Override
    public final void onResult(PermissionRequest request, List denied) {
        request.showSettingsDialog(denied, "以下权限已被禁用，需手动打开", "去打开", "拒绝");
    }
}
