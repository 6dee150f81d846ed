/*
 * Shared, stateless denied-permission handler: it asks the scope to show a settings dialog for the
 * listed permissions, which must then be enabled by hand.
 */
package unnamed;

import java.util.List;

// 被禁用的授权提示
public final class DisabledPermissionPrompt implements PermissionDeniedHandler {
    public static final DisabledPermissionPrompt INSTANCE = new DisabledPermissionPrompt();

    @Override
    public final void onDenied(PermissionDialogScope scope, List list) {
        scope.showSettingsDialog(list, "以下权限已被禁用，需手动打开", "去打开", "拒绝");
    }
}
