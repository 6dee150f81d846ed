/*
 * Forwards a permission request outcome to the owning calendar settings page, passing only whether
 * everything was granted and dropping the granted and denied lists.
 */
package unnamed;

import java.util.List;

/**
 * 读取日历的授权结果交给 CalendarSettingsPage
 */
public final class CalendarPermissionResult implements PermissionResultCallback {
    public final CalendarSettingsPage host;

    public CalendarPermissionResult(CalendarSettingsPage host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        host.onPermissionResult(allGranted);
    }
}
