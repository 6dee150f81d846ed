/*
 * Requests normal runtime permissions for a PermissionBuilder. request sorts the builder's normal
 * permissions into ones already held, recorded in grantedPermissions, and ones still missing. When
 * none are missing it completes without showing any prompt; otherwise it asks the builder to
 * request them, passing itself as the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class UngrantedPermissionRequest extends BasePermissionRequest {
    public UngrantedPermissionRequest(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
    }

    @Override
    public void request() {
        List<String> requestList = new ArrayList<>();

        for (Iterator iterator = this.permissionBuilder.normalPermissions.iterator(); iterator.hasNext(); ) {

            String permission = (String) iterator.next();
            // The check uses the builder's context, so this runs only after the builder is
            // attached to a fragment or activity.
            if (AppUtils.hasPermission(this.permissionBuilder.getContext(), permission)) { // 已经有权限
                this.permissionBuilder.grantedPermissions.add(permission);
            } else {
                requestList.add(permission);
            }
        }

        // For example, if both CAMERA and RECORD_AUDIO are already granted, the list stays empty
        // and complete() runs at once.
        if (requestList.isEmpty()) {
            this.complete();
        } else {
            this.permissionBuilder.requestPermissions(this.permissionBuilder.normalPermissions, this);

        }
    }

    @Override
    public void onRequestResult(List<String> permissions) {
        HashSet<String> permissionsSet = new HashSet<>(this.permissionBuilder.grantedPermissions);
        permissionsSet.addAll(permissions);
        if (!permissionsSet.isEmpty()) {
            this.permissionBuilder.requestPermissions(permissionsSet, this);
        } else {
            this.complete();
        }

    }
}
