/*
 * On a click on a time zone row, opens a cancelable dialog in the adapter's activity. The dialog's
 * message fills a format string with the pair's second value. Confirming with done passes the
 * activity and the pair to TimeZonePickListener.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Locale;
import java.util.Objects;

public class TimeZonePickClickListener implements View.OnClickListener {

    public final TimeZoneAdapter host;
    public final KeyValueList.Pair timeZone;

    public TimeZonePickClickListener (TimeZoneAdapter adapter, KeyValueList.Pair pair) {
        host = adapter;
        timeZone = pair;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException unless the adapter's activity reference is a
        // TimeZoneListActivity.
        TimeZoneListActivity activity = ((TimeZoneListActivity) host.activityRef);
        KeyValueList.Pair pair = timeZone;
        // Fails fast on a null activity before any dialog is built with it.
        Objects.requireNonNull(activity);
        CommAlertDialog alertDialog = new CommAlertDialog(activity);
        alertDialog.dialog.setCancelable(true);
        alertDialog.dialog.setCanceledOnTouchOutside(true);
        // The format is applied with the device's default locale.
        alertDialog.setMessage(String.format(Locale.getDefault(), activity.getString(R.string.pick_timezone_format), pair.second));
        alertDialog.setSecondButton(R.string.done, new TimeZonePickListener(activity, pair)); // 点击"完成"后
        alertDialog.dialog.show();
    }
}
