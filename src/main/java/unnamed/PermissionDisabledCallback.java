/*
 * Singleton callback that runs when permissions must be enabled in system settings. It shows the
 * forward-to-settings dialog listing them, with a fixed message and confirm and refuse labels.
 */
package unnamed;

import java.util.List;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

public final class PermissionDisabledCallback implements ForwardToSettingsCallback {
    public static final PermissionDisabledCallback instance = new PermissionDisabledCallback();

    @Override
    public final void onForwardToSettings(ForwardScope request, List<String> list) {
        request.showForwardToSettingsDialog(list, "以下权限已被禁用，需手动打开", "去打开", "拒绝");
    }
}
