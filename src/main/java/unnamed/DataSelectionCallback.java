/*
 * Receives a permission event and, when the fragment reports required builders, passes the
 * builder's permissions to the chain task's denied handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class DataSelectionCallback implements PermissionCallback2 {
    public final PermissionRequestFragment fragment;

    public DataSelectionCallback(PermissionRequestFragment permissionRequestFragment) {
        this.fragment = permissionRequestFragment;
    }

    @Override
    public final void onDataReady(Object obj) {
        PermissionEvent permissionEvent = (PermissionEvent) obj;
        int i = PermissionRequestFragment.DEFAULT_CODE;
        if (fragment.hasRequiredBuilders()) {
            PermissionCallback permissionCallback = fragment.chainTask;
            PermissionBuilder permissionBuilder = fragment.permissionBuilder;
            Set permissions = permissionBuilder.permissions;
            // A new ArrayList is built from the set, so the handler gets a separate list in the
            // set's iteration order.
            permissionCallback.onDenied(new ArrayList<>(permissions));
        }
    }
}
