package unnamed;

import java.util.List;

/**
 * Stateless shared instance that asks the user to re-enable the listed permissions by hand.
 */
public final class PermissionDisabledCallback2 implements ResultCallback3 {
    public static final PermissionDisabledCallback2 INSTANCE = new PermissionDisabledCallback2();

    @Override
    public final void onResult(PermissionDialogScope permissionDialogScope, List list) {
        permissionDialogScope.showDialog(list, "以下权限已被禁用，需手动打开", "去打开", "拒绝");
    }
}
