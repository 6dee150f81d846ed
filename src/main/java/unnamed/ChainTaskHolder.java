/*
 * Keeps the callback to run next in a permission chain. Both constructor arguments are checked for
 * null, though only the callback is stored.
 */
package unnamed;

public final class ChainTaskHolder {
    public final PermissionCallback chainTask;

    public ChainTaskHolder(PermissionBuilder pb, PermissionCallback onGranted) {
        NullChecks.checkNotNullParameter(pb, "pb");
        NullChecks.checkNotNullParameter(onGranted, "chainTask");
        this.chainTask = onGranted;
    }
}
