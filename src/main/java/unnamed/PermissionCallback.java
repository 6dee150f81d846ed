/*
 * Callback set for one permission request: rationale, grant, denial and triggering.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {

    public PermissionRequest getRationale();

    public void onGranted();

    public void onDenied(List<String> deniedPermission);

    public void request();
}
