/*
 * The pair's first value is the zone id that TimeZoneSearchTask stored. The "time_zone" extra is
 * the key that TimeZoneHost.onActivityResult reads back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Done in the confirm dialog: hands the zone id back under "time_zone" and closes the list.
 */
public final class TimeZonePickListener implements CommAlertDialog.DialogClickListener {
    public final TimeZoneListActivity activity;
    public final KeyValueList.Pair timeZone;

    public TimeZonePickListener(TimeZoneListActivity activity, KeyValueList.Pair timeZone) {
        this.activity = activity;
        this.timeZone = timeZone;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
        // setResult must come before finish so the result reaches the activity that asked for it.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("time_zone", timeZone.first));
        activity.finish();
    }
}
