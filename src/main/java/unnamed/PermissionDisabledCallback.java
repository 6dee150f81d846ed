package unnamed;

import java.util.List;

public final class PermissionDisabledCallback implements ResultCallback3 {
    /**
     * Holds no state; one shared instance serves every request.
     */
    public static final PermissionDisabledCallback instance = new PermissionDisabledCallback();

    @Override
    public final void onResult(PermissionRequest request, List list) {
        request.showDialog(list, "以下权限已被禁用，需手动打开", "去打开", "拒绝");
    }
}
