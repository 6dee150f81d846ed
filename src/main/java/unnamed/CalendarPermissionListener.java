/*
 * Dialog click handler that closes the dialog, then asks the host settings page for calendar read
 * permission, passing a CalendarPermissionResult bound to the same page.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class CalendarPermissionListener implements CommAlertDialog.DialogClickListener {
    public final CalendarSettingsPage host;

    public CalendarPermissionListener(CalendarSettingsPage host) {
        this.host = host;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();

        host.requestPermissions(new CalendarPermissionResult(host)
                , "android.permission.READ_CALENDAR");

    }
}
