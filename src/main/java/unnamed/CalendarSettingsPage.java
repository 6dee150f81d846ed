/*
 * Binds the calendar source radio group and the permission button, and restores them from stored
 * preferences. The grant button opens a confirmation dialog whose second button starts the
 * permission flow; the result returns through onPermissionResult, which re-reads the page and
 * saves only on success so the widget redraws.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendarViewFeatureSourceBinding;

/**
 * 日程数据源（"calendar_data_source"：mfr 厂商日历 / android 系统日历）和读取日历的授权
 */
public class CalendarSettingsPage extends BaseFeature2<AppwidgetCalendarViewFeatureSourceBinding> {

    @Override
    public void bind(PrefStore store) {
        binding.sourceRg.setOnCheckedChangeListener(new CalendarSourceListener(this));
        binding.permissionBtn.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getHostContext());
            dialog.setMessage(getHostContext().getString(R.string.appwidget_calendar_permission_tip));
            dialog.setFirstButton(R.string.cancel, (d, view) -> d.dialog.dismiss());
            dialog.setSecondButton(getHostContext().getString(R.string.appwidget_calendar_grant), new CalendarPermissionListener(this));
            dialog.dialog.show();
        });
    }

    @Override
    public void refresh(PrefStore store) {
        // The listener is detached while checking the stored option so restoring the UI does not
        // fire it as a user change.
        binding.sourceRg.setOnCheckedChangeListener(null);
        // Any stored value other than "android", including the "mfr" default, selects the
        // manufacturer button.
        binding.sourceRg.check("android".equals(store.get("calendar_data_source", String.class, "mfr"))
                ? R.id.android_btn : R.id.manufacturer_btn);
        binding.sourceRg.setOnCheckedChangeListener(new CalendarSourceListener(this));
        boolean granted = CalendarAccess.hasPermission(getHostContext());
        binding.permissionTv.setText(granted ? R.string.appwidget_calendar_permission_granted : R.string.calendar_permissions_are_not_authorized);
        // The grant button hides once permission exists.
        binding.permissionBtn.setVisibility(granted ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /**
     * 授权结果：刷新本页，并让小部件重画（有权限后才显示日程）
     */
    public void onPermissionResult(boolean granted) {
        PrefStore store = getSettings();
        refresh(store);
        if (granted) {
            // Saving happens only on grant; a denial just updates the status text.
            fragment.saveLocal(store);
        }
    }
}
